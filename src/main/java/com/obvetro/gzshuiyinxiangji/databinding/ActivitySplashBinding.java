/*
 * Binds activity_splash, a RelativeLayout-rooted screen holding an ad container frame, a progress
 * bar and a text view. The inflate overloads inflate the layout without attaching and hand its
 * root to bind. bind resolves ad_container, progressbarLoad and tv_dev_info in that order,
 * throwing a NullPointerException with the resource name of the first one absent.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressbarLoad;

  @NonNull
  public final TextView tvDevInfo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer, @NonNull ProgressBar progressbarLoad, @NonNull TextView tvDevInfo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressbarLoad = progressbarLoad;
    this.tvDevInfo = tvDevInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view; parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of the block reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.progressbarLoad;
      ProgressBar progressbarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoad == null) {
        break missingId;
      }

      id = R.id.tv_dev_info;
      TextView tvDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other bindings, or
      // this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, progressbarLoad, tvDevInfo);
    }
    // Only reached through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
