/*
 * Starts SplashActivity1 under Robolectric with each ad network set to fill or not, or with the
 * device offline. It checks which networks were tried, through their log tags, and that the menu
 * opens 100 ms later. Fill is a static switch on the ad classes, whose loads fail unless
 * setFill(true) was called and whose shown ads close at once. The asserts made right after start
 * therefore already see each load's result.
 */
package com.lorleria.blurcamera.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;

import com.lorleria.blurcamera.R;
import com.lorleria.blurcamera.SelectOptionMenuActivity;
import com.lorleria.blurcamera.Utils.ConnectionDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashActivity1Test {

    @After
    public void noFill() {
        com.facebook.ads.InterstitialAd.setFill(false);
        com.google.android.gms.ads.InterstitialAd.setFill(false);
    }

    /**
     * Returns the messages logged under one tag, in order; the ad helper tests reuse it.
     */
    public static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static SplashActivity1 start() {
        return Robolectric.buildActivity(SplashActivity1.class).setup().get();
    }

    /**
     * No activity may start before the clock moves; after 100 ms on the main looper,
     * SelectOptionMenuActivity must have been started, the splash must be finishing, and the
     * right_in and left_out transition must be pending.
     */
    private static void assertMenuOpensAfter100ms(SplashActivity1 splash) {
        ShadowActivity shadow = shadowOf(splash);
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SelectOptionMenuActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.right_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void onlineWithNoFillFallsFromFacebookToAdMobToStartAppThenOpensTheMenu() {
        SplashActivity1 splash = start();

        ProgressBar progressBar = splash.findViewById(R.id.Progress_status_text);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // The bar height is 8 percent of the display width with integer division: a 480 px wide
        // display gives 3840 / 100 = 38.
        assertEquals(splash.getWindowManager().getDefaultDisplay().getWidth() * 8 / 100, progressBar.getLayoutParams().height);
        // Facebook logs its own Add Error and then the No fill error message, AdMob fails next,
        // and StartApp is initialised twice and has its splash disabled, in that order.
        assertEquals(List.of("Add Error", "No fill"), messages("FB"));
        assertEquals(List.of("Add Error"), messages("AM"));
        assertEquals(List.of("init returnAds=true", "init returnAds=false", "splash disabled"), messages("StartApp"));
        assertMenuOpensAfter100ms(splash);
    }

    @Test
    public void facebookAdIsShownOnLoadAndItsDismissalOpensTheMenu() {
        com.facebook.ads.InterstitialAd.setFill(true);
        SplashActivity1 splash = start();

        // A filled Facebook ad means AdMob is never tried.
        assertEquals(List.of("Add Loaded"), messages("FB"));
        assertTrue(messages("AM").isEmpty());
        assertMenuOpensAfter100ms(splash);
    }

    @Test
    public void adMobAdIsShownOnLoadAndItsCloseOpensTheMenu() {
        com.google.android.gms.ads.InterstitialAd.setFill(true);
        SplashActivity1 splash = start();

        assertEquals(List.of("Add Loaded"), messages("AM"));
        // When AdMob fills, only the first StartApp init is logged.
        assertEquals(List.of("init returnAds=true"), messages("StartApp"));
        assertMenuOpensAfter100ms(splash);
    }

    @Test
    public void offlineOpensTheMenuWithoutAnAd() {
        // With no active network, no ad is requested at all.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity1 splash = start();

        assertTrue(messages("FB").isEmpty());
        assertMenuOpensAfter100ms(splash);
    }

    @Test
    public void aNetworkThatIsNotConnectedCountsAsOffline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // An active network that reports itself disconnected still makes isConnectingToInternet
        // return false, since it needs isConnected as well as a network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        assertFalse(new ConnectionDetector(RuntimeEnvironment.getApplication()).isConnectingToInternet());
    }
}
