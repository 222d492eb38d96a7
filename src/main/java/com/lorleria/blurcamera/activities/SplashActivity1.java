/*
 * Shows a splash screen with a spinner, then tries full-screen ads in a fixed order before opening
 * SelectOptionMenuActivity. With a connection, a Facebook interstitial loads and shows itself. If
 * it errors, a Google Mobile Ads interstitial is tried. If that also fails to load, StartApp is
 * initialized and the menu opens. Each path that reaches the menu does so through callHome, either
 * right after an ad is dismissed or straight away when there is no connection or no ad. The static
 * interstitial field links displayAdMobInAd, which assigns it, to displayInterstitial, which shows
 * it.
 */
package com.lorleria.blurcamera.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorleria.blurcamera.R;
import com.lorleria.blurcamera.SelectOptionMenuActivity;
import com.lorleria.blurcamera.Utils.AddOptimization;
import com.lorleria.blurcamera.Utils.ConnectionDetector;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SplashActivity1 extends Activity {

    /**
     * Static so the static displayInterstitial can reach it. It stays null until displayAdMobInAd
     * runs.
     */
    private static InterstitialAd interstitial;
    ConnectionDetector cd;
    com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Any exception is caught and ignored, including one from a null field before displayAdMobInAd
     * has run, so calling this early shows nothing.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Waits 100 ms on the main thread, then opens the menu. finish() removes the splash from the
     * back stack, and the slide animations are applied after startActivity and finish, as
     * overridePendingTransition requires.
     */
    public void callHome() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent t = new Intent(SplashActivity1.this, SelectOptionMenuActivity.class);
                startActivity(t);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }, 100);

    }

    /**
     * First link in the ad chain. Only onInterstitialDismissed leads on to the menu, and onError
     * passes control to the Google fallback.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, AddOptimization.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callHome();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it loads, so the splash lasts only as long as the load
                // takes.
                interstitialAd.show();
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
     * Fallback interstitial, reached only from the Facebook onError callback. A successful load
     * shows the ad through displayInterstitial, and closing it calls callHome.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AddOptimization.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request registers the configured test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AddOptimization.TestDeviceID).build();

        interstitial.loadAd(adRequest);
        // The listener is attached after loadAd has been called. Its callbacks continue the chain:
        // closing the ad opens the menu, and a failed load opens it as well.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Reinitializes StartApp with false as its third argument, unlike the true used in
                // onCreate, and disables its splash before leaving for the menu.
                StartAppSDK.init(SplashActivity1.this, AddOptimization.StartAppKey, false);
                StartAppAd.disableSplash();
                callHome();
                Log.e("AM", "Add Error");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // StartApp and the Facebook SDK are set up before any ad is requested.
        StartAppSDK.init(this, AddOptimization.StartAppKey, true);
        setContentView(R.layout.activity_splash);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AddOptimization.TestDeviceFB);

        Display display = getWindowManager().getDefaultDisplay();

        int screenWidth = display.getWidth();
        ProgressBar progressBar = findViewById(R.id.Progress_status_text);
        progressBar.setVisibility(View.VISIBLE);
        // Makes the spinner a square 8% of the screen width using integer maths, for example 1080
        // * 8 / 100 = 86 px.
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 8 / 100, screenWidth * 8 / 100));
        try {
            cd = new ConnectionDetector(this);
            // Without a connection no ad is requested and the menu opens after the 100 ms delay.
            if (cd.isConnectingToInternet()) {
                loadInterstitialAd();
            } else {

                callHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Null when there was no connection, because loadInterstitialAd never ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
