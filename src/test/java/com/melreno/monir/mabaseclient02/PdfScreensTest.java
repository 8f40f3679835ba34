/*
 * Robolectric tests of the two PDF screens, run on real PDF assets through a PdfRenderer shadow
 * backed by PDFBox. PdfLoadTask loads on another thread and posts back, so awaitLoads sleeps and
 * idles the main looper until the page indicator leaves 0/0 or a given condition holds. shownFile
 * identifies the document by the first word of its text, which each asset is expected to begin
 * with its own name. assertPaging checks the two-page navigation shared by both screens, and the
 * last test covers the cache reuse of copyAssetToCache.
 */
package com.melreno.monir.mabaseclient02;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.ZoomImageView;
import stubs.ShadowPdfRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {

    @Test
    public void subjectPagesShowTheChapterFileAndPageThroughIt() throws Exception {
        // Subject 5 of chapter 2 is expected to open math2.pdf.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("nummatiers", 5).putExtra("numjiha", 2);
        affttesmatiers screen = Robolectric.buildActivity(affttesmatiers.class, intent).setup().get();
        // () -> false leaves the wait to the page indicator alone.
        awaitLoads(screen.pageIndicator, () -> false);
        assertEquals("math2.pdf", shownFile(screen.pdfRenderer));
        assertTrue(screen.pageContainer.getChildAt(0) instanceof ZoomImageView);
        assertPaging(screen.previousButton, screen.nextButton, screen.pageIndicator);
    }

    @Test
    public void exercisePagesShowTheirFileAndPageThroughIt() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("numex", 3);
        leconecrit screen = Robolectric.buildActivity(leconecrit.class, intent).setup().get();
        awaitLoads(screen.pageIndicator, () -> false);
        assertEquals("rc3.pdf", shownFile(screen.pdfRenderer));
        assertEquals(View.INVISIBLE, screen.buttons[0].getVisibility());
        assertPaging(screen.previousButton, screen.nextButton, screen.pageIndicator);
    }

    @Test
    public void missingFileShowsAnErrorAndTheScreenStaysUsable() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("nummatiers", 0).putExtra("numjiha", 12);
        affttesmatiers screen = Robolectric.buildActivity(affttesmatiers.class, intent).setup().get();
        // A failed load never moves the indicator off 0/0, so the toast is what ends the wait.
        awaitLoads(screen.pageIndicator, () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ar12.pdf"));
        assertFalse(ShadowLog.getLogsForTag("PDF_ERROR").isEmpty());
        // rfd0.pdf was asked for before ar12.pdf, so it is dropped.
        assertNull(screen.pdfRenderer);
        screen.nextButton.performClick();
        // With no renderer, paging does nothing and the indicator stays at 0/0.
        assertEquals("0/0", screen.pageIndicator.getText().toString());
    }

    @Test
    public void copyAssetToCacheReusesANonEmptyCachedCopy() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("numex", 0);
        leconecrit screen = Robolectric.buildActivity(leconecrit.class, intent).setup().get();
        File cached = new File(screen.getCacheDir(), "autres.pdf");
        // The content "cached" cannot come from the asset, so reading it back proves the existing
        // non-empty file was returned without a new copy.
        Files.write(cached.toPath(), "cached".getBytes(StandardCharsets.US_ASCII));
        File file = screen.copyAssetToCache("autres.pdf");
        assertEquals("cached", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
    }

    private static void assertPaging(Button back, Button next, TextView indicator) {
        assertEquals("1/2", indicator.getText().toString());
        assertFalse(back.isEnabled());
        // A disabled button is dimmed to half opacity.
        assertEquals(0.5f, back.getAlpha(), 0f);
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals("2/2", indicator.getText().toString());
        assertFalse(next.isEnabled());
        assertEquals(0.5f, next.getAlpha(), 0f);
        next.performClick();
        // A click past the last page leaves 2/2, and below, a click before the first page leaves
        // 1/2.
        assertEquals("2/2", indicator.getText().toString());
        back.performClick();
        assertEquals("1/2", indicator.getText().toString());
        back.performClick();
        assertEquals("1/2", indicator.getText().toString());
    }

    private static String shownFile(Object renderer) throws Exception {
        // Shadow.extract returns the ShadowPdfRenderer behind the real renderer. The first
        // space-separated word of the document's text names the file.
        String text = new PDFTextStripper().getText(((ShadowPdfRenderer) Shadow.extract(renderer)).document);
        return text.trim().split(" ")[0];
    }

    /** Runs the main looper until a page is shown or done says so, then a little longer for the other load. */
    private static void awaitLoads(TextView indicator, java.util.function.BooleanSupplier done) throws Exception {
        // At most 500 rounds of 10 ms, about 5 s, so a load that never ends fails the assertions
        // instead of hanging the test.
        for (int i = 0; i < 500 && "0/0".equals(indicator.getText().toString()) && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 20 more rounds, about 200 ms, let the superseded load post back too, so that, for
        // example, the rfd0.pdf load is closed before the checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
