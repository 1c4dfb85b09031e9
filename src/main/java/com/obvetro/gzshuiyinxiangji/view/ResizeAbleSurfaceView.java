/*
 * SurfaceView whose measured size can be forced. Until resize is called it measures normally;
 * after that onMeasure reports the stored size whatever the parent allows, and the surface buffer
 * is fixed to the same size.
 */
package com.obvetro.gzshuiyinxiangji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 可变化的surface View
 */

public class ResizeAbleSurfaceView extends SurfaceView {

    /**
     * -1 means no size has been forced yet.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (-1 != mWidth && -1 != mHeight) {
            setMeasuredDimension(mWidth, mHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * requestLayout makes onMeasure run again with the new size.
     */
    public void resize(int width, int height){
        this.mWidth = width;
        this.mHeight = height;
        getHolder().setFixedSize(width, height);
        requestLayout();
        invalidate();
    }

}
