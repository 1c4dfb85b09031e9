/*
 * Inflates the pop_shanguang layout and keeps its LinearLayout root and three ImageViews,
 * ivSgGuan, ivSgKai and ivSgZidong, as final fields for the caller to configure. Both inflate
 * paths call bind, which resolves each view by id and refuses to build the object unless all three
 * exist.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class PopShanguangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSgGuan;

  @NonNull
  public final ImageView ivSgKai;

  @NonNull
  public final ImageView ivSgZidong;

  private PopShanguangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSgGuan,
      @NonNull ImageView ivSgKai, @NonNull ImageView ivSgZidong) {
    this.rootView = rootView;
    this.ivSgGuan = ivSgGuan;
    this.ivSgKai = ivSgKai;
    this.ivSgZidong = ivSgZidong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShanguangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the root is inflated against parent only for layout params, and
   * the caller must still add it to a container.
   */
  @NonNull
  public static PopShanguangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_shanguang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShanguangBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.iv_sg_guan;
      ImageView ivSgGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivSgGuan == null) {
        break missingId;
      }

      id = R.id.iv_sg_kai;
      ImageView ivSgKai = ViewBindings.findChildViewById(rootView, id);
      if (ivSgKai == null) {
        break missingId;
      }

      id = R.id.iv_sg_zidong;
      ImageView ivSgZidong = ViewBindings.findChildViewById(rootView, id);
      if (ivSgZidong == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new PopShanguangBinding((LinearLayout) rootView, ivSgGuan, ivSgKai, ivSgZidong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
