// Stand-in for Google Mobile Ads' NativeExpressAdView: ad service not available here; the view
// stays empty (no fill) unless a run or test sets served to true.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public static boolean served = false;

    private boolean loaded;

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads an ad.
    public void a(AdRequest request) {
        // Marks the view loaded at once and notifies nobody, whereas the SDK loads asynchronously
        // and reports through its AdListener.
        if (served) {
            loaded = true;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
