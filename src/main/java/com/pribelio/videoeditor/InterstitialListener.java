/*
 * Shows a full-screen interstitial ad as soon as it finishes loading and logs any load error.
 * Display, dismissal, click and impression events are ignored.
 */
package com.pribelio.videoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {

    final Home home;
    /**
     * Stored so that onAdLoaded can call show() on it; there the parameter named ad shadows this
     * field, hence the this.ad.
     */
    final InterstitialAd ad;

    InterstitialListener(Home home, InterstitialAd ad) {
        this.home = home;
        this.ad = ad;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("sdsdsdd", adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
