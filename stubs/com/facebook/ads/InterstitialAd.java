// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an interstitial that never
// loads, since there is no ad server, so show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdLoader.answerNoFill(this, () -> adListener);
    }

    public boolean show() {
        return false;
    }
}
