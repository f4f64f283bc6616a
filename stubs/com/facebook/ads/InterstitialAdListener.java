// Stand-in for Facebook Audience Network's InterstitialAdListener: callbacks of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener {
    // The ad loaded.
    void a(Ad ad);

    // The ad failed to load.
    void a(Ad ad, AdError error);

    // b: the ad was displayed; c: the ad was dismissed; d: the ad was clicked.
    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
