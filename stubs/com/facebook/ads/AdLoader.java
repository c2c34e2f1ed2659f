// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): with no ad server, a load is
// answered "No fill", posted to the main looper so that a listener set right after loadAd hears it.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class AdLoader {
    private AdLoader() {
    }

    static void answerNoFill(Ad ad, Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onError(ad, new AdError("No fill"));
            }
        });
    }
}
