// Stand-in for Google Mobile Ads' AdRequest: ad service not available here; a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        // Builds the request.
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
