// Stand-in for the Facebook SDK, which is not rebuilt here: the app only asks it to start.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
