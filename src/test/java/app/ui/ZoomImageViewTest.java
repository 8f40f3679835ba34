/*
 * Robolectric tests of ZoomImageView's transformation matrix. Each test starts from a 200x100
 * bitmap fitted into a 400x400 view (400/200 gives scale 2, and (400 − 200)/2 gives y 100). The
 * tests then call the gesture listeners directly: pinches go through ZoomScaleListener.onScale
 * with a detector whose factor and focus are fixed, and drags and double taps go through
 * PanGestureListener. Each check reads the scale and translation back from view.matrix.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.melreno.monir.mabaseclient02.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A 200x100 page in a 400x400 view: fit scale 2, centred at y 100. */
@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {
    private ZoomImageView view;

    @Before
    public void fit() {
        view = new ZoomImageView(Robolectric.buildActivity(MainActivity.class).setup().get());
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        assertMatrix(2f, 0f, 100f);
    }

    @Test
    public void pinchIsClampedBetweenFitAndThreeTimes() {
        // 2 × 10 would give 20, which is clamped to 3.
        pinch(10f);
        assertEquals(3f, view.scale, 0f);
        // 600x300 in 400x400 may only move y between 0 and 100.
        assertMatrix(3f, 0f, 100f);
        // 3 × 0.01 would give 0.03, which is clamped up to the fit scale 2.
        pinch(0.01f);
        assertEquals(2f, view.scale, 0f);
        assertEquals(2f, matrixValues()[Matrix.MSCALE_X], 1e-4f);
    }

    @Test
    public void dragPansOnlyWhenZoomedAndStopsAtEachEdge() {
        PanGestureListener pan = new PanGestureListener(view);
        // At the fit scale a drag leaves the matrix exactly as fitted.
        pan.onScroll(null, null, 50f, 50f);
        assertMatrix(2f, 0f, 100f);
        // A factor of 1.5 on the fit scale 2 gives the maximum, 3.
        pinch(1.5f);
        // 600x300 in 400x400: x from -200 to 0, y from 0 to 100.
        pan.onScroll(null, null, -1000f, -1000f);
        // Negative scroll distances push the page right and down, so the offsets stop at their
        // maxima, x 0 and y 100; the positive distances below stop them at the minima, −200 and 0.
        assertMatrix(3f, 0f, 100f);
        pan.onScroll(null, null, 1000f, 1000f);
        assertMatrix(3f, -200f, 0f);
    }

    @Test
    public void doubleTapFitsAgain() {
        pinch(1.5f);
        // The tap event is passed as null, so this test relies on onDoubleTap not reading it.
        new PanGestureListener(view).onDoubleTap(null);
        assertEquals(2f, view.scale, 0f);
        assertMatrix(2f, 0f, 100f);
    }

    private void pinch(float factor) {
        // Overriding the factor and focus makes onScale see exactly factor around the point (0,
        // 0). The second ZoomScaleListener only satisfies the detector's constructor.
        new ZoomScaleListener(view).onScale(new ScaleGestureDetector(view.getContext(), new ZoomScaleListener(view)) {
            @Override
            public float getScaleFactor() {
                return factor;
            }

            @Override
            public float getFocusX() {
                return 0f;
            }

            @Override
            public float getFocusY() {
                return 0f;
            }
        });
    }

    private float[] matrixValues() {
        float[] values = new float[9];
        view.matrix.getValues(values);
        return values;
    }

    /**
     * Only MSCALE_X is checked for the scale. The tolerances of 1e-4 and 1e-3 absorb float error
     * from the matrix arithmetic.
     */
    private void assertMatrix(float scale, float x, float y) {
        float[] values = matrixValues();
        assertEquals(scale, values[Matrix.MSCALE_X], 1e-4f);
        assertEquals(x, values[Matrix.MTRANS_X], 1e-3f);
        assertEquals(y, values[Matrix.MTRANS_Y], 1e-3f);
    }
}
