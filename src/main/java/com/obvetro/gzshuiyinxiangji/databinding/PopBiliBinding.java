/*
 * Inflates the pop_bili layout and holds its LinearLayout root and three ImageViews as final,
 * non-null fields. Instances come only from bind, reached directly or through either inflate
 * overload, and bind looks up each ImageView in turn before building the object.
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

public final class PopBiliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBili11;

  @NonNull
  public final ImageView ivBili169;

  @NonNull
  public final ImageView ivBili43;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private PopBiliBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBili11,
      @NonNull ImageView ivBili169, @NonNull ImageView ivBili43) {
    this.rootView = rootView;
    this.ivBili11 = ivBili11;
    this.ivBili169 = ivBili169;
    this.ivBili43 = ivBili43;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBiliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree from any inflation and searches only below rootView; if iv_bili_11 and
   * iv_bili_43 were both absent, the message would name iv_bili_11 because it is looked up first.
   */
  @NonNull
  public static PopBiliBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bili_11;
      ImageView ivBili11 = ViewBindings.findChildViewById(rootView, id);
      if (ivBili11 == null) {
        break missingId;
      }

      id = R.id.iv_bili_169;
      ImageView ivBili169 = ViewBindings.findChildViewById(rootView, id);
      if (ivBili169 == null) {
        break missingId;
      }

      id = R.id.iv_bili_43;
      ImageView ivBili43 = ViewBindings.findChildViewById(rootView, id);
      if (ivBili43 == null) {
        break missingId;
      }

      return new PopBiliBinding((LinearLayout) rootView, ivBili11, ivBili169, ivBili43);
    }
    // Turns the numeric id into its full resource name so the exception text identifies the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
