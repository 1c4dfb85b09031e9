/*
 * Binds the activity_video_play layout to a holder of its RelativeLayout root and five child
 * views. inflate builds a new view tree from the layout and passes it to bind. bind takes an
 * existing tree, looks up each required ID in a fixed order and wraps the views it finds. bind
 * stops at the first ID it cannot find, turns it into its resource name and throws a
 * NullPointerException. A layout edit that drops or renames one of these IDs therefore fails on
 * the first bind, not later as a null field.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivXiangce;

  @NonNull
  public final LinearLayout llFenxiang;

  @NonNull
  public final LinearLayout llShanchu;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to build a holder, and every field it sets has already been
   * found and is non-null.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivXiangce, @NonNull LinearLayout llFenxiang, @NonNull LinearLayout llShanchu, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivXiangce = ivXiangce;
    this.llFenxiang = llFenxiang;
    this.llShanchu = llShanchu;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, so a null parent works
    // only when attachToParent is false; with true and no parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the ID that was not found, and skips the
    // return. Control falls to the code that reports that ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_xiangce;
      ImageView ivXiangce = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce == null) {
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivBack, ivXiangce, llFenxiang, llShanchu, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
