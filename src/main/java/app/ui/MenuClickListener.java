/*
 * Handles the main menu buttons: which 0 opens lecons, 1 opens acceuil, and any other value opens
 * affttesmatiers with nummatiers fixed at 7. Every branch starts its screen with request code 0
 * and then tries the interstitial held in MainActivity.interstitialAd, which AdLoadCallback sets.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melreno.monir.mabaseclient02.MainActivity;
import com.melreno.monir.mabaseclient02.acceuil;
import com.melreno.monir.mabaseclient02.affttesmatiers;
import com.melreno.monir.mabaseclient02.lecons;

public final class MenuClickListener implements View.OnClickListener {
    public final int which;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int which) {
        this.which = which;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.which) {
            case 0:
                // Each branch starts the screen first and then shows the interstitial only if one
                // has loaded. interstitialAd is null until the load callback stores an ad, and it
                // is null again after a failed load.
                mainActivity.startActivityForResult(new Intent(mainActivity.getBaseContext(), lecons.class), 0);
                if (mainActivity.interstitialAd != null) {
                    // The ad is shown with the main activity as its host, after the new screen has
                    // been requested.
                    mainActivity.interstitialAd.show(mainActivity);
                    return;
                }
                // When no ad is loaded, the screen has still been started; only a debug line is
                // logged.
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                return;
            case 1:
                mainActivity.startActivityForResult(new Intent(mainActivity.getBaseContext(), acceuil.class), 0);
                if (mainActivity.interstitialAd != null) {
                    mainActivity.interstitialAd.show(mainActivity);
                    return;
                }
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                return;
            default:
                // This is the only branch that adds an extra: a fixed nummatiers of 7 and no
                // numjiha, unlike the launch from MatiersClickListener, which sends both.
                Intent intent = new Intent(mainActivity.getBaseContext(), affttesmatiers.class);
                intent.putExtra("nummatiers", 7);
                mainActivity.startActivityForResult(intent, 0);
                if (mainActivity.interstitialAd != null) {
                    mainActivity.interstitialAd.show(mainActivity);
                    return;
                }
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                return;
        }
    }
}
