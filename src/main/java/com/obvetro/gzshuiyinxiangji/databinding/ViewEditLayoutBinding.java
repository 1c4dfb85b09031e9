/*
 * Inflates the view_edit_layout layout and holds seventeen descendants of its LinearLayout root as
 * final fields: eight LinearLayouts, two Switches and seven TextViews. Callers get the binding
 * from inflate or bind and then read or change these views directly. bind resolves all seventeen
 * ids in a fixed sequence and builds the object only when every one is present, so any field can
 * be used without a null check.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class ViewEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBeizhu;

  @NonNull
  public final LinearLayout llEditBeizhu;

  @NonNull
  public final LinearLayout llEditDidian;

  @NonNull
  public final LinearLayout llEditHaiba;

  @NonNull
  public final LinearLayout llEditJingweidu;

  @NonNull
  public final LinearLayout llEditLeixing;

  @NonNull
  public final LinearLayout llEditXunjianren;

  @NonNull
  public final LinearLayout llXunjian;

  @NonNull
  public final Switch switchHaiba;

  @NonNull
  public final Switch switchJingweidu;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvHaiba;

  @NonNull
  public final TextView tvJingweidu;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeizhi;

  @NonNull
  public final TextView tvXunjianren;

  /**
   * Private, with parameters in the same order as bind's lookups: the root, the eight
   * LinearLayouts, the two Switches, then the seven TextViews; swapping two arguments of the same
   * type would compile but bind the wrong views.
   */
  private ViewEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBeizhu,
      @NonNull LinearLayout llEditBeizhu, @NonNull LinearLayout llEditDidian,
      @NonNull LinearLayout llEditHaiba, @NonNull LinearLayout llEditJingweidu,
      @NonNull LinearLayout llEditLeixing, @NonNull LinearLayout llEditXunjianren,
      @NonNull LinearLayout llXunjian, @NonNull Switch switchHaiba, @NonNull Switch switchJingweidu,
      @NonNull TextView tvBeizhu, @NonNull TextView tvHaiba, @NonNull TextView tvJingweidu,
      @NonNull TextView tvLeixing, @NonNull TextView tvTime, @NonNull TextView tvWeizhi,
      @NonNull TextView tvXunjianren) {
    this.rootView = rootView;
    this.llBeizhu = llBeizhu;
    this.llEditBeizhu = llEditBeizhu;
    this.llEditDidian = llEditDidian;
    this.llEditHaiba = llEditHaiba;
    this.llEditJingweidu = llEditJingweidu;
    this.llEditLeixing = llEditLeixing;
    this.llEditXunjianren = llEditXunjianren;
    this.llXunjian = llXunjian;
    this.switchHaiba = switchHaiba;
    this.switchJingweidu = switchJingweidu;
    this.tvBeizhu = tvBeizhu;
    this.tvHaiba = tvHaiba;
    this.tvJingweidu = tvJingweidu;
    this.tvLeixing = tvLeixing;
    this.tvTime = tvTime;
    this.tvWeizhi = tvWeizhi;
    this.tvXunjianren = tvXunjianren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent and
   * is not added to one.
   */
  @NonNull
  public static ViewEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means a non-null parent is used for layout
    // params even when the root is not attached.
    View root = inflater.inflate(R.layout.view_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a view is missing, the exception
    // is thrown after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEditLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found; a missing
    // tv_time is reported only if the fourteen lookups before it all succeeded.
    int id;
    missingId: {
      id = R.id.ll_beizhu;
      LinearLayout llBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (llBeizhu == null) {
        break missingId;
      }

      id = R.id.ll_edit_beizhu;
      LinearLayout llEditBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (llEditBeizhu == null) {
        break missingId;
      }

      id = R.id.ll_edit_didian;
      LinearLayout llEditDidian = ViewBindings.findChildViewById(rootView, id);
      if (llEditDidian == null) {
        break missingId;
      }

      id = R.id.ll_edit_haiba;
      LinearLayout llEditHaiba = ViewBindings.findChildViewById(rootView, id);
      if (llEditHaiba == null) {
        break missingId;
      }

      id = R.id.ll_edit_jingweidu;
      LinearLayout llEditJingweidu = ViewBindings.findChildViewById(rootView, id);
      if (llEditJingweidu == null) {
        break missingId;
      }

      id = R.id.ll_edit_leixing;
      LinearLayout llEditLeixing = ViewBindings.findChildViewById(rootView, id);
      if (llEditLeixing == null) {
        break missingId;
      }

      id = R.id.ll_edit_xunjianren;
      LinearLayout llEditXunjianren = ViewBindings.findChildViewById(rootView, id);
      if (llEditXunjianren == null) {
        break missingId;
      }

      id = R.id.ll_xunjian;
      LinearLayout llXunjian = ViewBindings.findChildViewById(rootView, id);
      if (llXunjian == null) {
        break missingId;
      }

      // switch_haiba and switch_jingweidu are looked up as android.widget.Switch, so a view of
      // another class under these ids throws ClassCastException instead of reaching the null
      // check.
      id = R.id.switch_haiba;
      Switch switchHaiba = ViewBindings.findChildViewById(rootView, id);
      if (switchHaiba == null) {
        break missingId;
      }

      id = R.id.switch_jingweidu;
      Switch switchJingweidu = ViewBindings.findChildViewById(rootView, id);
      if (switchJingweidu == null) {
        break missingId;
      }

      id = R.id.tv_beizhu;
      TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_haiba;
      TextView tvHaiba = ViewBindings.findChildViewById(rootView, id);
      if (tvHaiba == null) {
        break missingId;
      }

      id = R.id.tv_jingweidu;
      TextView tvJingweidu = ViewBindings.findChildViewById(rootView, id);
      if (tvJingweidu == null) {
        break missingId;
      }

      id = R.id.tv_leixing;
      TextView tvLeixing = ViewBindings.findChildViewById(rootView, id);
      if (tvLeixing == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weizhi;
      TextView tvWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvWeizhi == null) {
        break missingId;
      }

      id = R.id.tv_xunjianren;
      TextView tvXunjianren = ViewBindings.findChildViewById(rootView, id);
      if (tvXunjianren == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the cast of the root to
      // LinearLayout can still fail if bind is handed a tree with a different root type.
      return new ViewEditLayoutBinding((LinearLayout) rootView, llBeizhu, llEditBeizhu,
          llEditDidian, llEditHaiba, llEditJingweidu, llEditLeixing, llEditXunjianren, llXunjian,
          switchHaiba, switchJingweidu, tvBeizhu, tvHaiba, tvJingweidu, tvLeixing, tvTime, tvWeizhi,
          tvXunjianren);
    }
    // getResourceName gives the full package:type/entry name, so when tv_weizhi is the first
    // absent view the message ends with the package name followed by :id/tv_weizhi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
