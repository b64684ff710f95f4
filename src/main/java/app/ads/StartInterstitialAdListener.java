package app.ads;

import com.facebook.ads.Ad;

import elmevan.apps.typingspeed.ElmevanStart_Activity;

/**
 * Interstitial callbacks for the start screen. Every callback is empty, and the activity passed in
 * is not kept.
 */
public class  StartInterstitialAdListener implements com.facebook.ads.InterstitialAdListener {

    public StartInterstitialAdListener(ElmevanStart_Activity activity) {
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // Ad failed to load
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }


}
