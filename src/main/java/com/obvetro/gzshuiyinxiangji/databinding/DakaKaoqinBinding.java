/*
 * Holds typed references to the root RelativeLayout and twelve descendant views of the daka_kaoqin
 * layout, so callers can reach them without doing their own id lookups. Both inflate overloads end
 * in bind. bind looks up each required id under the root in a fixed order, then either builds an
 * instance or throws on the first id it cannot find. Every field is final and set once by the
 * private constructor, so an instance can only come from inflate or bind.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;

public final class DakaKaoqinBinding implements ViewBinding {
  /**
   * Kept as the view passed to bind and returned by getRoot; bind casts it to RelativeLayout
   * first, so a root of any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDakaTag;

  @NonNull
  public final RelativeLayout rlDakaEdit;

  @NonNull
  public final TextView tvDakaBeizhu;

  @NonNull
  public final TextView tvDakaHaiba;

  @NonNull
  public final TextView tvDakaJingweidu;

  @NonNull
  public final TextView tvDakaLeixing;

  @NonNull
  public final TextView tvDakaRen;

  @NonNull
  public final TextView tvDakaRiqi;

  @NonNull
  public final TextView tvDakaShijian;

  @NonNull
  public final TextView tvDakaTitle;

  @NonNull
  public final TextView tvDakaWeizhi;

  @NonNull
  public final TextView tvDakaXingqi;

  /**
   * Private, so every argument arrives from bind after its null check; the parameter order must
   * match the argument order in bind's return statement, because most arguments share a type and a
   * swap would still compile.
   */
  private DakaKaoqinBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDakaTag,
      @NonNull RelativeLayout rlDakaEdit, @NonNull TextView tvDakaBeizhu,
      @NonNull TextView tvDakaHaiba, @NonNull TextView tvDakaJingweidu,
      @NonNull TextView tvDakaLeixing, @NonNull TextView tvDakaRen, @NonNull TextView tvDakaRiqi,
      @NonNull TextView tvDakaShijian, @NonNull TextView tvDakaTitle, @NonNull TextView tvDakaWeizhi,
      @NonNull TextView tvDakaXingqi) {
    this.rootView = rootView;
    this.llDakaTag = llDakaTag;
    this.rlDakaEdit = rlDakaEdit;
    this.tvDakaBeizhu = tvDakaBeizhu;
    this.tvDakaHaiba = tvDakaHaiba;
    this.tvDakaJingweidu = tvDakaJingweidu;
    this.tvDakaLeixing = tvDakaLeixing;
    this.tvDakaRen = tvDakaRen;
    this.tvDakaRiqi = tvDakaRiqi;
    this.tvDakaShijian = tvDakaShijian;
    this.tvDakaTitle = tvDakaTitle;
    this.tvDakaWeizhi = tvDakaWeizhi;
    this.tvDakaXingqi = tvDakaXingqi;
  }

  /**
   * Returns the same RelativeLayout on every call; after the one-argument inflate it has no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DakaKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout attributes on the XML root are not turned into layout
    // parameters; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DakaKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // is always false here and done by hand below, so the value returned is the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.daka_kaoqin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DakaKaoqinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw below, and id then still holds the lookup that
    // failed; the block can only end by return or break.
    missingId: {
      id = R.id.ll_daka_tag;
      // The generic lookup is cast to the declared type, so an id that names a different widget
      // class fails with a ClassCastException; if several ids are absent, only the first in this
      // order is reported.
      LinearLayout llDakaTag = ViewBindings.findChildViewById(rootView, id);
      if (llDakaTag == null) {
        break missingId;
      }

      id = R.id.rl_daka_edit;
      RelativeLayout rlDakaEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlDakaEdit == null) {
        break missingId;
      }

      id = R.id.tv_daka_beizhu;
      TextView tvDakaBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_daka_haiba;
      TextView tvDakaHaiba = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaHaiba == null) {
        break missingId;
      }

      id = R.id.tv_daka_jingweidu;
      TextView tvDakaJingweidu = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaJingweidu == null) {
        break missingId;
      }

      id = R.id.tv_daka_leixing;
      TextView tvDakaLeixing = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaLeixing == null) {
        break missingId;
      }

      id = R.id.tv_daka_ren;
      TextView tvDakaRen = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaRen == null) {
        break missingId;
      }

      id = R.id.tv_daka_riqi;
      TextView tvDakaRiqi = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaRiqi == null) {
        break missingId;
      }

      id = R.id.tv_daka_shijian;
      TextView tvDakaShijian = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaShijian == null) {
        break missingId;
      }

      id = R.id.tv_daka_title;
      TextView tvDakaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaTitle == null) {
        break missingId;
      }

      id = R.id.tv_daka_weizhi;
      TextView tvDakaWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaWeizhi == null) {
        break missingId;
      }

      id = R.id.tv_daka_xingqi;
      TextView tvDakaXingqi = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaXingqi == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, which is what backs every @NonNull
      // field.
      return new DakaKaoqinBinding((RelativeLayout) rootView, llDakaTag, rlDakaEdit, tvDakaBeizhu,
          tvDakaHaiba, tvDakaJingweidu, tvDakaLeixing, tvDakaRen, tvDakaRiqi, tvDakaShijian,
          tvDakaTitle, tvDakaWeizhi, tvDakaXingqi);
    }
    // Converts the numeric id into its package:type/entry resource name so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than by returning null, which keeps bind and both
    // inflate overloads non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
