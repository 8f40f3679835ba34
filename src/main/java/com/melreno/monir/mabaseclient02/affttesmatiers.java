/*
 * Displays one PDF from the app's assets, one page at a time. onCreate reads a subject number and
 * a chapter number from the launching intent, builds a file name from them and calls loadPdf.
 * loadPdf releases the open renderer and descriptor, resets the page view and hands the name to a
 * PdfLoadTask on a new thread. copyAssetToCache gives a file in the cache directory for an asset
 * name. showCurrentPage renders page currentPage into a zoomable image as wide as the screen, and
 * updateNavigation syncs the previous and next buttons and the "n/total" label. Those two buttons
 * are driven by AffPageNavListener with 0 and 1.
 */
package com.melreno.monir.mabaseclient02;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.content.Intent;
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
import app.ui.AffPageNavListener;
import app.ui.ZoomImageView;

public class affttesmatiers extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /**
     * Both stay -1 until onCreate reads the intent extras.
     */
    public int subjectIndex = -1;
    public int chapterIndex = -1;
    /**
     * Zero-based; the label shows currentPage + 1.
     */
    public int currentPage = 0;
    /**
     * 0 while no document is loaded. showCurrentPage draws only when 0 <= currentPage < pageCount.
     */
    public int pageCount = 0;

    public LinearLayout pageContainer;
    public Button previousButton;
    public Button nextButton;
    public TextView pageIndicator;

    /**
     * The renderer and descriptor of the open document. Both loadPdf and onDestroy close them.
     */
    public PdfRenderer pdfRenderer;
    public ParcelFileDescriptor fileDescriptor;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affaltrelecon);
        // Sets up the system bars before any view is looked up.
        applySystemBarInsets();

        Intent intent = getIntent();

        pageContainer = findViewById(R.id.lecon_content2);
        previousButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.prochine);
        pageIndicator = findViewById(R.id.ind_page);

        applySystemBarInsets();

        // 0 marks the previous-page button and 1 the next-page button for the shared listener
        // class.
        previousButton.setOnClickListener(new AffPageNavListener(this, 0));
        nextButton.setOnClickListener(new AffPageNavListener(this, 1));

        // rfd0.pdf is requested first. The switch below calls loadPdf again for subjects 0 to 9;
        // for any other subject number, rfd0.pdf is the only document requested.
        loadPdf("rfd0.pdf");

        // getExtras() must not be null; a missing key reads as 0. Example: nummatiers 5 with
        // numjiha 3 selects "math3.pdf". Subjects 7, 8 and 9 each load one fixed file and ignore
        // the chapter.
        subjectIndex = intent.getExtras().getInt("nummatiers");
        chapterIndex = intent.getExtras().getInt("numjiha");
        switch (subjectIndex) {
            case 0: loadPdf("ar" + chapterIndex + ".pdf"); break;
            case 1: loadPdf("ei" + chapterIndex + ".pdf"); break;
            case 2: loadPdf("hg" + chapterIndex + ".pdf"); break;
            case 3: loadPdf("fr" + chapterIndex + ".pdf"); break;
            case 4: loadPdf("svt" + chapterIndex + ".pdf"); break;
            case 5: loadPdf("math" + chapterIndex + ".pdf"); break;
            case 6: loadPdf("pc" + chapterIndex + ".pdf"); break;
            case 7: loadPdf("autres.pdf"); break;
            case 8: loadPdf("rc8.pdf");break;
            case 9: loadPdf("rc9.pdf");break;
        }


    }
    /**
     * Releases the current renderer and descriptor, clears the page view and shows "0/0". It then
     * starts a thread running PdfLoadTask with this, 1 and fileName. The view reset happens on the
     * calling thread, so call this from the main thread.
     */
    public final void loadPdf(String fileName) {
        // A field is set to null only when its close succeeds. A failed close is logged and the
        // field keeps its old value.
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

        // Clearing the container and the counter first means the previous document's page is not
        // left on screen while the new one loads.
        pageContainer.removeAllViews();
        currentPage = 0;
        pageIndicator.setText("0/0");

        new Thread(new PdfLoadTask(this, 1, fileName)).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the shown document, as loadPdf does before the next one.
        PdfLoadTask.close(pdfRenderer, fileDescriptor);
    }

    public final File copyAssetToCache(String fileName) throws IOException {
        // The cache copy takes the asset's own name. An existing non-empty copy is returned
        // without reading the asset, so a changed asset with the same name is not copied again.
        File file = new File(getCacheDir(), fileName);

        if (file.exists() && file.length() > 0) {
            return file;
        }

        // The copy is written to a ".part" file and renamed only once complete, so an interrupted
        // copy is never reused as the cached one.
        File part = new File(getCacheDir(), fileName + ".part");
        // Throws IOException if the asset is missing; both streams are closed either way.
        try (InputStream is = getAssets().open(fileName);
             FileOutputStream fos = new FileOutputStream(part)) {

            byte[] buffer = new byte[1024];
            int read;

            // The stream returns -1 at its end, which stops the loop. A 2500-byte asset is written
            // as 1024, 1024 and 452 bytes.
            while ((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        }
        part.renameTo(file);

        return file;
    }
    /**
     * Does the edge-to-edge setup and bottom navigation-bar padding of the other screens for this
     * activity. It needs setContentView first, since it looks up R.id.main.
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
        // The container is cleared before the checks, so a null renderer or an out-of-range page
        // leaves it empty.
        pageContainer.removeAllViews();

        if (pdfRenderer != null && currentPage >= 0 && currentPage < pageCount) {
            try {
                PdfRenderer.Page page = pdfRenderer.openPage(currentPage);


                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // The page is scaled to the screen width. A 1080-pixel-wide screen and a page 540
                // by 720 points give scale 2.0 and a 1080 by 1440 bitmap.
                float scale = (float) metrics.widthPixels / page.getWidth();
                int height = (int) (page.getHeight() * scale);

                Bitmap bitmap = Bitmap.createBitmap(
                        metrics.widthPixels,
                        height,
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(bitmap);
                // The bitmap is filled white first, so parts of the page that render nothing show
                // white instead of transparent.
                canvas.drawColor(Color.WHITE);

                Matrix matrix = new Matrix();
                // The same factor on both axes keeps the page's aspect ratio.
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
                // PdfRenderer allows one open page at a time, so this page must be closed before
                // the next openPage.
                page.close();

                updateNavigation();
            } catch (Exception e) {
                Toast.makeText(this, "Erreur affichage page: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    public final void updateNavigation() {
        // With 5 pages and currentPage 0, previous is disabled at half opacity, next is enabled
        // and the label reads "1/5". On the last page, currentPage 4, next is the one dimmed.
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
