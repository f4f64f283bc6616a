// Stand-in for Google Mobile Ads' InterstitialAd: ad service not available here; it answers
// "no fill" unless a run or test sets served to true. Answers come on the main looper, after
// the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static boolean served = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;
    private boolean loaded;
    public int shows;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (served) {
                loaded = true;
                if (listener != null) {
                    listener.c();
                }
            } else if (listener != null) {
                listener.b();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows the ad, only when loaded; the user then closes it.
    public void show() {
        if (!loaded) {
            return;
        }
        shows++;
        loaded = false;
        // Reports closing at once with no opened callback; the SDK calls onAdOpened first and
        // onAdClosed only once the user dismisses the ad.
        handler.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }
}
