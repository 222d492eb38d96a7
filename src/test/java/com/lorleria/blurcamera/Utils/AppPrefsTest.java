/*
 * Checks that AppPrefs keeps each value as a string in the shared preferences file named USER
 * PREFS, so a new AppPrefs on the same context reads back what an earlier one wrote.
 */
package com.lorleria.blurcamera.Utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreStoredAsStringsInUserPrefsAndSurviveANewAppPrefs() {
        AppPrefs prefs = new AppPrefs(context);
        prefs.setTitle("title");
        prefs.setSetName("set");
        prefs.setPipName("pip");
        prefs.setPipId("7");
        prefs.setCategoryName("category");
        prefs.setBIT128("bits");
        prefs.setDownloadURL("url");
        prefs.setIsFirstTimeLoading("no");

        // A fresh instance shows the values were persisted rather than held in the first object.
        AppPrefs again = new AppPrefs(context);
        assertEquals("title", again.getTitle());
        assertEquals("set", again.getSetName());
        assertEquals("pip", again.getPipName());
        assertEquals("7", again.getPipId());
        assertEquals("category", again.getCategoryName());
        assertEquals("bits", again.getBIT128());
        assertEquals("url", again.getDownloadURL());
        assertEquals("no", again.getIsFirstTimeLoading());
        // Reads the file directly to pin down its name and the key used for the title.
        assertEquals("title", context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).getString("title", null));
    }

    @Test
    public void aMissingKeyReadsEmptyAndGetTextReadsBIT128() {
        AppPrefs prefs = new AppPrefs(context);
        // With nothing stored, the getter returns an empty string rather than null, and getText
        // reads the BIT128 value.
        assertEquals("", prefs.getText());
        prefs.setBIT128("bits");
        assertEquals("bits", prefs.getText());
    }
}
