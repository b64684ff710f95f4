/*
 * Implements the interstitial ad listener with every callback left empty, so display, dismissal,
 * load, click, impression and error events are received and ignored. The TapActivity passed to the
 * constructor is not stored.
 */
package app.typing.text;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.typingspeed.practice.TapActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public InterstitialAdHandler(TapActivity tapActivity) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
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
