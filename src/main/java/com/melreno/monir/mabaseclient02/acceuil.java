/*
 * Subject-picking screen. It uses the same edge-to-edge window setup and navigation-bar padding as
 * the other screens. It then looks up twelve buttons by the resource names b0 to b11, makes each
 * one visible and gives each a SubjectClickListener holding this activity and a number. The
 * numbers run 0 to 11 but do not follow button order: buttons 0 to 8 pass 3 to 11 and buttons 9 to
 * 11 pass 0 to 2.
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
import app.ui.SubjectClickListener;

public class acceuil extends AppCompatActivity {


    public static final int defaultIndex = 0;
    /**
     * The array length sets how many ids the loop in onCreate looks up. The layout must define b0
     * through b11.
     */
    public final Button[] buttons = new Button[12];
    /**
     * Starts at -1; nothing in this class changes it.
     */
    public int selectedIndex = -1;
    public Resources resources;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_mati);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            Objects.requireNonNull(insetsController);
          SystemBarsHelper.configure(insetsController);

        }
        View rootView = findViewById(R.id.main);
        // Pads the root's bottom by the navigation bar height. API 30 and up read the
        // navigation-bar inset type, older versions the deprecated system-window inset. The insets
        // are passed on unconsumed.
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
        // Kept in a field and used for the name-to-id lookups below.
        resources = getResources();

        // Ids are found by name. For example, i = 4 builds "b4". getIdentifier returns 0 for a
        // name the package lacks, findViewById(0) then gives null and setVisibility throws, so
        // every name must exist in activity_choix_mati.
        for (int i = 0; i < buttons.length; i++) {
            String num = "b" + i;
            buttons[i] = findViewById(resources.getIdentifier(num, "id", getPackageName()));
            buttons[i].setVisibility(View.VISIBLE);
        }

        // Mapping is by position. b0 passes 3 and b8 passes 11, while b9, b10 and b11 wrap around
        // to 0, 1 and 2.
        buttons[0].setOnClickListener(new SubjectClickListener(this, 3));
        buttons[1].setOnClickListener(new SubjectClickListener(this, 4));
        buttons[2].setOnClickListener(new SubjectClickListener(this, 5));
        buttons[3].setOnClickListener(new SubjectClickListener(this, 6));
        buttons[4].setOnClickListener(new SubjectClickListener(this, 7));
        buttons[5].setOnClickListener(new SubjectClickListener(this, 8));
        buttons[6].setOnClickListener(new SubjectClickListener(this, 9));
        buttons[7].setOnClickListener(new SubjectClickListener(this, 10));
        buttons[8].setOnClickListener(new SubjectClickListener(this, 11));
        buttons[9].setOnClickListener(new SubjectClickListener(this,0));
        buttons[10].setOnClickListener(new SubjectClickListener(this,1));
        buttons[11].setOnClickListener(new SubjectClickListener(this,2));


    }
}
