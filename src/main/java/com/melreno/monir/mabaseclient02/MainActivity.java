/*
 * Opening screen. It draws edge to edge and pads its root view by the navigation bar height. After
 * a short delay that depends on device memory, it requests an interstitial ad and passes this
 * activity to an AdLoadCallback. It also wires three buttons to MenuClickListener objects numbered
 * 0, 1 and 2. The lifecycle methods forward destroy, resume and pause to the banner view in
 * adView, but only when that field is not null.
 */
package com.melreno.monir.mabaseclient02;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Button;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ui.AdLoadCallback;
import app.ui.MenuClickListener;
import app.ui.SystemBarsHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * Banner ad view. It is touched only by the lifecycle methods below, each of which checks it
     * for null first.
     */
    public AdView adView;
    public static final int defaultIndex = 0;
    public Button firstButton, secondButton, thirdButton ;

    /**
     * Slot for a loaded interstitial ad, public so objects given this activity can reach it.
     */
    public InterstitialAd interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // NOSENSOR fixes the screen orientation so it no longer follows the device sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // On API 30 and up the window lays out behind the system bars with a transparent
        // navigation bar. requireNonNull makes a missing insets controller fail here rather than
        // inside SystemBarsHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            Objects.requireNonNull(insetsController);
          SystemBarsHelper.configure(insetsController);

        }
        View rootView = findViewById(R.id.main);
        // Content now runs under the navigation bar, so the root view's bottom padding is set to
        // that bar's height. The other three paddings are kept.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                androidx.core.graphics.Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        navBars.bottom);
            } else {
                // Before API 30 the deprecated system-window bottom inset supplies the same value.
                @SuppressWarnings("deprecation")
                int bottomInset = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        bottomInset);
            }
            // The insets are returned unconsumed so the views below the root still receive them.
            return insets;
        });
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        boolean isLowRamDevice = false;
        if (activityManager != null) {
            isLowRamDevice = activityManager.isLowRamDevice();
        }
        // The ad load waits 500 ms on a device the system reports as low on RAM and 0 ms
        // otherwise. If the service lookup returns null, the device is treated as not low on RAM.
        int delayMillis = isLowRamDevice ? 500 : 0;

        // Posting to the main looper runs the load on the UI thread. Even with a 0 ms delay it
        // runs after onCreate has returned, in a later pass of the message loop.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", new AdLoadCallback(this));
        }, delayMillis);

        firstButton = findViewById(R.id.button1);
        secondButton = findViewById(R.id.button2);
        thirdButton = findViewById(R.id.button3);



     // Each listener gets this activity and a distinct number, 0 through 2, so it can tell which
     // button was pressed. defaultIndex supplies the 0.
     firstButton.setOnClickListener(new MenuClickListener(this, defaultIndex));
        secondButton.setOnClickListener(new MenuClickListener(this, 1));
        thirdButton.setOnClickListener(new MenuClickListener(this, 2));

    }





    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        // Resume runs after super.onResume and pause before super.onPause, so the banner is active
        // only while the activity is.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

}
