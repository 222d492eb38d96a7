/*
 * Walks the app's launch chain under Robolectric: it starts from the launcher intent, sets each
 * activity up, drains the main looper, and then follows the activity that one started, stopping
 * when none was started.
 */
package com.lorleria.blurcamera;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher would and prints each activity it opens in turn:
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Sends android.util.Log output to the console, so each activity's log lines appear
        // between the Opening lines.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Opening " + cls.getSimpleName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs every queued task, delayed ones included, so a screen that opens the next one
            // after a delay gets to do so before the check below.
            shadowOf(getMainLooper()).runToEndOfTasks();
            // A null result here ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
