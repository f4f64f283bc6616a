// Stand-in for Facebook Audience Network's MediaView: an empty view that keeps its native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    private NativeAd nativeAd;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the ad but renders nothing, while the SDK view shows the ad's media.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
