/*
 * An image view that can be pinch-zoomed, panned and reset to fit. Touch events go to a
 * ScaleGestureDetector and a GestureDetector, whose listeners change scale and the matrix, call
 * clampTranslation, and then set the matrix. resetToFit recomputes the fitted scale whenever the
 * view size or the bitmap changes, and it does nothing until both are known. The scale field is
 * updated alongside the matrix, and the bounds checks depend on the two staying in step.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ZoomImageView extends AppCompatImageView {
    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    public final Matrix matrix;
    public float scale;
    /**
     * Starts at 0.8 but is replaced by the fit scale on each completed resetToFit, so zooming out
     * stops at the fitted size.
     */
    public float minScale;
    /**
     * Upper zoom limit enforced by ZoomScaleListener.
     */
    public final float maxScale;
    /**
     * Scratch buffer for Matrix.getValues; index 2 holds the x translation and index 5 the y
     * translation.
     */
    public final float[] matrixValues;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ZoomImageView(androidx.appcompat.app.AppCompatActivity context) {
        super(context);
        this.matrix = new Matrix();
        this.scale = 1.0f;
        this.minScale = 0.8f;
        this.maxScale = 3.0f;
        this.matrixValues = new float[9];
        // The MATRIX scale type makes the view draw with the image matrix set here instead of
        // doing its own fitting.
        setScaleType(ImageView.ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        this.gestureDetector = new GestureDetector(context, new PanGestureListener(this));
    }

    // Shifts the matrix so the image does not leave the view bounds
    public static void clampTranslation(ZoomImageView zoomImageView) {
        zoomImageView.matrix.getValues(zoomImageView.matrixValues);
        float transX = zoomImageView.matrixValues[2];
        float transY = zoomImageView.matrixValues[5];
        float width = zoomImageView.viewWidth;
        float scaledWidth = zoomImageView.getScaledWidth();
        // If the scaled image is narrower than the view, translation may range from 0 to the spare
        // width; if it is wider, from the negative overflow to 0, so no gap opens at an edge.
        // Example: view 1000 and scaled width 1500 give minX -500 and maxX 0, so transX 40 is
        // moved by -40.
        float minX = scaledWidth <= width ? 0.0f : width - scaledWidth;
        float maxX = scaledWidth <= width ? width - scaledWidth : 0.0f;
        float deltaX = transX < minX ? minX - transX : transX > maxX ? maxX - transX : 0.0f;
        float height = zoomImageView.viewHeight;
        float scaledHeight = zoomImageView.getScaledHeight();
        float minY = scaledHeight <= height ? 0.0f : height - scaledHeight;
        float maxY = scaledHeight <= height ? height - scaledHeight : 0.0f;
        float deltaY = transY < minY ? minY - transY : transY > maxY ? maxY - transY : 0.0f;
        if (deltaX != 0.0f || deltaY != 0.0f) {
            zoomImageView.matrix.postTranslate(deltaX, deltaY);
        }
    }

    private final float getScaledHeight() {
        // Uses the scale field, not the matrix, so the result is correct only while scale matches
        // the matrix.
        return this.imageHeight * this.scale;
    }

    private final float getScaledWidth() {
        return this.imageWidth * this.scale;
    }

    public final void resetToFit() {
        // Without both sizes the ratios below cannot be formed, so the call waits until both
        // onSizeChanged and setImageBitmap have supplied them.
        if (this.imageWidth == 0 || this.imageHeight == 0 || this.viewWidth == 0 || this.viewHeight == 0) {
            return;
        }
        this.matrix.reset();
        int width = this.viewWidth;
        float widthRatio = (float) width / this.imageWidth;
        int height = this.viewHeight;
        // Example: a 1080x1920 view and a 2000x1000 image give ratios 0.54 and 1.92, so fitScale
        // is 0.54. The scaled 1080x540 image is then centred with a y offset of 690.
        float fitScale = Math.min(widthRatio, (float) height / this.imageHeight);
        this.minScale = fitScale;
        this.scale = fitScale;
        this.matrix.postScale(fitScale, fitScale);
        this.matrix.postTranslate((width - (this.imageWidth * fitScale)) / 2.0f, (height - (fitScale * this.imageHeight)) / 2.0f);
        setImageMatrix(this.matrix);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        resetToFit();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override // android.widget.ImageView
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (bitmap != null) {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
            resetToFit();
        }
    }
}
