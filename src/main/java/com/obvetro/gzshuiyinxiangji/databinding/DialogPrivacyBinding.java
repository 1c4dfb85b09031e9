/*
 * Gives typed access to the dialog_privacy layout: a CardView root and six descendants of mixed
 * widget types, held in final fields. inflate inflates the layout, adds it to a parent by hand
 * only on request, and passes the root to bind. bind resolves the ids in a fixed order, stops at
 * the first one absent and throws with its resource name; otherwise the private constructor stores
 * every view, so no field is ever null.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvNotAgree;

  /**
   * Private, with bind as the only caller; because the two TextViews share a type, their order in
   * bind's return must match this signature or they would be bound the wrong way round.
   */
  private DialogPrivacyBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAgree, @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollview,
      @NonNull TextView tvBottom, @NonNull TextView tvNotAgree) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAgree = llAgree;
    this.rlTop = rlTop;
    this.scrollview = scrollview;
    this.tvBottom = tvBottom;
    this.tvNotAgree = tvNotAgree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes in the XML are not turned into
    // layout parameters until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is false so the inflated root
    // itself is returned.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so a break leaves id naming the view that was not found;
   * iv_close is tried first.
   */
  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The generic result is cast to the declared type, so an id that names a different widget
      // class, for example a TextView under scrollview, fails with a ClassCastException instead of
      // a missing-id error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // CardView.
      return new DialogPrivacyBinding((CardView) rootView, ivClose, llAgree, rlTop, scrollview,
          tvBottom, tvNotAgree);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returns null, so bind and both inflate overloads only ever return a
    // complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
