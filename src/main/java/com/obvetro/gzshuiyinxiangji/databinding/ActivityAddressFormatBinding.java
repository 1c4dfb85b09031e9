/*
 * Holds typed references to the views of the activity_address_format layout, so callers can reach
 * them without looking them up by ID. Both inflate overloads build the layout and hand its root to
 * bind. bind finds sixteen child views by ID and builds the binding only when every one exists;
 * otherwise it throws. The fields are final and set only in the private constructor, so a binding
 * never holds a partial set of views.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ActivityAddressFormatBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be a RelativeLayout,
   * or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFormat1;

  @NonNull
  public final ImageView ivFormat2;

  @NonNull
  public final ImageView ivFormat3;

  @NonNull
  public final ImageView ivFormat4;

  @NonNull
  public final LinearLayout llFormat1;

  @NonNull
  public final LinearLayout llFormat2;

  @NonNull
  public final LinearLayout llFormat3;

  @NonNull
  public final LinearLayout llFormat4;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvFormat1;

  @NonNull
  public final TextView tvFormat2;

  @NonNull
  public final TextView tvFormat3;

  @NonNull
  public final TextView tvFormat4;

  @NonNull
  public final TextView tvMid;

  /**
   * Private: bind is the only caller, and it passes a view for every argument only after all
   * sixteen lookups succeed.
   */
  private ActivityAddressFormatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivBack, @NonNull ImageView ivFormat1,
      @NonNull ImageView ivFormat2, @NonNull ImageView ivFormat3, @NonNull ImageView ivFormat4,
      @NonNull LinearLayout llFormat1, @NonNull LinearLayout llFormat2,
      @NonNull LinearLayout llFormat3, @NonNull LinearLayout llFormat4,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvFormat1, @NonNull TextView tvFormat2,
      @NonNull TextView tvFormat3, @NonNull TextView tvFormat4, @NonNull TextView tvMid) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivFormat1 = ivFormat1;
    this.ivFormat2 = ivFormat2;
    this.ivFormat3 = ivFormat3;
    this.ivFormat4 = ivFormat4;
    this.llFormat1 = llFormat1;
    this.llFormat2 = llFormat2;
    this.llFormat3 = llFormat3;
    this.llFormat4 = llFormat4;
    this.rlBack = rlBack;
    this.tvFormat1 = tvFormat1;
    this.tvFormat2 = tvFormat2;
    this.tvFormat3 = tvFormat3;
    this.tvFormat4 = tvFormat4;
    this.tvMid = tvMid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same view that was given to bind; callers put it on screen or into a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityAddressFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching and adds the view by hand afterwards. With
    // attachment, the inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_address_format, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressFormatBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing
    // resource, which skips the constructor call.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of ID, so if several views are missing, the first in
      // this order is reported. For example, with both iv_format2 and tv_mid absent, the error
      // names iv_format2.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_format1;
      ImageView ivFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat1 == null) {
        break missingId;
      }

      id = R.id.iv_format2;
      ImageView ivFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat2 == null) {
        break missingId;
      }

      id = R.id.iv_format3;
      ImageView ivFormat3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat3 == null) {
        break missingId;
      }

      id = R.id.iv_format4;
      ImageView ivFormat4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat4 == null) {
        break missingId;
      }

      id = R.id.ll_format1;
      LinearLayout llFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (llFormat1 == null) {
        break missingId;
      }

      id = R.id.ll_format2;
      LinearLayout llFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (llFormat2 == null) {
        break missingId;
      }

      id = R.id.ll_format3;
      LinearLayout llFormat3 = ViewBindings.findChildViewById(rootView, id);
      if (llFormat3 == null) {
        break missingId;
      }

      id = R.id.ll_format4;
      LinearLayout llFormat4 = ViewBindings.findChildViewById(rootView, id);
      if (llFormat4 == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_format1;
      TextView tvFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat1 == null) {
        break missingId;
      }

      id = R.id.tv_format2;
      TextView tvFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat2 == null) {
        break missingId;
      }

      id = R.id.tv_format3;
      TextView tvFormat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat3 == null) {
        break missingId;
      }

      id = R.id.tv_format4;
      TextView tvFormat4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat4 == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found.
      return new ActivityAddressFormatBinding((RelativeLayout) rootView, adContainer, ivBack,
          ivFormat1, ivFormat2, ivFormat3, ivFormat4, llFormat1, llFormat2, llFormat3, llFormat4,
          rlBack, tvFormat1, tvFormat2, tvFormat3, tvFormat4, tvMid);
    }
    // getResourceName gives the full package:type/entry name; a missing tv_mid is reported with an
    // ending of id/tv_mid.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception passes out of bind and out of either inflate overload, so a layout
    // that lacks any view fails at once instead of leaving null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
