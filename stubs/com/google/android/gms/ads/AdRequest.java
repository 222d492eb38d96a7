// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: there are no real ads, so a
// test device changes nothing.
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
