// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: there are no real
// ads, so a test device changes nothing.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
