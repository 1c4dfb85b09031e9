/*
 * Binds the activity_image_preview layout to one object that holds a typed, non-null reference to
 * each of seven views in it. The inflate overloads create the layout and hand its root to bind,
 * and bind also accepts a root inflated elsewhere. bind looks every view up by id and only then
 * calls the private constructor, so a finished instance never has an empty field. If any lookup
 * fails, binding stops with a NullPointerException naming the resource, and getRoot returns the
 * RelativeLayout under which the fields were found.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.view.ZoomImageView;

@SuppressWarnings("ClassCanBeRecord")
public final class ActivityImagePreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the public fields all point at views beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ZoomImageView ivImg;

  @NonNull
  public final ImageView ivXiangce;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFenxiang;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ZoomImageView ivImg, @NonNull ImageView ivXiangce, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFenxiang, @NonNull LinearLayout llShanchu,
      @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivXiangce = ivXiangce;
    this.llBottom = llBottom;
    this.llFenxiang = llFenxiang;
    this.llShanchu = llShanchu;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // must receive that root; parent still shapes its layout params. Attaching needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ZoomImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_xiangce;
      ImageView ivXiangce = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_fenxiang;
      LinearLayout llFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (llFenxiang == null) {
        break missingId;
      }

      id = R.id.ll_shanchu;
      LinearLayout llShanchu = ViewBindings.findChildViewById(rootView, id);
      if (llShanchu == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, ivBack, ivImg, ivXiangce,
          llBottom, llFenxiang, llShanchu, rlBack);
    }
    // getResourceName yields a name of the form package:id/entry; for example, it ends in
    // id/iv_back when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
