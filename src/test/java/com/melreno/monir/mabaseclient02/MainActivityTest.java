/*
 * Robolectric tests of MainActivity, each on a freshly set-up activity. They cover the layout and
 * window-inset padding, the edge-to-edge system-bar setup, the three menu buttons showing the
 * interstitial, the path after a failed ad load, and a full lifecycle run. InterstitialAd.load
 * delivers the ad through a task posted to the main looper, so tests that need the ad idle the
 * looper first.
 */
package com.melreno.monir.mabaseclient02;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ui.AdLoadCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void homeScreenShowsItsButtonsAndPadsTheNavigationBar() {
        for (Button button : new Button[] {activity.firstButton, activity.secondButton, activity.thirdButton}) {
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
        // NOSENSOR keeps the screen in its natural orientation whatever the sensor reports.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, activity.getRequestedOrientation());
        View root = activity.findViewById(R.id.main);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(root, insets);
        // The insets are dispatched twice and the check still expects 48, not 96, so the listener
        // must set the padding from the inset rather than add to it.
        ViewCompat.dispatchApplyWindowInsets(root, insets);
        assertEquals(48, root.getPaddingBottom());
    }

    @Test
    public void systemBarsGoEdgeToEdgeWithHiddenStatusBars() {
        // False means the window draws behind the system bars.
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getNavigationBarColor());
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                bars.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        // Zero means status bars are not among the requested visible types, so they are hidden.
        assertEquals(0, bars.getRequestedVisibleTypes() & WindowInsets.Type.statusBars());
    }

    @Test
    public void menuOpensEachScreenThenShowsTheLoadedAd() {
        // Runs the posted ad load so that interstitialAd is set before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        // Clears the log so the count below sees only what the three clicks logged.
        ShadowLog.clear();

        activity.firstButton.performClick();
        assertEquals(lecons.class.getName(), nextStarted().getComponent().getClassName());
        activity.secondButton.performClick();
        assertEquals(acceuil.class.getName(), nextStarted().getComponent().getClassName());
        activity.thirdButton.performClick();
        Intent subject = nextStarted();
        assertEquals(affttesmatiers.class.getName(), subject.getComponent().getClassName());
        // The third button opens a fixed subject, index 7.
        assertEquals(7, subject.getIntExtra("nummatiers", -1));
        // Each click showed the same loaded ad once, and InterstitialAd.show writes one line under
        // the tag Ads, which makes three.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void failedAdLoadClearsTheAdAndTheMenuLogsInstead() {
        shadowOf(Looper.getMainLooper()).idle();
        // This runs after the ad has loaded, so it also shows that a failure clears an ad that was
        // already set.
        new AdLoadCallback(activity).onAdFailedToLoad(new LoadAdError("No fill"));
        assertNull(activity.interstitialAd);
        assertTrue(logged("AdMob", "Erreur de chargement de l'interstitiel : No fill"));

        activity.secondButton.performClick();
        assertEquals(acceuil.class.getName(), nextStarted().getComponent().getClassName());
        // With no ad, the click still starts the screen and logs this line instead of showing
        // anything.
        assertTrue(logged("TAG", "The interstitial ad wasn't ready yet."));
    }

    @Test
    public void pauseResumeAndDestroyRunWithoutAdView() {
        // The activity goes through pause, resume and destroy while adView is null, so the
        // lifecycle callbacks must tolerate a missing banner.
        controller.pause().resume().pause().stop().destroy();
        assertNull(activity.adView);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean logged(String tag, String message) {
        // Matches the exact message under the given tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }
}
