/*
 * Shows full-screen interstitial ads through a fallback chain kept in static state: a Facebook
 * interstitial first, then an AdMob interstitial, then a StartApp ad. The constructor must run
 * before any load, because it sets the shared context. loadADAudiounce and loadAM are the entry
 * points, and the shared AddLoadedFlag decides whether a call starts a load or tries to show. A
 * failed Facebook load starts an AdMob load, and a failed AdMob load shows a StartApp ad at once.
 * Closing either interstitial sets the flag and preloads a fresh Facebook ad, so the next
 * entry-point call can show it.
 */
package com.lorleria.blurcamera.Utils;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AddOptimization {

    public static String LOAD_VIDEO_ADD="";

    public static String BG_Intertitial_KEY = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String BG_Native_KEY = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String BG_Native_Banner = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String BG_BANNER_ON_HOME = "YOUR_FB_BANNER_PLACEMENT_ID";

    public static String AM_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String TestDeviceFB = "YOUR_FB_TEST_DEVICE_HASH";
    public static String TestDeviceID = "YOUR_ADMOB_TEST_DEVICE_ID";

    public static String AM_BANNER_ON_HOME = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String AM_NATIVE_BIG_HOME = "";
    public static String StartAppKey = "YOUR_STARTAPP_APP_ID";

    /**
     * Every static method uses this context to build ads and show StartApp ads; only the
     * constructor sets it, so it is null until an instance is made.
     */
    static Context mContext;
    private static InterstitialAd interstitial;
    private static com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * True means an ad was requested and the next entry-point call should try to show rather than
     * load; both entry points and the ad listeners read and change it.
     */
    public  static boolean AddLoadedFlag = false;

    public AddOptimization(Context context){
        mContext=context;
    }


    public static void loadAM()
    {
        // The flag alternates between calls: a call with the flag false starts a load and sets it
        // true, and the next call shows the ad if ready and clears it. If the ad is not ready, the
        // flag stays true and a later call retries the show. With no AdMob ad yet (the flag was set by
        // the Facebook path), the call starts a load.
        if(AddLoadedFlag && interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AddLoadedFlag = false;
            }
        }
        else
        {
            AddLoadedFlag = true;
            displayAdMobInAd();
        }
    }

    /**
     * With the flag set it tries Facebook, then AdMob, then StartApp; a StartApp show leaves the
     * flag true, so the next call tries the Facebook and AdMob ads again. With the flag clear it
     * sets the flag and starts a Facebook load.
     */
    public static void loadADAudiounce()
    {
        if(AddLoadedFlag) {
            try {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    AddLoadedFlag = false;
                } else if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                    AddLoadedFlag = false;
                } else {
                    StartAppAd.showAd(mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else
        {
            AddLoadedFlag = true;
            loadInterstitialAd();
        }
    }
    public static void loadInterstitialAd() {

        interstitialAd = new com.facebook.ads.InterstitialAd(mContext,BG_Intertitial_KEY);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Destroys the shown ad before the field is replaced by a new one, then sets the
                // flag so the next entry-point call shows the preloaded ad.
                interstitialAd.destroy();
                AddLoadedFlag =true;
                loadInterstitialAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error" );
                // Falls back to AdMob and leaves the flag as it was, so a pending show can pick up
                // the AdMob ad once it loads.
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }



    /**
     * Each call builds a new AdMob interstitial and replaces the shared field, so an older ad
     * still loading can no longer be reached by the show paths.
     */
    public static void displayAdMobInAd() {


        try {
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId(AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request marks the configured test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviceID).build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Load the next interstitial.
                super.onAdClosed();
                // After an AdMob ad closes, the ad preloaded next is a Facebook one, not an AdMob
                // one.
                AddLoadedFlag =true;
                loadInterstitialAd();
            }

            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                Log.e("AM", "Add Error");
                // Clears the flag so the next entry-point call starts a new load instead of
                // retrying the show.
                AddLoadedFlag = false;
                StartAppAd.showAd(mContext);
            }
            public void onAdLeftApplication() {
                // Called when the user has clicked on an ad and leaves the application.
                super.onAdLeftApplication();
            }
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                super.onAdOpened();
            }
        });
    }


    /**
     * Shows the current AdMob ad only if it is loaded and never changes the flag; any exception,
     * including one raised when no AdMob ad has been created yet, is swallowed.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {

        }
    }

}
