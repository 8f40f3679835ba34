package app.ui;

import android.util.Log;

import com.melreno.monir.mabaseclient02.MainActivity;

/**
 * Keeps the interstitial on the activity so menu clicks can show it.
 */
public final class AdLoadCallback extends K0.b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(z0.i_2 error) {
        // Clearing the field makes the next menu click log instead of showing a stale ad.
        this.activity.insetsHelper = null;
        String str = "Erreur de chargement de l'interstitiel : " + ((String) error.c);
        Log.e("AdMob", str);
    }

    @Override
    public final void b(Object obj) {
        MainActivity mainActivity = this.activity;
        mainActivity.insetsHelper = (K0.a_2) obj;
        String str = "L'annonce interstitielle a été chargée avec succès.";
        Log.d("AdMob", str);
    }
}
