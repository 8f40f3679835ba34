/*
 * Lesson list screen. After the shared edge-to-edge window setup and navigation-bar padding, it
 * finds ten buttons by the resource names b0 to b9 and makes them visible. It then hides b8. Each
 * button gets an ExerciseClickListener holding this activity and a number: buttons 0 to 8 pass 1
 * to 9, and button 9 passes 0.
 */
package com.melreno.monir.mabaseclient02;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Button;

import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ui.SystemBarsHelper;
import app.ui.ExerciseClickListener;

public class lecons extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /**
     * The array length sets how many ids are looked up, so activity_lecons must define b0 through
     * b9.
     */
    public final Button[] buttons = new Button[10];
    /**
     * Starts at -1; this class does not change it.
     */
    public int selectedIndex = -1;
    public Resources resources;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecons);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            Objects.requireNonNull(insetsController);
          SystemBarsHelper.configure(insetsController);

        }
        View rootView = findViewById(R.id.main);
        // The root is padded at the bottom by the navigation-bar height. On API 30 and up that
        // value comes from the navigation-bar inset type, and before that from the deprecated
        // system-window inset.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                androidx.core.graphics.Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        navBars.bottom);
            } else {
                @SuppressWarnings("deprecation")
                int bottomInset = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        bottomInset);
            }
            return insets;
        });
        resources = getResources();

        // Ids come from names, so i = 3 looks up "b3". An unknown name gives id 0, findViewById
        // returns null and setVisibility throws.
        for (int i = 0; i < buttons.length; i++) {
            String num = "b" + i;
            buttons[i] = findViewById(resources.getIdentifier(num, "id", getPackageName()));
            buttons[i].setVisibility(View.VISIBLE);
        }
        // b8 is made invisible after the loop has shown every button. Its listener is still
        // attached below.
        buttons[8].setVisibility(View.INVISIBLE);


        // The number a button passes is its position plus one. b9 wraps to 0.
        buttons[0].setOnClickListener(new ExerciseClickListener(this, 1));
        buttons[1].setOnClickListener(new ExerciseClickListener(this, 2));
        buttons[2].setOnClickListener(new ExerciseClickListener(this, 3));
        buttons[3].setOnClickListener(new ExerciseClickListener(this, 4));
        buttons[4].setOnClickListener(new ExerciseClickListener(this, 5));
        buttons[5].setOnClickListener(new ExerciseClickListener(this, 6));
        buttons[6].setOnClickListener(new ExerciseClickListener(this, 7));
        buttons[7].setOnClickListener(new ExerciseClickListener(this, 8));
        buttons[8].setOnClickListener(new ExerciseClickListener(this, 9));
        buttons[9].setOnClickListener(new ExerciseClickListener(this, 0));



    }


}
