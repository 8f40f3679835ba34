// Stand-in for android.graphics.pdf.PdfRenderer.Page, which does not run under Robolectric: a
// Robolectric shadow, registered in robolectric.properties, that draws the page with Apache PDFBox.
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private PDDocument document;
    private int index;
    private PDRectangle box;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
        this.index = index;
        this.box = document.getPage(index).getMediaBox();
    }

    /** The width in points, as PdfRenderer gives it. */
    @Implementation
    protected int getWidth() {
        return (int) box.getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) box.getHeight();
    }

    /** Draws the page into destination through the transform's scale and translation. */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
        // destClip and renderMode are ignored and transform must not be null. PdfRenderer.Page
        // instead clips, checks the mode and fits the page to the bitmap when the transform is
        // null.
        float[] values = new float[9];
        transform.getValues(values);
        int width = destination.getWidth();
        int height = destination.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // PDFBox clears the page to the background first: leave what is under the page as it is.
        graphics.setBackground(new java.awt.Color(0, 0, 0, 0));
        graphics.translate(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        new PDFRenderer(document).renderPageToGraphics(index, graphics, values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
        graphics.dispose();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        new Canvas(destination).drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), 0, 0, null);
    }

    /**
     * This does nothing, whereas PdfRenderer.Page.close releases the page so that another one can
     * be opened.
     */
    @Implementation
    protected void close() {
    }
}
