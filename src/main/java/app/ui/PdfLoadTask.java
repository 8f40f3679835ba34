/*
 * Runs a PDF load on a worker thread and hands the result back on the UI thread. run copies the
 * asset through the screen's copyAssetToCache, opens the copy and builds a PdfRenderer, then posts
 * show. show stores the descriptor, renderer and page count on the screen and calls
 * showCurrentPage. The static latestRequest map is the state shared by all tasks: each constructor
 * overwrites its activity's entry, and show and the error toast act only while the entry still
 * points at their own task. Every path that does not give the renderer to the screen closes it
 * through close.
 */
package app.ui;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melreno.monir.mabaseclient02.affttesmatiers;
import com.melreno.monir.mabaseclient02.leconecrit;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a PDF asset off the main thread for affttesmatiers (which 1) or leconecrit (which 4): it
 * copies the asset to the cache, opens it read-only and hands the renderer to the screen, which
 * shows its first page on the UI thread. Only the screen's latest request is shown: a load that
 * ends after a newer request, or after the screen is destroyed, is closed and dropped.
 */
public final class PdfLoadTask implements Runnable {
    // Written and read on the main thread only: loadPdf builds each PdfLoadTask there, and the
    // results are handed over there.
    private static final Map<AppCompatActivity, PdfLoadTask> latestRequest = new WeakHashMap<>();

    public final AppCompatActivity activity;
    /**
     * 1 selects affttesmatiers and any other value selects leconecrit, so the activity must be of
     * the matching class or the cast fails.
     */
    public final int which;
    public final String fileName;

    public PdfLoadTask(AppCompatActivity activity, int which, String fileName) {
        this.activity = activity;
        this.which = which;
        this.fileName = fileName;
        // Registering here, not in run, makes the most recently constructed task the winner even
        // when an older one finishes later. An earlier task for the same activity is superseded at
        // this point. The map holds its keys weakly, so a dead activity's entry can disappear.
        latestRequest.put(activity, this);
    }

    @Override
    public void run() {
        // Declared outside the try so the catch can close a descriptor that opened before the
        // PdfRenderer constructor failed.
        ParcelFileDescriptor descriptor = null;
        try {
            File file = which == 1
                    ? ((affttesmatiers) activity).copyAssetToCache(fileName)
                    : ((leconecrit) activity).copyAssetToCache(fileName);
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(descriptor);
            // descriptor is assigned twice, so it is not effectively final and the lambda cannot
            // capture it; this copy can be captured.
            ParcelFileDescriptor opened = descriptor;
            // From here show owns the renderer and descriptor: it either stores them on the screen
            // or closes them.
            activity.runOnUiThread(() -> show(renderer, opened));
        } catch (Exception e) {
            Log.e("PDF_ERROR", "Erreur ouverture PDF " + fileName + ": " + e.getMessage(), e);
            // A failure here came before or inside the PdfRenderer constructor, so only the
            // descriptor can be open; it is still null when the copy or the open failed.
            close(null, descriptor);
            activity.runOnUiThread(() -> {
                // This check runs on the UI thread, like every other access to latestRequest, so a
                // superseded load fails with only its log line.
                if (latestRequest.get(activity) == this) {
                    Toast.makeText(activity, "Erreur ouverture PDF " + fileName + ": " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void show(PdfRenderer renderer, ParcelFileDescriptor descriptor) {
        // For example, if a screen asks for rfd0.pdf and then ar12.pdf, the map holds the ar12
        // task when rfd0's renderer arrives, so rfd0 is closed here and the screen's pdfRenderer
        // stays null. The same happens if the screen was destroyed while the load ran.
        if (latestRequest.get(activity) != this || activity.isDestroyed()) {
            close(renderer, descriptor);
            return;
        }
        if (which == 1) {
            affttesmatiers screen = (affttesmatiers) activity;
            screen.fileDescriptor = descriptor;
            screen.pdfRenderer = renderer;
            // All three fields are set before showCurrentPage, which runs last.
            screen.pageCount = renderer.getPageCount();
            screen.showCurrentPage();
        } else {
            leconecrit screen = (leconecrit) activity;
            screen.fileDescriptor = descriptor;
            screen.pdfRenderer = renderer;
            screen.pageCount = renderer.getPageCount();
            screen.showCurrentPage();
        }
    }

    /**
     * Closes the renderer before its descriptor, and either may be null. A failure is logged and
     * swallowed. Both closes share one try, so if renderer.close throws, the descriptor is left
     * open.
     */
    public static void close(PdfRenderer renderer, ParcelFileDescriptor descriptor) {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception e) {
            Log.e("PDF_ERROR", "Erreur fermeture PDF: " + e.getMessage());
        }
    }
}
