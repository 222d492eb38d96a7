// Stand-in for the StartApp SDK, which is not rebuilt here: there is no ad to show, so it only
// logs what it is asked.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartApp", "showAd: no ad to show");
    }

    public static void disableSplash() {
        Log.i("StartApp", "splash disabled");
    }
}
