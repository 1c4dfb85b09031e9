/*
 * Binds the activity_main layout to one object holding the RelativeLayout root and a typed,
 * non-null field for each of 44 views in it. The inflate overloads create the layout and pass its
 * root to bind, which can also be given a root inflated elsewhere. bind runs the 44 id lookups in
 * a fixed order and stops at the first one that finds nothing, throwing a NullPointerException
 * that names that id. Otherwise it passes every view to the private constructor, so an instance
 * exists only when the whole set was found. The fields are public and final, so callers read views
 * straight from the instance, and every field refers to the one tree it was found in.
 */
package com.obvetro.gzshuiyinxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.view.CustomCameraPreview;
import com.obvetro.gzshuiyinxiangji.view.WaterEditLayout;
import com.obvetro.gzshuiyinxiangji.view.WaterListLayout;

/**
 * Instances only hold references to views made elsewhere, and nothing here releases them, so a
 * binding that stays reachable keeps its whole view tree reachable.
 */
@SuppressWarnings("ClassCanBeRecord")
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; the 44 public fields all
   * refer to views under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for pingtuTag1 to pingtuTag3 and for tagPaishe, tagPintu and tagShipin.
   */
  @NonNull
  public final View bottomTag;

  /**
   * Typed as the project's CustomCameraPreview, so the element with id camera_preview must be of
   * that class or a subclass. If it is not, bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CustomCameraPreview cameraPreview;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivBili;

  @NonNull
  public final ImageView ivMid;

  @NonNull
  public final ImageView ivQiehuan;

  @NonNull
  public final ImageView ivShanguang;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ImageView ivVideoStop;

  @NonNull
  public final ImageView ivXiangce;

  @NonNull
  public final ImageView ivYanshi;

  @NonNull
  public final LinearLayout llBaocun;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDakaTag;

  @NonNull
  public final LinearLayout llDingwei;

  @NonNull
  public final LinearLayout llPaishe;

  @NonNull
  public final LinearLayout llPingtuTag;

  @NonNull
  public final LinearLayout llPintu;

  @NonNull
  public final LinearLayout llShipin;

  @NonNull
  public final LinearLayout llShuiyin;

  @NonNull
  public final LinearLayout llTipPerms;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopNoLoc;

  @NonNull
  public final LinearLayout llWode;

  @NonNull
  public final LinearLayout llXiangce;

  /**
   * pingtuTag1 to pingtuTag3 are three separate views with distinct ids, each looked up and
   * checked on its own.
   */
  @NonNull
  public final View pingtuTag1;

  @NonNull
  public final View pingtuTag2;

  @NonNull
  public final View pingtuTag3;

  /**
   * Declared as LinearLayout and filled from R.id.rl_permission_tip, so the element with that id
   * must be a LinearLayout; the field type follows the layout element, not the id's prefix.
   */
  @NonNull
  public final LinearLayout rlPermissionTip;

  @NonNull
  public final RelativeLayout rlVideoRecord;

  @NonNull
  public final View tagPaishe;

  @NonNull
  public final View tagPintu;

  @NonNull
  public final View tagShipin;

  @NonNull
  public final TextView tvLocHulue;

  @NonNull
  public final TextView tvLocPermission;

  @NonNull
  public final TextView tvPaishe;

  @NonNull
  public final TextView tvPintu;

  @NonNull
  public final TextView tvRequestPerms;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvYanshiTime;

  /**
   * waterEditLayout and waterListLayout use the project's own layout classes; like every field
   * here, each is found once in bind and never reassigned.
   */
  @NonNull
  public final WaterEditLayout waterEditLayout;

  @NonNull
  public final WaterListLayout waterListLayout;

  /**
   * Private, so instances come only from bind, and only after all 44 lookups returned a view.
   * Parameters follow the same id order as the lookups and the call in bind. Because many
   * parameters share a type, such as LinearLayout, swapping two arguments there would still
   * compile but would put views in the wrong fields.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View bottomTag,
      @NonNull CustomCameraPreview cameraPreview, @NonNull Chronometer chronometer,
      @NonNull ImageView ivBili, @NonNull ImageView ivMid, @NonNull ImageView ivQiehuan,
      @NonNull ImageView ivShanguang, @NonNull ImageView ivVideoPause,
      @NonNull ImageView ivVideoStop, @NonNull ImageView ivXiangce, @NonNull ImageView ivYanshi,
      @NonNull LinearLayout llBaocun, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDakaTag, @NonNull LinearLayout llDingwei,
      @NonNull LinearLayout llPaishe, @NonNull LinearLayout llPingtuTag,
      @NonNull LinearLayout llPintu, @NonNull LinearLayout llShipin,
      @NonNull LinearLayout llShuiyin, @NonNull LinearLayout llTipPerms,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopNoLoc, @NonNull LinearLayout llWode,
      @NonNull LinearLayout llXiangce, @NonNull View pingtuTag1, @NonNull View pingtuTag2,
      @NonNull View pingtuTag3, @NonNull LinearLayout rlPermissionTip,
      @NonNull RelativeLayout rlVideoRecord, @NonNull View tagPaishe, @NonNull View tagPintu,
      @NonNull View tagShipin, @NonNull TextView tvLocHulue, @NonNull TextView tvLocPermission,
      @NonNull TextView tvPaishe, @NonNull TextView tvPintu, @NonNull TextView tvRequestPerms,
      @NonNull TextView tvShipin, @NonNull TextView tvTipContent, @NonNull TextView tvTipTitle,
      @NonNull TextView tvYanshiTime, @NonNull WaterEditLayout waterEditLayout,
      @NonNull WaterListLayout waterListLayout) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind having tested each value first.
    this.rootView = rootView;
    this.bottomTag = bottomTag;
    this.cameraPreview = cameraPreview;
    this.chronometer = chronometer;
    this.ivBili = ivBili;
    this.ivMid = ivMid;
    this.ivQiehuan = ivQiehuan;
    this.ivShanguang = ivShanguang;
    this.ivVideoPause = ivVideoPause;
    this.ivVideoStop = ivVideoStop;
    this.ivXiangce = ivXiangce;
    this.ivYanshi = ivYanshi;
    this.llBaocun = llBaocun;
    this.llBottom = llBottom;
    this.llDakaTag = llDakaTag;
    this.llDingwei = llDingwei;
    this.llPaishe = llPaishe;
    this.llPingtuTag = llPingtuTag;
    this.llPintu = llPintu;
    this.llShipin = llShipin;
    this.llShuiyin = llShuiyin;
    this.llTipPerms = llTipPerms;
    this.llTop = llTop;
    this.llTopNoLoc = llTopNoLoc;
    this.llWode = llWode;
    this.llXiangce = llXiangce;
    this.pingtuTag1 = pingtuTag1;
    this.pingtuTag2 = pingtuTag2;
    this.pingtuTag3 = pingtuTag3;
    this.rlPermissionTip = rlPermissionTip;
    this.rlVideoRecord = rlVideoRecord;
    this.tagPaishe = tagPaishe;
    this.tagPintu = tagPintu;
    this.tagShipin = tagShipin;
    this.tvLocHulue = tvLocHulue;
    this.tvLocPermission = tvLocPermission;
    this.tvPaishe = tvPaishe;
    this.tvPintu = tvPintu;
    this.tvRequestPerms = tvRequestPerms;
    this.tvShipin = tvShipin;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvYanshiTime = tvYanshiTime;
    this.waterEditLayout = waterEditLayout;
    this.waterListLayout = waterListLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not parent, because bind
    // needs that root; parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent ends here in a NullPointerException on addView, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout inflated from activity_main, or a tree with
   * the same ids and view types; anything else ends in a NullPointerException or a
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // of the lookup that failed; the code after the block reports that id.
      id = R.id.bottom_tag;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup. If two views share an id, the one under the
      // earliest child wins.
      View bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      // The result's type is inferred from the local, so a view of another class under this id
      // throws ClassCastException on this assignment instead of breaking out.
      CustomCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // Each remaining lookup repeats the same pattern: set id, search, and break on null. Adding
      // a view takes a field, a step here, a constructor parameter and an argument in the return,
      // all in matching positions.
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iv_bili;
      ImageView ivBili = ViewBindings.findChildViewById(rootView, id);
      if (ivBili == null) {
        break missingId;
      }

      id = R.id.iv_mid;
      ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.iv_qiehuan;
      ImageView ivQiehuan = ViewBindings.findChildViewById(rootView, id);
      if (ivQiehuan == null) {
        break missingId;
      }

      id = R.id.iv_shanguang;
      ImageView ivShanguang = ViewBindings.findChildViewById(rootView, id);
      if (ivShanguang == null) {
        break missingId;
      }

      id = R.id.iv_video_pause;
      ImageView ivVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.iv_video_stop;
      ImageView ivVideoStop = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStop == null) {
        break missingId;
      }

      id = R.id.iv_xiangce;
      ImageView ivXiangce = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce == null) {
        break missingId;
      }

      id = R.id.iv_yanshi;
      ImageView ivYanshi = ViewBindings.findChildViewById(rootView, id);
      if (ivYanshi == null) {
        break missingId;
      }

      id = R.id.ll_baocun;
      LinearLayout llBaocun = ViewBindings.findChildViewById(rootView, id);
      if (llBaocun == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_daka_tag;
      LinearLayout llDakaTag = ViewBindings.findChildViewById(rootView, id);
      if (llDakaTag == null) {
        break missingId;
      }

      id = R.id.ll_dingwei;
      LinearLayout llDingwei = ViewBindings.findChildViewById(rootView, id);
      if (llDingwei == null) {
        break missingId;
      }

      id = R.id.ll_paishe;
      LinearLayout llPaishe = ViewBindings.findChildViewById(rootView, id);
      if (llPaishe == null) {
        break missingId;
      }

      id = R.id.ll_pingtu_tag;
      LinearLayout llPingtuTag = ViewBindings.findChildViewById(rootView, id);
      if (llPingtuTag == null) {
        break missingId;
      }

      id = R.id.ll_pintu;
      LinearLayout llPintu = ViewBindings.findChildViewById(rootView, id);
      if (llPintu == null) {
        break missingId;
      }

      id = R.id.ll_shipin;
      LinearLayout llShipin = ViewBindings.findChildViewById(rootView, id);
      if (llShipin == null) {
        break missingId;
      }

      id = R.id.ll_shuiyin;
      LinearLayout llShuiyin = ViewBindings.findChildViewById(rootView, id);
      if (llShuiyin == null) {
        break missingId;
      }

      id = R.id.ll_tip_perms;
      LinearLayout llTipPerms = ViewBindings.findChildViewById(rootView, id);
      if (llTipPerms == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_no_loc;
      LinearLayout llTopNoLoc = ViewBindings.findChildViewById(rootView, id);
      if (llTopNoLoc == null) {
        break missingId;
      }

      id = R.id.ll_wode;
      LinearLayout llWode = ViewBindings.findChildViewById(rootView, id);
      if (llWode == null) {
        break missingId;
      }

      id = R.id.ll_xiangce;
      LinearLayout llXiangce = ViewBindings.findChildViewById(rootView, id);
      if (llXiangce == null) {
        break missingId;
      }

      id = R.id.pingtu_tag1;
      View pingtuTag1 = ViewBindings.findChildViewById(rootView, id);
      if (pingtuTag1 == null) {
        break missingId;
      }

      id = R.id.pingtu_tag2;
      View pingtuTag2 = ViewBindings.findChildViewById(rootView, id);
      if (pingtuTag2 == null) {
        break missingId;
      }

      id = R.id.pingtu_tag3;
      View pingtuTag3 = ViewBindings.findChildViewById(rootView, id);
      if (pingtuTag3 == null) {
        break missingId;
      }

      id = R.id.rl_permission_tip;
      LinearLayout rlPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionTip == null) {
        break missingId;
      }

      // rlVideoRecord is the only field besides the root typed as RelativeLayout.
      id = R.id.rl_video_record;
      RelativeLayout rlVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoRecord == null) {
        break missingId;
      }

      id = R.id.tag_paishe;
      View tagPaishe = ViewBindings.findChildViewById(rootView, id);
      if (tagPaishe == null) {
        break missingId;
      }

      id = R.id.tag_pintu;
      View tagPintu = ViewBindings.findChildViewById(rootView, id);
      if (tagPintu == null) {
        break missingId;
      }

      id = R.id.tag_shipin;
      View tagShipin = ViewBindings.findChildViewById(rootView, id);
      if (tagShipin == null) {
        break missingId;
      }

      id = R.id.tv_loc_hulue;
      TextView tvLocHulue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocHulue == null) {
        break missingId;
      }

      id = R.id.tv_loc_permission;
      TextView tvLocPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocPermission == null) {
        break missingId;
      }

      id = R.id.tv_paishe;
      TextView tvPaishe = ViewBindings.findChildViewById(rootView, id);
      if (tvPaishe == null) {
        break missingId;
      }

      id = R.id.tv_pintu;
      TextView tvPintu = ViewBindings.findChildViewById(rootView, id);
      if (tvPintu == null) {
        break missingId;
      }

      id = R.id.tv_request_perms;
      TextView tvRequestPerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPerms == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = ViewBindings.findChildViewById(rootView, id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_yanshi_time;
      TextView tvYanshiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYanshiTime == null) {
        break missingId;
      }

      id = R.id.water_edit_layout;
      WaterEditLayout waterEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterEditLayout == null) {
        break missingId;
      }

      // Last of the 44 lookups; reaching the return below means none of them broke out.
      id = R.id.water_list_layout;
      WaterListLayout waterListLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterListLayout == null) {
        break missingId;
      }

      // Only reached when all 44 views were found; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomTag, cameraPreview,
          chronometer, ivBili, ivMid, ivQiehuan, ivShanguang, ivVideoPause, ivVideoStop, ivXiangce,
          ivYanshi, llBaocun, llBottom, llDakaTag, llDingwei, llPaishe, llPingtuTag, llPintu,
          llShipin, llShuiyin, llTipPerms, llTop, llTopNoLoc, llWode, llXiangce, pingtuTag1,
          pingtuTag2, pingtuTag3, rlPermissionTip, rlVideoRecord, tagPaishe, tagPintu, tagShipin,
          tvLocHulue, tvLocPermission, tvPaishe, tvPintu, tvRequestPerms, tvShipin, tvTipContent,
          tvTipTitle, tvYanshiTime, waterEditLayout, waterListLayout);
    }
    // Only the first missing id is named. If both ll_top and water_list_layout were absent, the
    // lookups stop at ll_top, and the message ends in id/ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads Missing required view with ID: followed by the package:id/entry name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
