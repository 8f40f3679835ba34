/*
 * Turns double taps and drags on a ZoomImageView into view changes: a double tap returns the image
 * to its fitted size and position, and a drag pans it only while it is zoomed in past minScale.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PanGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView imageView;

    public PanGestureListener(ZoomImageView zoomImageView) {
        this.imageView = zoomImageView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        ZoomImageView zoomImageView = this.imageView;
        // resetToFit sets scale itself once both sizes are known; this assignment still applies
        // when resetToFit returns early because a size is 0.
        zoomImageView.scale = zoomImageView.minScale;
        zoomImageView.resetToFit();
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ZoomImageView zoomImageView = this.imageView;
        if (zoomImageView.scale > zoomImageView.minScale) {
            // Scroll distances run opposite to the finger, so negating them makes the image follow
            // the finger. The clamp then pulls it back inside the view before the matrix is
            // applied.
            zoomImageView.matrix.postTranslate(-distanceX, -distanceY);
            ZoomImageView.clampTranslation(zoomImageView);
            zoomImageView.setImageMatrix(zoomImageView.matrix);
        }
        return true;
    }
}
