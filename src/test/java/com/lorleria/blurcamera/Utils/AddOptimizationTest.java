/*
 * Drives the static ad helper AddOptimization against ad classes whose loads fill only after
 * setFill(true), and whose callbacks run only when the main looper is idled, including the close
 * that follows each show. Each test switches fill on, calls a load or show entry point, idles, and
 * then checks AddLoadedFlag and the messages logged under the FB, AM and StartApp tags. The
 * asserts therefore pin down which network each step falls back to.
 */
package com.lorleria.blurcamera.Utils;

import static android.os.Looper.getMainLooper;
import static com.lorleria.blurcamera.activities.SplashActivity1Test.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddOptimizationTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        new AddOptimization(RuntimeEnvironment.getApplication());
        // The flag and the ads are static and outlive a test.
        AddOptimization.AddLoadedFlag = false;
        // Clears the two private static ad fields by reflection, so no ad loaded in an earlier
        // test can be shown in this one.
        for (String ad : new String[] {"interstitial", "interstitialAd"}) {
            Field field = AddOptimization.class.getDeclaredField(ad);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Fill is a static switch on both ad classes, so it is turned off again after every test.
     */
    @After
    public void noFill() {
        com.facebook.ads.InterstitialAd.setFill(false);
        com.google.android.gms.ads.InterstitialAd.setFill(false);
    }

    /**
     * Runs the listener calls that the ad classes have posted to the main looper.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void loadAMLoadsThenShowsAndTheCloseHandsBackToFacebook() {
        // Only AdMob fills here, so any Facebook load made later reports an error.
        com.google.android.gms.ads.InterstitialAd.setFill(true);
        AddOptimization.loadAM();
        assertTrue(AddOptimization.AddLoadedFlag);
        idle();
        assertEquals(List.of("Add Loaded"), messages("AM"));

        AddOptimization.loadAM();
        assertFalse(AddOptimization.AddLoadedFlag);
        // Idling runs the posted open and close of the shown ad; after the close the flag is set
        // again, and a failed Facebook load is logged, since Facebook has no fill.
        idle();
        assertTrue(AddOptimization.AddLoadedFlag);
        assertEquals(List.of("Add Error"), messages("FB"));
    }

    @Test
    public void loadAMRetriesTheShowWhileLoadingAndAdMobFailureClearsTheFlagAndAsksStartApp() {
        // Neither network fills: the second call comes while the first load is still pending and
        // leaves the flag set, and only the posted failure clears it and calls StartApp once.
        AddOptimization.loadAM();
        AddOptimization.loadAM();
        assertTrue(AddOptimization.AddLoadedFlag);
        idle();
        assertFalse(AddOptimization.AddLoadedFlag);
        assertEquals(List.of("showAd: no ad to show"), messages("StartApp"));
    }

    @Test
    public void loadAMAfterAFacebookLoadStartsAnAdMobLoad() {
        com.facebook.ads.InterstitialAd.setFill(true);
        com.google.android.gms.ads.InterstitialAd.setFill(true);
        AddOptimization.loadADAudiounce();
        idle();

        // With a Facebook ad already loaded, loadAM still starts its own AdMob load.
        AddOptimization.loadAM();
        idle();
        assertEquals(List.of("Add Loaded"), messages("AM"));
        AddOptimization.loadAM();
        assertFalse(AddOptimization.AddLoadedFlag);
    }

    @Test
    public void loadADAudiounceShowsAnAdMobAdThatLoadAMLoaded() {
        com.google.android.gms.ads.InterstitialAd.setFill(true);
        AddOptimization.loadAM();
        idle();

        // The AdMob ad that loadAM loaded is shown here, which clears the flag.
        AddOptimization.loadADAudiounce();
        assertFalse(AddOptimization.AddLoadedFlag);
    }

    @Test
    public void loadADAudiounceShowsFacebookFirstAndItsDismissalReloadsIt() {
        com.facebook.ads.InterstitialAd.setFill(true);
        AddOptimization.loadADAudiounce();
        assertTrue(AddOptimization.AddLoadedFlag);
        idle();

        // The second call shows the loaded Facebook ad; its posted dismissal loads a new one, so
        // FB logs a second Add Loaded and the flag is set again.
        AddOptimization.loadADAudiounce();
        assertFalse(AddOptimization.AddLoadedFlag);
        idle();
        assertTrue(AddOptimization.AddLoadedFlag);
        assertEquals(List.of("Add Loaded", "Add Loaded"), messages("FB"));

        // The third call shows that reloaded ad, and AdMob is never touched.
        AddOptimization.loadADAudiounce();
        assertFalse(AddOptimization.AddLoadedFlag);
        assertTrue(messages("AM").isEmpty());
    }

    @Test
    public void loadADAudiounceFallsBackToAdMobThenToStartApp() {
        com.google.android.gms.ads.InterstitialAd.setFill(true);
        AddOptimization.loadADAudiounce();
        idle();
        // Facebook failed and AdMob filled on the first call, so the second call shows the AdMob
        // ad.
        AddOptimization.loadADAudiounce();
        assertFalse(AddOptimization.AddLoadedFlag);

        // With AdMob fill off, idling runs the close and whatever loads follow it: Facebook has
        // now failed twice, the flag stays clear, and StartApp has been asked for an ad once.
        com.google.android.gms.ads.InterstitialAd.setFill(false);
        idle();
        assertEquals(List.of("Add Error", "Add Error"), messages("FB"));
        assertFalse(AddOptimization.AddLoadedFlag);
        assertEquals(List.of("showAd: no ad to show"), messages("StartApp"));

        // Of these two calls, one more reaches StartApp, and the flag ends set.
        AddOptimization.loadADAudiounce();
        AddOptimization.loadADAudiounce();
        assertTrue(AddOptimization.AddLoadedFlag);
        assertEquals(2, messages("StartApp").size());
    }

    @Test
    public void displayInterstitialShowsALoadedAdAndLeavesTheFlag() {
        com.google.android.gms.ads.InterstitialAd.setFill(true);
        AddOptimization.displayAdMobInAd();
        idle();

        // Showing the ad that displayAdMobInAd loaded clears the flag; the posted close sets it
        // again.
        AddOptimization.displayInterstitial();
        assertFalse(AddOptimization.AddLoadedFlag);
        idle();
        assertTrue(AddOptimization.AddLoadedFlag);
    }
}
