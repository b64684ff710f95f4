/*
 * Implements every callback of the com.facebook.ads InterstitialAdListener with an empty body.
 * Display, dismissal, error, load, click and impression events all reach this class and are
 * ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.typingspeed.activity.HomeActivity;

public class HomeInterstitialAdListener implements InterstitialAdListener {

    public HomeInterstitialAdListener(HomeActivity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
