/*
 * Holds typed references to the eight child views of the activity_comment layout, whose root is a
 * ScrollView. inflate builds the layout and passes the root to bind. bind finds each view by ID
 * and constructs the binding only when every lookup succeeds. Otherwise it throws with the name of
 * the first missing ID.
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

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout whose top element is another type makes bind
   * throw ClassCastException.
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

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvComment3;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this constructor, and it passes only views it has found, never null.
   */
  private ActivityCommentBinding(@NonNull ScrollView rootView, @NonNull EditText etInput1,
      @NonNull EditText etInput2, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvComment1, @NonNull TextView tvComment2, @NonNull TextView tvComment3,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvComment3 = tvComment3;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind searches the new root; the parent is handled right
    // after.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends in an exception naming its ID.
    int id;
    // A null lookup breaks out of this block with id left on the missing resource, so the return
    // below is never reached.
    missingId: {
      // Lookups run alphabetically by ID; with tv_comment1 and tv_submit both missing, tv_comment1
      // is the one reported.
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

      id = R.id.tv_comment1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_comment3;
      TextView tvComment3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment3 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eight child views exist.
      return new ActivityCommentBinding((ScrollView) rootView, etInput1, etInput2, ivBack, rlBack,
          tvComment1, tvComment2, tvComment3, tvSubmit);
    }
    // The numeric ID becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception passes out through bind and through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
