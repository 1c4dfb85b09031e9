/*
 * Hosts a bottom sheet inflated from a layout resource inside this coordinator layout. The sheet
 * starts hidden. show() makes the peek height the full display height and collapses the sheet, so
 * the whole sheet shows, and hide() hides it again. The inflated top and content containers are
 * public fields so callers can fill them.
 */
package com.obvetro.gzshuiyinxiangji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obvetro.gzshuiyinxiangji.R;

public class BottomSheetLayout extends CoordinatorLayout
{

    public Context             context;
    public View                rootView;
    private CoordinatorLayout  coordLayout;
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private RelativeLayout         behaviorRl;
    public FrameLayout             topFl;
    public LinearLayout            contentFl;

    public BottomSheetLayout(Context context)
    {
        super(context);
        initView(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        // Inflating with this view as root attaches the layout to it, so rootView is this same
        // view.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_layout, this);
        coordLayout = rootView.findViewById(R.id.coordinatorlayout);
        behaviorRl = rootView.findViewById(R.id.rl_behavior);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's parent is a
        // CoordinatorLayout that gives it a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(behaviorRl);
        // A peek height of zero makes the collapsed state show nothing, and the sheet then moves
        // on to hidden.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);// 默认隐藏
        topFl = rootView.findViewById(R.id.fl_top);
        contentFl = rootView.findViewById(R.id.fl_content);
    }

    public void hide(){
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void show(){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // With the peek height equal to the display height, for example 2340 pixels, collapsing
        // shows the whole sheet up to the screen height.
        bottomSheetBehavior.setPeekHeight(dm.heightPixels );
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


}
