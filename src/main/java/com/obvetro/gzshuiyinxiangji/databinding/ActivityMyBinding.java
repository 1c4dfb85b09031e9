/*
 * Binds activity_my, a LinearLayout-rooted screen with an ad container, a back image, three
 * LinearLayout rows (ll_comment, ll_privacy, ll_user_xieyi) and the text views tv_beian and
 * tv_version. Both inflate overloads inflate the layout detached and pass the root to bind. bind
 * resolves the seven ids in order and either builds the instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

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

import com.obvetro.gzshuiyinxiangji.R;

public final class ActivityMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUserXieyi;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvVersion;

  private ActivityMyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView ivBack, @NonNull LinearLayout llComment, @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llUserXieyi, @NonNull TextView tvBeian, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.llComment = llComment;
    this.llPrivacy = llPrivacy;
    this.llUserXieyi = llUserXieyi;
    this.tvBeian = tvBeian;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are dropped and the caller must add
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here: inflate then returns the layout root rather than
    // parent, which is what bind expects, and the attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the first view that was
    // missing; later views are not searched.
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

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_user_xieyi;
      LinearLayout llUserXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llUserXieyi == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityMyBinding((LinearLayout) rootView, adContainer, ivBack, llComment, llPrivacy, llUserXieyi, tvBeian, tvVersion);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
