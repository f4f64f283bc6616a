// Stand-in for Facebook Audience Network's InterstitialAd: ad service not available here; it
// answers "no fill" unless a run or test sets served to true. Answers come on the main looper,
// after the call returns.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    // Switch a test or run sets to have loads succeed.
    public static boolean served = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    // Loads the ad.
    public void a() {
        handler.post(() -> {
            if (served) {
                loaded = true;
                if (listener != null) {
                    listener.a(this);
                }
            } else if (listener != null) {
                listener.a(this, AdError.NO_FILL);
            }
        });
    }

    // Whether the ad is loaded.
    public boolean b() {
        return loaded;
    }

    // Shows the ad, only when loaded.
    public void c() {
        if (!loaded) {
            return;
        }
        // This only records the show and reports display; the SDK also reports dismissal and
        // clicks, which this stub never does.
        shown = true;
        handler.post(() -> {
            if (listener != null) {
                listener.b(this);
            }
        });
    }
}
