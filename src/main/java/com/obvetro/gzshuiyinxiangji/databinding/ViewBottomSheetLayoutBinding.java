/*
 * Inflates the view_bottom_sheet_layout layout and exposes its CoordinatorLayout root as final
 * fields, plus eight descendant views: a LinearLayout, a FrameLayout, three ImageViews and three
 * RelativeLayouts. Unlike the other fields, coordinatorlayout is not looked up: bind takes the
 * root itself for it, so it cannot be reported missing and refers to the same object as getRoot().
 * The other eight are found one by one under the root, and the first absent one stops binding with
 * an exception.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ViewBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  /**
   * Typed as LinearLayout; bind assigns the fl_content lookup to this type, so the view with that
   * id must be a LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final RelativeLayout rlBehavior;

  @NonNull
  public final RelativeLayout rlTitle1;

  @NonNull
  public final RelativeLayout rlTitle2;

  private ViewBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorlayout, @NonNull LinearLayout flContent,
      @NonNull FrameLayout flTop, @NonNull ImageView ivClose, @NonNull ImageView ivHide,
      @NonNull ImageView ivShow, @NonNull RelativeLayout rlBehavior, @NonNull RelativeLayout rlTitle1,
      @NonNull RelativeLayout rlTitle2) {
    this.rootView = rootView;
    this.coordinatorlayout = coordinatorlayout;
    this.flContent = flContent;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.ivHide = ivHide;
    this.ivShow = ivShow;
    this.rlBehavior = rlBehavior;
    this.rlTitle1 = rlTitle1;
    this.rlTitle2 = rlTitle2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;

      // Eight lookups follow in a fixed order, fl_content through rl_title2; if fl_top and iv_hide
      // were both absent, the break after fl_top would leave its id in id, and iv_hide would never
      // be checked.
      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.rl_behavior;
      RelativeLayout rlBehavior = ViewBindings.findChildViewById(rootView, id);
      if (rlBehavior == null) {
        break missingId;
      }

      id = R.id.rl_title1;
      RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle1 == null) {
        break missingId;
      }

      id = R.id.rl_title2;
      RelativeLayout rlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle2 == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed along with coordinatorlayout, so both
      // fields hold the same view.
      return new ViewBottomSheetLayoutBinding((CoordinatorLayout) rootView, coordinatorlayout,
          flContent, flTop, ivClose, ivHide, ivShow, rlBehavior, rlTitle1, rlTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
