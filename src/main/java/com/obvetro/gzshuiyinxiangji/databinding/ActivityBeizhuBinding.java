/*
 * Holds typed references to the eight child views of the activity_beizhu layout, whose root is a
 * ScrollView. inflate creates the layout and passes the root to bind. bind looks up each child by
 * ID and builds the binding only when all of them are present. Otherwise it throws, naming the
 * first missing ID in lookup order.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ActivityBeizhuBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout with any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * The field name drops the underscores of the ID rl_top_1; any rename in the layout must keep
   * that ID for bind to find the view.
   */
  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private and reached only from bind, after every view has been found.
   */
  private ActivityBeizhuBinding(@NonNull ScrollView rootView, @NonNull EditText etInput1,
      @NonNull EditText etInput2, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTop1, @NonNull TextView tvLeft1, @NonNull TextView tvLeft2,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.rlTop1 = rlTop1;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeizhuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeizhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the inflated root; attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_beizhu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeizhuBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends in an exception naming its ID.
    int id;
    // Any lookup that returns null breaks out of this block with id set to the missing resource,
    // so the constructor is skipped.
    missingId: {
      // Lookups go in alphabetical order of ID; if et_input2 and tv_submit are both missing,
      // et_input2 is the one reported.
      id = R.id.et_input1;
      EditText etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      id = R.id.et_input2;
      EditText etInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etInput2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_top_1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.tv_left1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only when all eight views were found.
      return new ActivityBeizhuBinding((ScrollView) rootView, etInput1, etInput2, ivBack, rlBack,
          rlTop1, tvLeft1, tvLeft2, tvSubmit);
    }
    // The numeric ID becomes a full package:type/entry name, so the error message shows which ID
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
