/*
 * Handles a loaded unified native ad in m. It destroys the ad HomeActivity held before, keeps the
 * new one in nativeAdHolder and builds an admob_native_small view for it. The headline, body,
 * call-to-action and icon views are filled from the ad, or hidden when their value is null. The ad
 * is then bound with setNativeAd, and the finished view replaces whatever fl_adplaceholder held.
 * The nativeAdHolder field is what lets the next call release this ad.
 */
package app.ads2;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.d.b.a.e.a.a5;

import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.activity.HomeActivity;

public class HomeNativeAdLoadedListener implements d.d.b.a.a.u.k.a {

    public final HomeActivity activity;

    public HomeNativeAdLoadedListener(HomeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void m(d.d.b.a.a.u.k unifiedNativeAd) {
        // Release the previously shown ad before replacing it
        d.d.b.a.a.u.k holder = this.activity.nativeAdHolder;
        if (holder != null) {
            // Casts the stored holder to a5. A RemoteException from destroy is passed to k1, and
            // the new ad is still installed below.
            a5 previousAd = (a5) holder;
            try {
                previousAd.a.destroy();
            } catch (RemoteException e) {
                d.d.b.a.b.l.d_2.k1("", e);
            }
        }

        this.activity.nativeAdHolder = unifiedNativeAd;

        FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // With a null parent, the XML root's layout_ attributes are not applied; frameLayout
        // supplies default parameters when the view is added at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) layoutInflater.inflate(R.layout.admob_native_small, null);

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        TextView headlineView = (TextView) adView.getHeadlineView();
        a5 loadedAd = (a5) unifiedNativeAd;
        // If the call throws, headline stays null and the headline view ends up with empty text.
        String headline = null;
        try {
            headline = loadedAd.a.a();
        } catch (RemoteException e) {
            d.d.b.a.b.l.d_2.k1("", e);
        }
        headlineView.setText(headline);

        // A null value hides the body or the button with INVISIBLE, which keeps its space, whereas
        // a null icon below uses GONE and frees it.
        if (unifiedNativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.a());
        }

        if (unifiedNativeAd.b() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.b());
        }

        if (loadedAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(unifiedNativeAd);

        // Attach a lifecycle callback only when the ad has video content
        d.d.b.a.a.r videoController = unifiedNativeAd.c();
        boolean hasVideoContent;
        // b is read inside a block synchronized on videoController.a, so the read is ordered with
        // other code that locks the same object.
        synchronized (videoController.a) {
            hasVideoContent = videoController.b != null;
        }
        if (hasVideoContent) {
            videoController.a(new HomeMediaCallback(this.activity));
        }

        frameLayout.removeAllViews();
        frameLayout.addView(adView);


    }
}
