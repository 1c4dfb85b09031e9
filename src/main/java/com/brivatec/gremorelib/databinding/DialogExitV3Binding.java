/*
 * Gives typed access to the views of the exit dialog layout, dialog_exit_v3: an ad container
 * frame, two text buttons and a close image. Both inflate overloads end in bind. bind looks up
 * each of the four child ids and builds the instance, or throws naming the first id it cannot
 * find.
 */
package com.brivatec.gremorelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivatec.gremorelib.R;

public final class DialogExitV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnExit;

  private DialogExitV3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView btnCancel, @NonNull ImageView btnClose, @NonNull TextView btnExit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are dropped and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view the layout's own root.
    // Inflating with true would return parent instead, and bind would receive parent.
    View root = inflater.inflate(R.layout.dialog_exit_v3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitV3Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first missing
    // view; the lookups run in field order.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new DialogExitV3Binding((LinearLayout) rootView, adContainer, btnCancel, btnClose, btnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
