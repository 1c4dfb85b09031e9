/*
 * Holds typed references to the eight child views of the activity_address_list layout, which has a
 * RelativeLayout root. inflate builds the layout and calls bind. bind looks up each view by ID and
 * builds the binding only if all of them exist, throwing with the first missing ID otherwise.
 * Every field is final and non-null once construction succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShuaxin;

  @NonNull
  public final LinearLayout llMid;

  /**
   * The field name follows the ID ll_shauxin exactly, so both the layout and callers must use that
   * spelling.
   */
  @NonNull
  public final LinearLayout llShauxin;

  @NonNull
  public final LinearLayout llShezhi;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view.
   */
  private ActivityAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivBack, @NonNull ImageView ivShuaxin,
      @NonNull LinearLayout llMid, @NonNull LinearLayout llShauxin, @NonNull LinearLayout llShezhi,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivShuaxin = ivShuaxin;
    this.llMid = llMid;
    this.llShauxin = llShauxin;
    this.llShezhi = llShezhi;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out here with id holding the missing resource, skipping the
    // constructor.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookups run alphabetically by ID, so when iv_shuaxin and recycler_view are both
      // missing, iv_shuaxin is the one reported.
      id = R.id.iv_shuaxin;
      ImageView ivShuaxin = ViewBindings.findChildViewById(rootView, id);
      if (ivShuaxin == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_shauxin;
      LinearLayout llShauxin = ViewBindings.findChildViewById(rootView, id);
      if (llShauxin == null) {
        break missingId;
      }

      id = R.id.ll_shezhi;
      LinearLayout llShezhi = ViewBindings.findChildViewById(rootView, id);
      if (llShezhi == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityAddressListBinding((RelativeLayout) rootView, adContainer, ivBack,
          ivShuaxin, llMid, llShauxin, llShezhi, recyclerView, rlBack);
    }
    // This resolves the numeric ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
