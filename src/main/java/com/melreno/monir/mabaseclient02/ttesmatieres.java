/*
 * Chapter list screen. It reads the chapter number "numjiha" from the launching intent into
 * chapterIndex, then applies the edge-to-edge window setup and bottom navigation-bar padding
 * shared by the other screens. It finds ten buttons by the resource names b0 to b9, makes them
 * visible and hides b8. Each button gets a MatiersClickListener holding this activity and a
 * number: buttons 0 to 8 pass 1 to 9, and button 9 passes 0.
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
import app.ui.MatiersClickListener;


public class ttesmatieres extends AppCompatActivity {


    public static final int defaultIndex = 0;
    /**
     * The array length sets the lookup count, so activity_ttesmatieres must define ids b0 to b9.
     */
    public final Button[] buttons = new Button[10];
    public int selectedIndex = -1;
    public Resources resources;
    /**
     * Stays -1 until onCreate reads "numjiha". That happens before any listener is attached.
     */
    public int chapterIndex = -1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttesmatieres);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            Objects.requireNonNull(insetsController);
          SystemBarsHelper.configure(insetsController);

        }
        View rootView = findViewById(R.id.main);
        // Pads the root's bottom edge by the navigation-bar height so content drawn under that bar
        // stays reachable. The insets are returned unconsumed.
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
        // The intent must carry extras, or getExtras() returns null and this line throws. A
        // missing key reads as 0.
        chapterIndex = getIntent().getExtras().getInt("numjiha");

        // i = 6 looks up "b6". A name with no matching id gives 0, findViewById returns null and
        // setVisibility throws.
        for (int i = 0; i < buttons.length; i++) {
            String num = "b" + i;
            buttons[i] = findViewById(resources.getIdentifier(num, "id", getPackageName()));
            buttons[i].setVisibility(View.VISIBLE);
        }
        // All ten buttons are shown first, then b8 alone is hidden.
        buttons[8].setVisibility(View.INVISIBLE);


        // The number passed is the button's position plus one, except b9, which passes 0.
        buttons[0].setOnClickListener(new MatiersClickListener(this, 1));
        buttons[1].setOnClickListener(new MatiersClickListener(this, 2));
        buttons[2].setOnClickListener(new MatiersClickListener(this, 3));
        buttons[3].setOnClickListener(new MatiersClickListener(this, 4));
        buttons[4].setOnClickListener(new MatiersClickListener(this, 5));
        buttons[5].setOnClickListener(new MatiersClickListener(this, 6));
        buttons[6].setOnClickListener(new MatiersClickListener(this, 7));
        buttons[7].setOnClickListener(new MatiersClickListener(this, 8));
        buttons[8].setOnClickListener(new MatiersClickListener(this, 9));
        buttons[9].setOnClickListener(new MatiersClickListener(this, 0));



    }


}
