package com.lorleria.blurcamera;

import android.app.Activity;

/**
 * The menu screen that SplashActivity1 opens.
 */
public class SelectOptionMenuActivity extends Activity {
}
