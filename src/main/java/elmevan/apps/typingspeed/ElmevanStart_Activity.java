/*
 * Shows the start layout, starts loading an Audience Network native ad and interstitial whose
 * listeners receive this activity, and opens the home screen when btnStart is pressed.
 */
package elmevan.apps.typingspeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.StartInterstitialAdListener;
import app.ads.StartNativeAdListener;
import elmevan.apps.typingspeed.activity.HomeActivity;

/**
 * Start screen: a native ad in native_ad_container, an interstitial, and a button to the home
 * screen.
 */
public class ElmevanStart_Activity extends Activity implements View.OnClickListener {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // This activity is the click listener only for btnStart, so onClick needs no id check.
        findViewById(R.id.btnStart).setOnClickListener(this);

        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        // Both ads load asynchronously and report back to listeners holding this activity, so the
        // screen shows before either ad arrives.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new StartNativeAdListener(this)).build());

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StartInterstitialAdListener(this)).build());
    }

    @Override
    public void onClick(View v) {
        // The start screen is not finished, so back from home returns here.
        startActivity(new Intent(this, HomeActivity.class));
    }
}
