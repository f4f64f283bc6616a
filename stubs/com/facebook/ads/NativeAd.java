// Stand-in for Facebook Audience Network's NativeAd: ad service not available here; it answers
// "no fill" unless a run or test hands it an ad with serve(...). Answers come on the main looper,
// after the call returns.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    // The ad handed over: {title, socialContext, body, callToAction}; null means no fill.
    public static String[] served = null;

    // An ad image, by its url.
    public static class Image {
        final String url;

        Image(String url) {
            this.url = url;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String title;
    private String socialContext;
    private String body;
    private String callToAction;
    public View registeredView;
    public List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    public static void serve(String title, String socialContext, String body, String callToAction) {
        served = new String[] {title, socialContext, body, callToAction};
    }

    // Sets the listener.
    public void a(AdListener listener) {
        this.listener = listener;
    }

    // Loads the ad.
    public void b() {
        String[] ad = served;
        handler.post(() -> {
            if (ad != null) {
                title = ad[0];
                socialContext = ad[1];
                body = ad[2];
                callToAction = ad[3];
                if (listener != null) {
                    listener.onAdLoaded(this);
                }
            } else if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    // The stand-in's ad has no icon url.
    public Image getAdIcon() {
        return new Image(null);
    }

    // No network here: nothing is fetched, so the view stays as it is.
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }

    /**
     * Only wires clicks to onAdClicked; the SDK also logs impressions and opens the ad's target on
     * a click, which this stub never does.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        registeredView = view;
        this.clickableViews = new ArrayList<>(clickableViews);
        for (View v : this.clickableViews) {
            v.setOnClickListener(clicked -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
    }
}
