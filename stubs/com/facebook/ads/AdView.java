// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a banner that stays empty,
// since there is no ad server.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdLoader.answerNoFill(this, () -> adListener);
    }
}
