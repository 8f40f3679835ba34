// Stand-in for the ads SDK (play-services-ads, which no registry here serves): the callback of an
// interstitial load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both methods are abstract here, whereas the SDK's callback gives them empty default bodies.
 */
public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** The load succeeded. */
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
