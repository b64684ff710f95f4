/*
 * Shows the splash layout, starts an AdMob interstitial load whose listener holds this activity,
 * and posts a SplashTask to run DELAY (2000) ms later; proceedToMain opens the start screen.
 */
package elmevan.apps.typingspeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.InterstitialAd;

import app.ads.AdmobInterstitialListener;
import app.ads.SplashTask;

/**
 * Launcher screen. Requests an AdMob interstitial, then moves on to the start screen after DELAY
 * ms.
 */
public class SplashScreen extends Activity {
    public static final long DELAY = 2000;
    public Handler handler = new Handler();
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        interstitialAd.loadAd();

        handler.postDelayed(new SplashTask(this), DELAY);
    }

    public void proceedToMain() {
        startActivity(new Intent(this, ElmevanStart_Activity.class));
        // Finishing removes the splash from the back stack, so back from the start screen does not
        // return to it.
        finish();
    }
}
