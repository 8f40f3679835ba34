/*
 * Displays one PDF from the app's assets, one page at a time. The file is chosen by an exercise
 * number in the launching intent. onCreate calls loadPdf, which closes the open renderer and
 * descriptor, clears the page view and hands the file name to a PdfLoadTask on a new thread.
 * copyAssetToCache gives a cache-directory file for an asset name, and showCurrentPage renders
 * page currentPage into a zoomable, screen-wide image. updateNavigation then enables or dims the
 * previous and next buttons and writes the "n/total" label. Those buttons are driven by
 * ConecritPageNavListener with 0 and 1.
 */
package com.melreno.monir.mabaseclient02;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;

import app.ui.PdfLoadTask;
import app.ui.SystemBarsHelper;
import app.ui.ConecritPageNavListener;
import app.ui.ZoomImageView;

public class leconecrit extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Only slot 0 is filled in this class.
     */
    public final Button[] buttons = new Button[12];

    /**
     * The open document's descriptor and renderer. loadPdf closes them before each new load and
     * onDestroy closes them at the end.
     */
    public ParcelFileDescriptor fileDescriptor;
    public Resources resources;

    public TextView pageIndicator;
    public LinearLayout pageContainer;
    public Button previousButton;
   public  Button nextButton;
    /**
     * currentPage is zero-based. pageCount is 0 while no document is loaded, and a page is drawn
     * only when 0 <= currentPage < pageCount.
     */
    public int currentPage = 0;
    public int pageCount = 0;

    public PdfRenderer pdfRenderer;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affichelec);
        // The system bars are set up right after setContentView, because the setup looks up
        // R.id.main.
        applySystemBarInsets();
        resources = getResources();

        Intent intent = getIntent();

        pageContainer = findViewById(R.id.lecon_content2);
        previousButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.prochine);
        pageIndicator = findViewById(R.id.ind_page);

        applySystemBarInsets();

        // The shared listener class gets 0 for the previous-page button and 1 for the next-page
        // button.
        previousButton.setOnClickListener(new ConecritPageNavListener(this, 0));
        nextButton.setOnClickListener(new ConecritPageNavListener(this, 1));

        // rfd0.pdf is requested first. The switch below calls loadPdf again for exercise numbers 0
        // to 9.
        loadPdf("rfd0.pdf");


        // b0 is found by its resource name and hidden. The layout affichelec must define it, or
        // findViewById returns null and setVisibility throws.
        buttons[0] = findViewById(resources.getIdentifier("b0", "id", getPackageName()));
        buttons[0].setVisibility(View.INVISIBLE);



        // getExtras() must not be null; a missing "numex" reads as 0 and picks rc0.pdf. For
        // example, numex 7 loads "rc7.pdf". Any number outside 0 to 9 leaves rfd0.pdf as the only
        // document requested.
        int exerciseIndex = intent.getExtras().getInt("numex");
        switch (exerciseIndex) {
            case 0: loadPdf("rc0.pdf"); break;
            case 1: loadPdf("rc1.pdf"); break;
            case 2: loadPdf("rc2.pdf"); break;
            case 3: loadPdf("rc3.pdf"); break;
            case 4: loadPdf("rc4.pdf"); break;
            case 5: loadPdf("rc5.pdf"); break;
            case 6: loadPdf("rc6.pdf"); break;
            case 7: loadPdf("rc7.pdf"); break;
            case 8: loadPdf("rc8.pdf"); break;
            case 9: loadPdf("rc9.pdf"); break;
        }

    }
    /**
     * Releases the current renderer and descriptor, clears the page view and shows "0/0". It then
     * starts a thread running PdfLoadTask with this, 4 and fileName. The view reset needs the main
     * thread.
     */
    public final void loadPdf(String fileName) {
        // Each field is set to null only after its close succeeds. A failed close is logged, and
        // the field keeps its value.
        if (pdfRenderer != null) {
            try {
                pdfRenderer.close();
                pdfRenderer = null;
            } catch (Exception e) {
                Log.e("PDF_ERROR", "Erreur fermeture PdfRenderer: " + e.getMessage());
            }
        }
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
                fileDescriptor = null;
            } catch (IOException e) {
                Log.e("PDF_ERROR", "Erreur fermeture ParcelFileDescriptor: " + e.getMessage());
            }
        }

        // Resetting the view and counter before the load starts keeps the old page from showing
        // while the new document loads.
        pageContainer.removeAllViews();
        currentPage = 0;
        pageIndicator.setText("0/0");

        new Thread(new PdfLoadTask(this, 4, fileName)).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the shown document, as loadPdf does before the next one.
        PdfLoadTask.close(pdfRenderer, fileDescriptor);
    }

    public final File copyAssetToCache(String fileName) throws IOException {
        // The copy lives in the cache directory under the asset's name. A non-empty copy already
        // there is returned without opening the asset.
        File file = new File(getCacheDir(), fileName);

        if (file.exists() && file.length() > 0) {
            return file;
        }

        // The copy is written to a ".part" file and renamed only once complete, so an interrupted
        // copy is never reused as the cached one.
        File part = new File(getCacheDir(), fileName + ".part");
        // A missing asset throws IOException; both streams are closed on every path.
        try (InputStream is = getAssets().open(fileName);
             FileOutputStream fos = new FileOutputStream(part)) {

            byte[] buffer = new byte[1024];
            int read;

            // read returns -1 at the end of the stream. Data moves in chunks of at most 1024
            // bytes, so a 3000-byte asset takes writes of 1024, 1024 and 952.
            while ((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        }
        part.renameTo(file);

        return file;
    }
    /**
     * Same edge-to-edge setup as the other screens. It draws behind the system bars on API 30 and
     * up, and the root's bottom padding tracks the navigation bar height on every version.
     */
    public final void applySystemBarInsets() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);

            this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            Objects.requireNonNull(insetsController);
          SystemBarsHelper.configure(insetsController);

        }
        View rootView = findViewById(R.id.main);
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

    }


    public final void showCurrentPage() {
        // Clearing first leaves the container empty when the renderer is null or the page index is
        // out of range.
        pageContainer.removeAllViews();

        if (pdfRenderer != null && currentPage >= 0 && currentPage < pageCount) {
            try {
                PdfRenderer.Page page = pdfRenderer.openPage(currentPage);


                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Scale is screen width over page width. A 720-pixel screen and a 360 by 480 point
                // page give 2.0 and a 720 by 960 bitmap.
                float scale = (float) metrics.widthPixels / page.getWidth();
                int height = (int) (page.getHeight() * scale);

                Bitmap bitmap = Bitmap.createBitmap(
                        metrics.widthPixels,
                        height,
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(bitmap);
                // Painting white first keeps the page's blank areas from appearing transparent.
                canvas.drawColor(Color.WHITE);

                Matrix matrix = new Matrix();
                // The matrix applies the same scale on both axes, which preserves the page's
                // proportions.
                matrix.postScale(scale, scale);

                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                ZoomImageView imageView = new ZoomImageView(this);
                imageView.setImageBitmap(bitmap);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);

                pageContainer.addView(imageView);
                // The page is closed after rendering because PdfRenderer keeps only one page open
                // at a time.
                page.close();

                updateNavigation();
            } catch (Exception e) {
                Toast.makeText(this, "Erreur affichage page: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    public final void updateNavigation() {
        // Previous is enabled only past the first page and next only before the last. For 3 pages
        // at currentPage 2, previous is enabled, next is disabled at 0.5 opacity and the label
        // shows "3/3".
        previousButton.setEnabled(currentPage > 0);
        nextButton.setEnabled(currentPage < pageCount - 1);

        String indicatorText = String.format(Locale.getDefault(),
                "%d/%d",
                currentPage + 1,
                pageCount);
        pageIndicator.setText(indicatorText);

        previousButton.setAlpha(currentPage > 0 ? 1f : 0.5f);
        nextButton.setAlpha(currentPage < pageCount - 1 ? 1f : 0.5f);
    }

}
