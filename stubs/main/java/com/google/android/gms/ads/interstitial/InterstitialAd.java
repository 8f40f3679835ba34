// Stand-in for the ads SDK (play-services-ads, which no registry here serves): a loaded
// interstitial ad. No network and no ad: showing it only logs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    public final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the ad unit and hands it to the callback on the main looper. */
    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        // This load always succeeds and takes no AdRequest; the SDK's load requires one and can
        // call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    /** Shows the ad over the activity: here it only logs. */
    public void show(Activity activity) {
        Log.d("Ads", "Interstitial " + adUnitId + " shown over " + activity.getLocalClassName());
    }
}
