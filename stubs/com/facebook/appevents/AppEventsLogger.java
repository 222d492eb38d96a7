// Stand-in for the Facebook SDK's event logger, which is not rebuilt here: nothing is logged.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
