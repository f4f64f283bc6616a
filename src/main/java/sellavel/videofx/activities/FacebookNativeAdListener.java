/*
 * Builds the native ad block for MainActivity once the Facebook ad library reports a load. It
 * inflates the ad_unit layout into native_ad_container, hides bannerLayout, fills the views from
 * MainActivity.nativeAd and registers the title and the call-to-action button as clickable. The
 * loaded ad is read from mainActivity.nativeAd rather than from the callback's argument, and the
 * inflated view is stored in mainActivity.adView.
 */
package sellavel.videofx.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sellavel.videofx.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

class FacebookNativeAdListener implements AdListener {
    final MainActivity mainActivity;

    FacebookNativeAdListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Find the native ad container.
        mainActivity.nativeAdContainer = (LinearLayout) mainActivity.findViewById(R.id.native_ad_container);

        // The view is inflated with attachToRoot false and then added with addView, so it is
        // attached only once per load. Each call of this method adds another view to the
        // container.
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        // Inflate the ad view
        mainActivity.adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, mainActivity.nativeAdContainer, false);
        // Add the ad view to your activity layout
        mainActivity.nativeAdContainer.addView(mainActivity.adView);
        if (mainActivity.nativeAdContainer != null) {
            // The native ad takes the place of the banner layout, which GONE removes from the
            // layout entirely.
            mainActivity.bannerLayout.setVisibility(View.GONE);
        }

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) mainActivity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) mainActivity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) mainActivity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) mainActivity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) mainActivity.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) mainActivity.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(mainActivity.nativeAd.getAdTitle());
        nativeAdSocialContext.setText(mainActivity.nativeAd.getAdSocialContext());
        nativeAdBody.setText(mainActivity.nativeAd.getAdBody());
        nativeAdCallToAction.setText(mainActivity.nativeAd.getAdCallToAction());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(mainActivity.nativeAd.getAdIcon(), nativeAdIcon);

        // Download and display the cover image.
        nativeAdMedia.setNativeAd(mainActivity.nativeAd);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) mainActivity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(mainActivity, mainActivity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to clicks, while the container is passed as the
        // ad's view.
        mainActivity.nativeAd.registerViewForInteraction(mainActivity.nativeAdContainer, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
