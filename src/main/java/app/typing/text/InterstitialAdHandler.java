package app.typing.text;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.typingspeed.practice.TapActivity;

/**
 * Every callback of this com.facebook.ads interstitial listener is empty, so loads, errors, clicks
 * and dismissals trigger nothing; the TapActivity passed in is not stored.
 */
public class InterstitialAdHandler implements InterstitialAdListener {
    public InterstitialAdHandler(TapActivity tapActivity) {
    }

    @Override
    public void onInterstitialDismissed(Ad unused) {
    }

    @Override
    public void onInterstitialDisplayed(Ad unused) {
    }

    @Override
    public void onError(Ad unused, AdError unused2) {
    }

    @Override
    public void onAdLoaded(Ad unused) {
    }

    @Override
    public void onAdClicked(Ad unused) {
    }

    @Override
    public void onLoggingImpression(Ad unused) {
    }
}
