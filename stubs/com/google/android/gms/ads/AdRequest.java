/*
 * Stand-in for the mobile ads SDK's AdRequest, which is not served here: the screens build one
 * and hand it to AdView.loadAd, which fetches nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
