/*
 * Builds the home screen. It wires five buttons to one click handler that opens the matching
 * screen. It also starts three ad loads (an AdMob native ad, an AdMob interstitial and an Audience
 * Network interstitial), each reporting to listeners that receive this activity.
 */
package elmevan.apps.typingspeed.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;

import app.ads2.HomeAdmobErrorListener;
import app.ads2.HomeAdmobListener;
import app.ads2.HomeInterstitialAdListener;
import app.ads2.HomeNativeAdLoadedListener;
import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.practice.TapActivity;

/**
 * Home screen: an AdMob native ad in fl_adplaceholder, AdMob and Audience Network interstitials,
 * and one button to each screen.
 */
public class HomeActivity extends Activity implements View.OnClickListener {
    /** The native ad shown now, destroyed when the next one replaces it. */
    public d.d.b.a.a.u.k nativeAdHolder;
    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Each of these ids must exist in activity_home, since a null from findViewById would
        // throw here; all five share this activity as listener.
        for (int id : new int[]{R.id.btnTest, R.id.btnPractice, R.id.btnHistory, R.id.btnSwipeHistory, R.id.btnTap}) {
            findViewById(id).setOnClickListener(this);
        }

        new AdLoader(this, "YOUR_NATIVE_AD_UNIT_ID", new HomeNativeAdLoadedListener(this), new HomeAdmobErrorListener(this)).loadAd();

        // Both interstitials are created and loaded in onCreate, so each new home activity makes
        // fresh requests.
        admobInterstitial = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        admobInterstitial.setAdListener(new HomeAdmobListener(this));
        admobInterstitial.loadAd();

        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new HomeInterstitialAdListener(this)).build());
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        // Only the five registered buttons reach this switch; btnTap falls to the default branch,
        // which opens TapActivity.
        switch (v.getId()) {
            case R.id.btnTest: target = TestActivity.class; break;
            case R.id.btnPractice: target = MainActivity.class; break;
            case R.id.btnHistory: target = HistoryActivity.class; break;
            case R.id.btnSwipeHistory: target = RecyclerViewExample.class; break;
            default: target = TapActivity.class;
        }
        // Home is not finished, so back from any of these screens returns here.
        startActivity(new Intent(this, target));
    }
}
