/*
 * An ImageView zoomed by a two-finger pinch, with total zoom kept between 1x and 4x. Every touch
 * goes to the ScaleGestureDetector and onTouchEvent always returns true, so the view takes all
 * touches and has no drag or pan.
 */
package com.obvetro.gzshuiyinxiangji.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 双指缩放的图片
 */
public class ZoomImageView extends AppCompatImageView {
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Total zoom relative to the starting matrix; it is reset only when a new view is made.
     */
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The clamp limits the step: at scale 3.5 with a pinch factor of 1.5, the target
                // is 4, so the matrix grows by 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                setScaleType(ScaleType.MATRIX);
                // Starts from the current image matrix so each step builds on the zoom so far;
                // MATRIX scale type makes the view apply that matrix.
                zoomMatrix.set(getImageMatrix());
                zoomMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
