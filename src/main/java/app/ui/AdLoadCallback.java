/*
 * Receives the result of an interstitial ad load and stores it on the main activity, so that
 * activity's interstitialAd field holds the loaded ad, or null after a failure; each outcome is
 * logged.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melreno.monir.mabaseclient02.MainActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Resetting to null makes the menu listeners skip showing an ad, since they check for null
        // first.
        this.activity.interstitialAd = null;
        Log.e("AdMob", "Erreur de chargement de l'interstitiel : " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.d("AdMob", "L'annonce interstitielle a été chargée avec succès.");
    }
}
