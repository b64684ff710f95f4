/*
 * Drives the entry screens under Robolectric: the splash's timed hand-off to
 * ElmevanStart_Activity, the start screen and home filling their ad slots, and each home button
 * starting its screen. The ad tests skip waiting for a load: they call the listeners directly with
 * objects built in the test, then read the resulting views by id.
 */
package elmevan.apps.typingspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.StartNativeAdListener;
import app.ads2.HomeMediaCallback;
import app.ads2.HomeNativeAdLoadedListener;
import d.d.b.a.e.a.a5;
import elmevan.apps.typingspeed.activity.HistoryActivity;
import elmevan.apps.typingspeed.activity.HomeActivity;
import elmevan.apps.typingspeed.activity.MainActivity;
import elmevan.apps.typingspeed.activity.RecyclerViewExample;
import elmevan.apps.typingspeed.activity.TestActivity;
import elmevan.apps.typingspeed.practice.TapActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void splashMovesOnToStartScreenAfterItsDelayAndLogsTheInterstitialFailure() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // While the delay is still pending, nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Only the first message under that log tag is checked, so the splash must log it during
        // setup.
        assertEquals("The interstitial wasn't loaded yet :3", ShadowLog.getLogsForTag("TAG Admob").get(0).msg);

        ShadowLooper.idleMainLooper(SplashScreen.DELAY, TimeUnit.MILLISECONDS);

        // After exactly DELAY milliseconds the splash has started the start screen and is
        // finishing itself.
        assertEquals(ElmevanStart_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenShowsTheNativeAdHandedToItsListenerAndLeadsHome() {
        ElmevanStart_Activity start = Robolectric.buildActivity(ElmevanStart_Activity.class).setup().get();
        // Overrides the text getters so the rendered views can be compared against known strings.
        NativeAd ad = new NativeAd(start, "id") {
            public String getAdvertiserName() { return "Advertiser"; }
            public String getAdBodyText() { return "Body"; }
            public boolean hasCallToAction() { return true; }
            public String getAdCallToAction() { return "Install"; }
        };
        // Setting the field first makes start.nativeAd and the argument passed to onAdLoaded the
        // same object.
        start.nativeAd = ad;
        new StartNativeAdListener(start).onAdLoaded(ad);

        ViewGroup container = start.findViewById(R.id.native_ad_container);
        assertSame(start.adView, container.getChildAt(0));
        assertEquals("Advertiser", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Body", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Install", ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // ad_choices_container gains exactly one child view.
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());

        start.findViewById(R.id.btnStart).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsEachNativeAdReplacingAndDestroyingThePrevious() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeNativeAdLoadedListener listener = new HomeNativeAdLoadedListener(home);
        a5 first = new a5("First", "Body", "Go", null);
        a5 second = new a5("Second", null, "Go", null);
        // Only the second object gets a non-null video.b, and afterwards only it carries a
        // HomeMediaCallback in video.c.
        second.video.b = new Object();

        listener.m(first);
        listener.m(second);

        FrameLayout placeholder = home.findViewById(R.id.fl_adplaceholder);
        // After two deliveries there is still one child: the second view replaced the first
        // instead of being added beside it.
        assertEquals(1, placeholder.getChildCount());
        assertEquals("Second", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
        // The second object's body is null, and the body view ends up INVISIBLE rather than GONE,
        // so it still takes its space.
        assertEquals(android.view.View.INVISIBLE, placeholder.findViewById(R.id.ad_body).getVisibility());
        // The earlier object's destroyed flag is set once it has been replaced, and
        // home.nativeAdHolder points at the newer one.
        assertTrue(first.a.destroyed);
        assertSame(second, home.nativeAdHolder);
        assertTrue(second.video.c instanceof HomeMediaCallback);
        assertNull(first.video.c);
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ids and screens are parallel arrays: the button at index i must start screens[i].
        int[] ids = {R.id.btnTest, R.id.btnPractice, R.id.btnHistory, R.id.btnSwipeHistory, R.id.btnTap};
        Class<?>[] screens = {TestActivity.class, MainActivity.class, HistoryActivity.class, RecyclerViewExample.class, TapActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the intent it produced.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // Each target is also built from its own intent, to show that it sets up and is
            // displayed without throwing.
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }
}
