/*
 * Inflates the pop_yanshi layout and binds its LinearLayout root and three ImageViews to final
 * fields. The single-argument inflate delegates with a null parent and no attaching. Every way of
 * creating an instance ends in bind, which checks the views in the order iv_yanshi_0,
 * iv_yanshi_15, iv_yanshi_3.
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

public final class PopYanshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYanshi0;

  @NonNull
  public final ImageView ivYanshi15;

  @NonNull
  public final ImageView ivYanshi3;

  private PopYanshiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYanshi0,
      @NonNull ImageView ivYanshi15, @NonNull ImageView ivYanshi3) {
    this.rootView = rootView;
    this.ivYanshi0 = ivYanshi0;
    this.ivYanshi15 = ivYanshi15;
    this.ivYanshi3 = ivYanshi3;
  }

  /**
   * Returns the same object bind received as rootView, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopYanshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopYanshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but the root is never attached by this
    // call; attachToParent decides that next.
    View root = inflater.inflate(R.layout.pop_yanshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopYanshiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_yanshi_0;
      ImageView ivYanshi0 = ViewBindings.findChildViewById(rootView, id);
      if (ivYanshi0 == null) {
        break missingId;
      }

      id = R.id.iv_yanshi_15;
      ImageView ivYanshi15 = ViewBindings.findChildViewById(rootView, id);
      if (ivYanshi15 == null) {
        break missingId;
      }

      id = R.id.iv_yanshi_3;
      ImageView ivYanshi3 = ViewBindings.findChildViewById(rootView, id);
      if (ivYanshi3 == null) {
        break missingId;
      }

      return new PopYanshiBinding((LinearLayout) rootView, ivYanshi0, ivYanshi15, ivYanshi3);
    }
    // The exception is a NullPointerException whose message is the fixed prefix followed by the
    // resource name, for example the name for iv_yanshi_15 when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
