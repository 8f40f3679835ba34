/*
 * Applies pinch zoom to a ZoomImageView. It clamps the requested scale between minScale and
 * maxScale, scales the matrix about the pinch focus point, then clamps the translation and applies
 * the matrix.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView imageView;

    public ZoomScaleListener(ZoomImageView zoomImageView) {
        this.imageView = zoomImageView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        ZoomImageView zoomImageView = this.imageView;
        float newScale = zoomImageView.scale * scaleFactor;
        float minScale = zoomImageView.minScale;
        if (newScale < minScale) {
            newScale = minScale;
        }
        float maxScale = zoomImageView.maxScale;
        if (newScale > maxScale) {
            newScale = maxScale;
        }
        // Apply only the part of the factor that stays within the scale limits
        float appliedFactor = newScale / zoomImageView.scale;
        zoomImageView.matrix.postScale(appliedFactor, appliedFactor, detector.getFocusX(), detector.getFocusY());
        // Stored after postScale so that the division above used the old scale.
        zoomImageView.scale = newScale;
        ZoomImageView.clampTranslation(zoomImageView);
        zoomImageView.setImageMatrix(zoomImageView.matrix);
        return true;
    }
}
