// Stand-in for the StartApp SDK, which is not rebuilt here: it only logs what it is asked.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "init returnAds=" + returnAds);
    }
}
