// Stand-in for Google Mobile Ads' ad listener base: empty methods the app overrides.
package com.google.android.gms.ads;

public abstract class a_2 {
    // The ad was closed.
    public void a() {
    }

    // The ad failed to load.
    public void b() {
    }

    // The ad loaded.
    public void c() {
    }
}
