/*
 * Walks the app's launch path under Robolectric with native graphics. start() builds each activity
 * from the intent the previous screen fired, idles the main looper, prints the visible view tree
 * through dump() and draws the decor view into a PNG. launch() chains three such starts, so each
 * step depends on the one before it having queued its next activity.
 */
package elmevan.apps.typingspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would: the launcher activity, the splash moving on to the start screen
 * after its delay, then the start button to home. Prints each screen's visible views and saves a
 * screenshot of each: mvn -q test -Dtest=Launch [-Dshots=target/screens]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Moves the main looper's clock forward by the splash delay, so work the splash scheduled
        // for that moment runs and its next start shows up on the shadow.
        ShadowLooper.idleMainLooper(SplashScreen.DELAY, TimeUnit.MILLISECONDS);
        Activity startScreen = start(shadowOf(splash).getNextStartedActivity());
        startScreen.findViewById(R.id.btnStart).performClick();
        start(shadowOf(startScreen).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        // Loads the target class by the component's name, so any activity can be started without a
        // compile-time reference; asSubclass throws ClassCastException if the component isn't an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs anything posted during setup, so the printed sizes and the screenshot reflect the
        // laid-out screen.
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "");
        // The shots system property picks the folder and defaults to target/screens; files are
        // named after the activity's simple class name, so a rerun overwrites them.
        File shot = new File(System.getProperty("shots", "target/screens"), cls.getSimpleName() + ".png");
        shot.getParentFile().mkdirs();
        // createBitmap rejects a zero width or height, so the decor view must already have been
        // measured by this point.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(shot)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("=== screenshot: " + shot);
        return a;
    }

    static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Only positive ids are looked up, so views with View.NO_ID (-1) print without a name.
            if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // an id with no resource name
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            // Children are printed depth-first, each level indented two spaces further.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
