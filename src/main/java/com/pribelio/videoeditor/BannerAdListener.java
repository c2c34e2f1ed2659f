/*
 * Receives banner ad events for the home screen. Only a load error does anything, logging the ads
 * SDK's error message; load, click and impression events are ignored.
 */
package com.pribelio.videoeditor;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {

    final Home home;

    BannerAdListener(Home home) {
        this.home = home;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("sdddsds", adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
