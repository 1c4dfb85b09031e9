/*
 * Inflates the item_address layout and exposes its LinearLayout root as final fields, together
 * with one ImageView, one nested LinearLayout and two TextViews. A caller gets an instance from
 * inflate, which inflates and then binds, or from bind on an existing view tree. bind fails with
 * an exception naming the first absent view rather than returning partial references.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTouxuan;

  @NonNull
  public final LinearLayout llShezhi;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTouxuan,
      @NonNull LinearLayout llShezhi, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2) {
    this.rootView = rootView;
    this.ivTouxuan = ivTouxuan;
    this.llShezhi = llShezhi;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the returned root is left unattached and its layout params are not
   * built from any parent.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_touxuan, ll_shezhi, tv_address1 and tv_address2 in that order among the
   * descendants of rootView, not the root itself; the order decides which id is reported when
   * several are absent.
   */
  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_touxuan;
      ImageView ivTouxuan = ViewBindings.findChildViewById(rootView, id);
      if (ivTouxuan == null) {
        break missingId;
      }

      id = R.id.ll_shezhi;
      LinearLayout llShezhi = ViewBindings.findChildViewById(rootView, id);
      if (llShezhi == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException when given a tree
      // whose root is another type.
      return new ItemAddressBinding((LinearLayout) rootView, ivTouxuan, llShezhi, tvAddress1,
          tvAddress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
