/*
 * Native ad listener that waits until the activity's current com.facebook.ads NativeAd has loaded,
 * then inflates the fb_native_ad layout into native_ad_container, fills it from the ad and
 * registers it for interaction. It writes adView and nativeAdLayout back onto
 * ElmevanStart_Activity, so those fields are shared with the activity. The other callbacks do
 * nothing. The activity must assign nativeAd to the same object before loading completes, or the
 * loaded ad is ignored.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

import elmevan.apps.typingspeed.ElmevanStart_Activity;
import elmevan.apps.typingspeed.R;

public class StartNativeAdListener implements com.facebook.ads.NativeAdListener {

    public final ElmevanStart_Activity activity;

    public StartNativeAdListener(ElmevanStart_Activity activity) {

        this.activity = activity;

    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        // Native ad impression
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Only the ad currently held by the activity is shown
        if (nativeAd == null || nativeAd != ad) return;

        // Drops any earlier view registration of this ad, so that the registerViewForInteraction
        // call at the end binds it only to the newly inflated layout.
        nativeAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adView);

        // Looked up through the activity after adView has been attached, so the id is found
        // whether it sits in the activity layout or inside the new adView.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        // Emptied first so that an AdOptionsView from an earlier load is not kept next to the new
        // one; index 0 places it first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // A missing call to action makes the button INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


}
