/*
 * Runs the main camera screen. It lets the user switch between three capture modes (single photo,
 * video, and a three-shot combined image), asks for the camera, media or storage, audio and
 * location permissions each mode needs, and lays a watermark view built from saved preferences
 * over each result. A photo comes back through mOnCameraStatusListener, is scaled and rotated, and
 * then goes to savePhotoCaptureFile, or is held until three shots can go to
 * savePingtuPhotoCaptureFile. Stopping a video saves the watermark view as an image and passes
 * both files to VideoWatermarker; the result comes back later through the shared view model's
 * videoMergerStatus. initWaterView rebuilds the watermark in llDakaTag, and refreshDakaViewContent
 * fills its text, driven by resumes, address updates and a repeating Handler clock.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityMainBinding;
import com.obvetro.gzshuiyinxiangji.dialog.BiliSettingPop;
import com.obvetro.gzshuiyinxiangji.dialog.ShanguangSettingPop;
import com.obvetro.gzshuiyinxiangji.dialog.YanshiSettingPop;
import com.obvetro.gzshuiyinxiangji.utils.BitmapUtil;
import com.obvetro.gzshuiyinxiangji.utils.CommonConsts;
import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.obvetro.gzshuiyinxiangji.utils.OrientationUtil;
import com.obvetro.gzshuiyinxiangji.utils.SPUtil;
import com.obvetro.gzshuiyinxiangji.utils.VideoWatermarker;
import com.obvetro.gzshuiyinxiangji.utils.WaterInfo;
import com.obvetro.gzshuiyinxiangji.view.CustomCameraPreview;
import com.obvetro.gzshuiyinxiangji.view.WaterEditLayout;
import com.obvetro.gzshuiyinxiangji.view.WaterListLayout;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen state lives in plain fields shared by the click, capture, permission and observer
 * callbacks, all of which run on the main thread.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBind;

    /**
     * Capture mode: 2 is photo, 1 is video, 3 is the three-shot combined image. It defaults to
     * photo and decides which media permission the shutter checks on API 33+ (video for 1, image
     * otherwise) and how onCaptureFinish uses a captured bitmap.
     */
    private int type = 2;//2拍照 1视频 3拼图

    /**
     * Set to true when the user dismisses the no-location banner with tv_loc_hulue.
     */
    private boolean hulueWeizhi = false;

    /**
     * Kept in a field so the popup's own click listener can dismiss it; a new instance is created
     * on each tap of iv_bili.
     */
    private BiliSettingPop biliPop;

    /**
     * Same pattern as biliPop: rebuilt per tap and dismissed from its own item listener.
     */
    private YanshiSettingPop yanshiPop;

    /**
     * Same pattern as biliPop; its item listener also refreshes the preview so the new flash mode
     * takes effect.
     */
    private ShanguangSettingPop shanguangPop;

    /**
     * Shots collected in mode 3, filled in order 1, 2, 3. They are cleared when mode 3 is entered
     * and by showSuccessView after a successful save.
     */
    private Bitmap pingtuBt1, pingtuBt2, pingtuBt3;

    /**
     * One-based slot that the next mode-3 capture fills. It steps 1 to 2 to 3, and the third shot
     * triggers the merge. It goes back to 1 only in processTakeMultiImage or showSuccessView, so
     * if a merge fails it stays at 3 and the next shot replaces slot 3 and retries.
     */
    private int pingtuIndex = 1;

    /**
     * File behind the album thumbnail. While null, ll_xiangce opens the preview screens with the
     * path "empty". It is cleared on each shutter tap and by an OK result from those screens.
     */
    private String lastSavePath = null;

    /**
     * Raw recording target in VIDEO_CACHE_PATH, named by the millisecond timestamp taken when
     * recording starts.
     */
    private String originVideoPath = null;

    /**
     * Destination of the watermarked video. The videoMergerStatus observer reads it on success to
     * update the gallery and the thumbnail.
     */
    private String mergeVideoPath = null;

    /**
     * Looked up inside the current waterView. It is separate from mBind.llDakaTag, which is the
     * container that holds waterView.
     */
    private LinearLayout ll_daka_tag;

    /**
     * Lets the first onResume skip refreshing, because onCreate has just built and filled the
     * watermark.
     */
    private boolean isFirst = true;

    /**
     * Reused on each clock refresh; setTimeInMillis resets it to the current time before
     * DAY_OF_WEEK is read.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Formats the watermark time as 24-hour hours and minutes, e.g. 14:05.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
    /**
     * Formats the watermark date as year-month-day with zero-padded parts.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Views inside the current waterView, rebound on each initWaterView call. A layout without one
     * of these ids leaves that field null, and refreshDakaViewContent's catch then skips the
     * remaining updates.
     */
    private TextView tv_daka_title, tv_daka_shijian, tv_daka_riqi, tv_daka_xingqi, tv_daka_weizhi,
            tv_daka_jingweidu, tv_daka_haiba, tv_daka_beizhu, tv_daka_leixing, tv_daka_ren;
    /**
     * 延时拍照秒数，0为关闭
     */
    private int yanshiTime = 0;
    /**
     * Seconds left in a running shutter countdown; handler message 1 counts it down once per
     * second.
     */
    private int yanshiCount = 0;

    /**
     * True from onCreate until the first onStop, so onNewIntent shows its ad only once the screen
     * has been stopped at least once.
     */
    private boolean isFromInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding gives typed access to every view in the layout; each later call depends on
        // mBind being set here.
        mBind = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        StepProcessor.stepInitHome();

        //首页引导权限状态
        boolean homeRequestCP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasCameraPermission(this) && hasImagePermission(this) ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && hasCameraPermission(this) && hasStoragePermission(this);
        // On API 33+ the home screen needs camera plus image permission, below that camera plus
        // storage. If these are held, the permission tip is hidden and the preview starts;
        // otherwise the tip stays up and tv_request_perms asks for what is missing.
        if (homeRequestCP) {
            mBind.llTipPerms.setVisibility(View.GONE);
            mBind.cameraPreview.refreshCamera();
        } else {
            mBind.llTipPerms.setVisibility(View.VISIBLE);
        }

        // Capture results and focus events from the preview are routed to mOnCameraStatusListener.
        mBind.cameraPreview.setOnCameraStatusListener(mOnCameraStatusListener);

        // Every tappable control below shares onClickListener, which dispatches on the view id.
        mBind.tvRequestPerms.setOnClickListener(onClickListener);

        mBind.ivBili.setOnClickListener(onClickListener);
        mBind.ivYanshi.setOnClickListener(onClickListener);
        mBind.ivShanguang.setOnClickListener(onClickListener);
        mBind.ivQiehuan.setOnClickListener(onClickListener);

        mBind.tvLocHulue.setOnClickListener(onClickListener);
        mBind.tvLocPermission.setOnClickListener(onClickListener);

        mBind.llPaishe.setOnClickListener(onClickListener);
        mBind.llShipin.setOnClickListener(onClickListener);
        mBind.llPintu.setOnClickListener(onClickListener);

        mBind.ivMid.setOnClickListener(onClickListener);
        mBind.ivVideoStop.setOnClickListener(onClickListener);
        mBind.ivVideoPause.setOnClickListener(onClickListener);
        mBind.llXiangce.setOnClickListener(onClickListener);

        mBind.llDingwei.setOnClickListener(onClickListener);
        mBind.llWode.setOnClickListener(onClickListener);
        mBind.llShuiyin.setOnClickListener(onClickListener);

        // Location starts only when both the system location service is on and the permission is
        // granted; otherwise the banner offers to fix whichever is missing.
        if (isLocationEnabled() && hasLocationPermission(this)) {
            mBind.llTopNoLoc.setVisibility(View.GONE);
            BaseApp.appViewModel.startLocation();
        } else {
            mBind.llTopNoLoc.setVisibility(View.VISIBLE);
        }

        // Tapping the watermark on the preview opens the edit sheet directly.
        mBind.llDakaTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBind.waterEditLayout.show();
            }
        });

        // Must run before any refresh, because refreshDakaViewContent writes into the tv_daka_*
        // fields that this call binds.
        initWaterView();

        //选择水印折叠的监听
        mBind.waterListLayout.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Hiding the list sheet rebuilds the watermark, since a different type may have been
            // picked. Collapsing it empties the container, so no watermark is shown over the
            // preview in that state.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    initWaterView();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBind.llDakaTag.removeAllViews();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        //选择水印点击“具体水印类型“时的回调
        mBind.waterListLayout.setEditListener(new WaterListLayout.EditListener() {
            // Whatever item is picked, the list sheet closes and the edit sheet opens; editType is
            // not used here.
            @Override
            public void onEdit(String editType) {
                //选择水印点击“具体水印类型“时的回调
                mBind.waterListLayout.hide();
                mBind.waterEditLayout.show();
            }
        });
        //编辑水印折叠的监听
        mBind.waterEditLayout.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Same rule as the list sheet: hidden rebuilds the watermark from the saved type, and
            // collapsed clears the container.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    initWaterView();
                }else if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                    mBind.llDakaTag.removeAllViews();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        //编辑水印折叠点击某项水印编辑的回调
        mBind.waterEditLayout.setEditListener(new WaterEditLayout.EditListener() {
            // The three text fields open BeizhuActivity, passing editType as "type". "didian"
            // first makes sure the location service and permission are in place before the address
            // list opens. Any other value does nothing.
            @Override
            public void onEdit(String editType) {
                //编辑水印折叠点击某项水印编辑的回调
                switch (editType) {
                    case "beizhu":
                    case "xunjian":
                    case "xunjianren":
                        startActivity(new Intent(MainActivity.this, BeizhuActivity.class).putExtra("type", editType));
                        break;
                    case "didian":
                        if (!isLocationEnabled()) {
                            openLocationSetting();
                        } else if (!hasLocationPermission(MainActivity.this)) {
                            requestLocationPermission();
                        } else {
                            startActivity(new Intent(MainActivity.this, AddressListActivity.class));
                        }
                        break;
                }
            }
        });

        // First clock tick after 3 s; message 0 then reschedules itself every 10 s.
        handler.sendEmptyMessageDelayed(0, 3000);

        // Status 2 means the merged video is ready: it becomes the thumbnail, is added to the
        // gallery, and the progress dialog opened on stop is closed. Status 3 closes the dialog
        // and shows a failure toast. Other values are ignored.
        BaseApp.appViewModel.videoMergerStatus.observe(MainActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 2) {
                    lastSavePath = mergeVideoPath;
                    CommonUtil.insertVideoIntoGallery(mergeVideoPath);
                    Glide.with(MainActivity.this).load(lastSavePath).centerCrop().into(mBind.ivXiangce);
                    hideProgressDialog();
                    showSuccessView();
                } else if (integer == 3) {
                    hideProgressDialog();
                    Toast.makeText(MainActivity.this, "视频保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A new geocoded address refreshes both the on-preview watermark and the two sheets that
        // show the location.
        BaseApp.appViewModel.addressList.observe(MainActivity.this, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> addresses) {
                refreshDakaViewContent();
                mBind.waterEditLayout.refreshView();
                mBind.waterListLayout.refreshView();
            }
        });

        // Passes the permission-tip views to inherited fields, so the base class can show the tip
        // title and content on this layout.
        tvTipTitle = mBind.tvTipTitle;
        tvTipContent = mBind.tvTipContent;
        rlPermissionTip = mBind.rlPermissionTip;
        isFromInit = true;

        // After the interstitial flow ends, the privacy step runs. Its two policy links open
        // WebViewActivity with a "url" extra, and cancelling it finishes this activity.
        OutIntAdProcessor.showTwoIntAd(this, "main_page", new IShowListener() {
            @Override
            public void onEndNextStep(boolean isReward) {
                StepProcessor.stepHomePrivacyAfterAd(MainActivity.this, new IPolicyDialogCallback() {
                    @Override
                    public void onClickPrivacyPolicy() {
                        Intent intent = new Intent();
                        intent.putExtra("url", "http://www.policy-site.example/html/02shuiyinxiangji/privacy_policy.html");
                        intent.setClass(MainActivity.this, WebViewActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickUserPolicy() {
                        Intent intent = new Intent();
                        intent.putExtra("url", "http://www.policy-site.example/html/02shuiyinxiangji/user_policy.html");
                        intent.setClass(MainActivity.this, WebViewActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        MainActivity.this.finish();
                    }
                });
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here lets a later onNewIntent, such as a return to this screen, show
        // the home ad.
        isFromInit = false;
        StepProcessor.stepStopHome();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Skipped while the activity has not been stopped since onCreate, which has already shown
        // its own ad.
        if (!isFromInit) {
            Log.i("devtest", "onNewIntent");
            OutIntAdProcessor.showTwoIntAd(this, "main_page");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending clock and countdown messages, so the handler cannot touch views or
        // take a picture after destruction.
        handler.removeCallbacksAndMessages(null);
        StepProcessor.stepDestroyHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already filled the watermark; later resumes
        // update time and location after other screens may have changed the saved watermark
        // fields.
        if (isFirst) {
            isFirst = false;
        } else {
            //更新时间
            refreshDakaViewContent();
            //更新地点
            mBind.waterEditLayout.refreshView();
            mBind.waterListLayout.refreshView();
        }
        // Turns splash wake-up back on 1 s after each resume; ll_xiangce turns it off before
        // opening a preview screen.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                StepProcessor.setCanAwakeSplash(true);
            }
        }, 1000);
    }

    /**
     * Switches to video mode: the combined-shot slots are hidden, the shutter icon changes and the
     * video tab is highlighted. setVideoMode must come before refreshCamera so the restarted
     * preview uses the video setup.
     */
    private void processTakeVideo() {
        OutIntAdProcessor.showSingleIntAd(this, "main_take_video");
        type = 1;
        mBind.llPingtuTag.setVisibility(View.INVISIBLE);
        mBind.ivMid.setImageResource(R.mipmap.shipin_flag);

        mBind.tvPaishe.setTextColor(Color.parseColor("#000000"));
        mBind.tagPaishe.setVisibility(View.INVISIBLE);
        mBind.tvShipin.setTextColor(Color.parseColor("#B35BFF"));
        mBind.tagShipin.setVisibility(View.VISIBLE);
        mBind.tvPintu.setTextColor(Color.parseColor("#000000"));
        mBind.tagPintu.setVisibility(View.INVISIBLE);
        mBind.cameraPreview.setVideoMode(true);
        mBind.cameraPreview.refreshCamera();
    }

    /**
     * Entering mode 3 discards any partial set, so leaving and returning starts again at slot 1
     * with all three slot markers shown as empty borders.
     */
    private void processTakeMultiImage() {
        OutIntAdProcessor.showSingleIntAd(this, "main_take_multi_photo");
        type = 3;
        pingtuBt1 = pingtuBt2 = pingtuBt3 = null;
        pingtuIndex = 1;
        mBind.pingtuTag1.setBackgroundResource(R.drawable.bg_white_border);
        mBind.pingtuTag2.setBackgroundResource(R.drawable.bg_white_border);
        mBind.pingtuTag3.setBackgroundResource(R.drawable.bg_white_border);
        mBind.ivMid.setImageResource(R.mipmap.paishe);

        mBind.tvPaishe.setTextColor(Color.parseColor("#000000"));
        mBind.tagPaishe.setVisibility(View.INVISIBLE);
        mBind.tvShipin.setTextColor(Color.parseColor("#000000"));
        mBind.tagShipin.setVisibility(View.INVISIBLE);
        mBind.tvPintu.setTextColor(Color.parseColor("#B35BFF"));
        mBind.tagPintu.setVisibility(View.VISIBLE);
        mBind.cameraPreview.setVideoMode(false);
        mBind.cameraPreview.refreshCamera();
        mBind.llPingtuTag.setVisibility(View.VISIBLE);
    }

    /**
     * Photo mode: the slot row is hidden, and video mode is turned off before the preview
     * restarts.
     */
    private void processTakePhoto() {
        OutIntAdProcessor.showSingleIntAd(this, "main_take_photo");
        type = 2;
        mBind.llPingtuTag.setVisibility(View.INVISIBLE);
        mBind.ivMid.setImageResource(R.mipmap.paishe);
        mBind.tvPaishe.setTextColor(Color.parseColor("#B35BFF"));
        mBind.tagPaishe.setVisibility(View.VISIBLE);
        mBind.tvShipin.setTextColor(Color.parseColor("#000000"));
        mBind.tagShipin.setVisibility(View.INVISIBLE);
        mBind.tvPintu.setTextColor(Color.parseColor("#000000"));
        mBind.tagPintu.setVisibility(View.INVISIBLE);
        mBind.cameraPreview.setVideoMode(false);
        mBind.cameraPreview.refreshCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the two preview screens (request 404) forgets the last file and puts
        // back the default album icon.
        if (resultCode == Activity.RESULT_OK && requestCode == 404) {
            lastSavePath = null;
            mBind.ivXiangce.setImageResource(R.mipmap.xiangce);
        }
    }

    @Override
    public void onHasPermissions(int requestCode) {
        super.onHasPermissions(requestCode);
        switch (requestCode) {
            case 100:
                //首页相机和存储权限回调
                if (hasCamera && hasStorage) {
                    mBind.llTipPerms.setVisibility(View.GONE);
                    mBind.cameraPreview.refreshCamera();
                }
                break;
            case 201:
                //点击中间区域时，请求相关权限成功回调
                if (hasCamera) {
                    boolean can = false;
                    if (this.type == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!hasVideoPermission(this)) {
                                requestVideoPermission();
                            } else {
                                can = true;
                            }
                        } else {
                            if (!hasStoragePermission(this)) {
                                requestStoragePermission();
                            } else {
                                can = true;
                            }
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!hasImagePermission(this)) {
                                requestImagePermission();
                            } else {
                                can = true;
                            }
                        } else {
                            if (!hasStoragePermission(this)) {
                                requestStoragePermission();
                            } else {
                                can = true;
                            }
                        }
                    }
                    if (can) {
                        mBind.llTipPerms.setVisibility(View.GONE);
                        mBind.cameraPreview.refreshCamera();
                    }
                }
                break;
            case 203:
                //定位回调
                if (hasLocation) {
                    mBind.llTopNoLoc.setVisibility(View.GONE);
                    BaseApp.appViewModel.startLocation();
                }
                break;
            case 204:
                //首页图片权限回调
                if (hasCamera && hasImage) {
                    mBind.llTipPerms.setVisibility(View.GONE);
                    mBind.cameraPreview.refreshCamera();
                }
                break;
            case 205:
                //首页视频权限回调
                if (hasCamera && hasVideo) {
                    mBind.llTipPerms.setVisibility(View.GONE);
                    mBind.cameraPreview.refreshCamera();
                }
                break;
        }
    }

    /**
     * Receives the raw JPEG bytes from the preview's takePicture and turns them into saved,
     * watermarked output for the current mode.
     */
    private CustomCameraPreview.OnCameraStatusListener mOnCameraStatusListener = new CustomCameraPreview.OnCameraStatusListener() {
        @Override
        public void onAutoFocus(boolean success) {

        }

        @Override
        public void onCaptureFinish(byte[] data, int cameraId) {
            // Null data returns before the progress dialog is shown, so nothing has to be hidden.
            if (data == null) return;
            // Shown for the whole decode, rotate and save; hideProgressDialog sits outside the
            // try, so it runs on success and on failure.
            showProgressDialog();
            try {
                //按屏幕分辨率压缩照片
                Bitmap bitmap = BitmapUtil.compressBitmap(data, CommonUtil.getScreenWidth(), CommonUtil.getScreenHeight());
                //必须计算旋转角度为90，180，270度时，宽高交换的问题
                int displayOrientation = OrientationUtil.getDisplayOrientation(MainActivity.this, cameraId);
                // Camera index 1 is the front camera: a display orientation of 90 becomes 270, so
                // after the mirrored drawing the photo comes out upright.
                if (mBind.cameraPreview.getCamIdx() == 1) {
                    //为前置摄像头时，因为绘制时会水平镜像反转，因此为避免角度正好相反，这里加180度
                    displayOrientation += 180;
                }
                //将照片保持“竖直”
                Bitmap rotateBmp = OrientationUtil.rotateBitmap(displayOrientation, bitmap);
                // Photo mode saves at once, and Glide loads the saved file as the album thumbnail.
                if (type == 2) {
                    lastSavePath = savePhotoCaptureFile(rotateBmp);
                    Glide.with(MainActivity.this).load(lastSavePath).centerCrop().into(mBind.ivXiangce);
                } else if (type == 3) {
                    // Each shot fills the next slot and turns its marker solid. The third fills
                    // slot 3 and triggers the merge; the index is not advanced there, so a failed
                    // merge leaves it at 3.
                    if (pingtuIndex == 1) {
                        pingtuBt1 = rotateBmp;
                        mBind.pingtuTag1.setBackgroundResource(R.drawable.bg_white);
                        pingtuIndex++;
                    } else if (pingtuIndex == 2) {
                        pingtuBt2 = rotateBmp;
                        mBind.pingtuTag2.setBackgroundResource(R.drawable.bg_white);
                        pingtuIndex++;
                    } else if (pingtuIndex == 3) {
                        //保存成功后 showSuccessView 把序号重置为 1
                        pingtuBt3 = rotateBmp;
                        mBind.pingtuTag3.setBackgroundResource(R.drawable.bg_white);
                        lastSavePath = savePingtuPhotoCaptureFile();
                        Glide.with(MainActivity.this).load(lastSavePath).centerCrop().into(mBind.ivXiangce);
                    }
                }
            } catch (Exception e) {
                // Any failure in decoding, rotating or saving only shows a toast; the preview
                // still restarts below.
                e.printStackTrace();
                Toast.makeText(MainActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
            }
            hideProgressDialog();
            // Called after every capture, including failures, so the preview is running again for
            // the next shot.
            mBind.cameraPreview.refreshCamera();
        }
    };

    /**
     * Shared click handler for the screen's controls; most branches only change mode or settings,
     * and iv_mid starts a capture.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_bili:
                    // Ratio popup: 16:9 maps to biliType 2, 4:3 to 1 and 1:1 to 3, after which the
                    // preview restarts with the new type. The popup opens 40 dp to the left of and
                    // 10 dp below the anchor.
                    biliPop = new BiliSettingPop(MainActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            biliPop.dismiss();
                            switch (v.getId()) {
                                case R.id.iv_bili_169:
                                    mBind.cameraPreview.setBiliType(2);
                                    break;
                                case R.id.iv_bili_43:
                                    mBind.cameraPreview.setBiliType(1);
                                    break;
                                case R.id.iv_bili_11:
                                    mBind.cameraPreview.setBiliType(3);
                                    break;
                            }
                            mBind.cameraPreview.refreshCamera();
                        }
                    });
                    biliPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    biliPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    biliPop.showAsDropDown(v, -CommonUtil.dip2px(40), CommonUtil.dip2px(10));
                    break;
                case R.id.iv_yanshi:
                    // Only sets yanshiTime to 0, 3 or 15; the value is read at the next shutter
                    // tap, so no preview restart is needed.
                    yanshiPop = new YanshiSettingPop(MainActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            yanshiPop.dismiss();
                            switch (v.getId()) {
                                case R.id.iv_yanshi_0:
                                    yanshiTime = 0;
                                    break;
                                case R.id.iv_yanshi_3:
                                    yanshiTime = 3;
                                    break;
                                case R.id.iv_yanshi_15:
                                    yanshiTime = 15;
                                    break;
                            }
                        }
                    });
                    yanshiPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    yanshiPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    yanshiPop.showAsDropDown(v, -CommonUtil.dip2px(40), CommonUtil.dip2px(10));
                    break;
                case R.id.iv_shanguang:
                    // Uses the standard camera flash mode strings: "auto", "torch" (light kept on)
                    // and "off". The preview restarts to apply the choice.
                    shanguangPop = new ShanguangSettingPop(MainActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shanguangPop.dismiss();
                            switch (v.getId()) {
                                case R.id.iv_sg_zidong:
                                    mBind.cameraPreview.setFlashMode("auto");
                                    break;
                                case R.id.iv_sg_kai:
                                    mBind.cameraPreview.setFlashMode("torch");
                                    break;
                                case R.id.iv_sg_guan:
                                    mBind.cameraPreview.setFlashMode("off");
                                    break;
                            }
                            mBind.cameraPreview.refreshCamera();
                        }
                    });
                    shanguangPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    shanguangPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    shanguangPop.showAsDropDown(v, -CommonUtil.dip2px(40), CommonUtil.dip2px(10));
                    break;
                case R.id.iv_qiehuan:
                    mBind.cameraPreview.changeScene();
                    break;
                case R.id.tv_request_perms:
                    // Asks for one permission per tap: the camera first, then the media permission
                    // for the current mode. A second tap may be needed, and each grant arrives in
                    // onHasPermissions.
                    if (!hasCameraPermission(MainActivity.this)) {
                        requestCameraPermission();
                    } else {
                        if (type == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!hasVideoPermission(MainActivity.this)) {
                                    requestVideoPermission();
                                }
                            } else {
                                if (!hasStoragePermission(MainActivity.this)) {
                                    requestStoragePermission();
                                }
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!hasImagePermission(MainActivity.this)) {
                                    requestImagePermission();
                                }
                            } else {
                                if (!hasStoragePermission(MainActivity.this)) {
                                    requestStoragePermission();
                                }
                            }

                        }
                    }
                    break;
                case R.id.tv_loc_permission:
                    // Fixes the first missing item: the system location service, then the
                    // permission, and only then hides the banner and starts location.
                    if (!isLocationEnabled()) {
                        openLocationSetting();
                    } else if (!hasLocationPermission(MainActivity.this)) {
                        requestLocationPermission();
                    } else {
                        mBind.llTopNoLoc.setVisibility(View.GONE);
                        BaseApp.appViewModel.startLocation();
                    }
                    break;
                case R.id.tv_loc_hulue:
                    // Hides the banner without asking for location.
                    hulueWeizhi = true;
                    mBind.llTopNoLoc.setVisibility(View.GONE);
                    break;
                case R.id.ll_paishe:
                    processTakePhoto();
                    break;
                case R.id.ll_shipin:
                    processTakeVideo();
                    break;
                case R.id.ll_pintu:
                    processTakeMultiImage();
                    break;
                case R.id.iv_mid:
                    // Forgets the previous file before anything else, so until a new save sets it,
                    // the album button opens the preview screens with "empty".
                    lastSavePath = null;
                    boolean can = false;
                    // The same checks as tv_request_perms, but can is set only when the camera and
                    // the mode's media permission are both held.
                    if (!hasCameraPermission(MainActivity.this)) {
                        requestCameraPermission();
                    } else {
                        if (type == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!hasVideoPermission(MainActivity.this)) {
                                    requestVideoPermission();
                                } else {
                                    can = true;
                                }
                            } else {
                                if (!hasStoragePermission(MainActivity.this)) {
                                    requestStoragePermission();
                                } else {
                                    can = true;
                                }
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!hasImagePermission(MainActivity.this)) {
                                    requestImagePermission();
                                } else {
                                    can = true;
                                }
                            } else {
                                if (!hasStoragePermission(MainActivity.this)) {
                                    requestStoragePermission();
                                } else {
                                    can = true;
                                }
                            }
                        }
                    }
                    // A missing permission has already been requested above, so the tap ends here.
                    if (can == false) return;
                    if (can) {
                        if (type == 2) {
                            // With a delay of 3, the label shows 3 and message 1 counts 2 and 1 at
                            // one-second steps; at 0 the label hides and takePicture fires, about
                            // 3 s after the tap. The break leaves the switch at once.
                            yanshiCount = 0;
                            if (yanshiTime == 0) {
                                mBind.cameraPreview.takePicture();
                            } else if (yanshiTime > 0) {
                                yanshiCount = yanshiTime;
                                mBind.tvYanshiTime.setText(yanshiCount + "");
                                mBind.tvYanshiTime.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessageDelayed(1, 1000);
                                break;
                            }
                            //拼图模式
                        } else if (type == 3) {
                            // Mode 3 uses the same countdown; the resulting capture fills the next
                            // slot in onCaptureFinish.
                            yanshiCount = 0;
                            if (yanshiTime == 0) {
                                mBind.cameraPreview.takePicture();
                            } else if (yanshiTime > 0) {
                                yanshiCount = yanshiTime;
                                mBind.tvYanshiTime.setText(yanshiCount + "");
                                mBind.tvYanshiTime.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessageDelayed(1, 1000);
                                break;
                            }
                        } else if (type == 1) {
                            // Video also needs the record permission. Tag "1" on the pause button
                            // marks a running recording. The chronometer base is reset to now so
                            // the display starts at zero when recording is prepared.
                            if (hasRecordPermission(MainActivity.this)) {
                                originVideoPath = CommonConsts.VIDEO_CACHE_PATH + "/" + System.currentTimeMillis() + ".mp4";
                                mBind.llBottom.setVisibility(View.GONE);
                                mBind.rlVideoRecord.setVisibility(View.VISIBLE);
                                mBind.ivVideoPause.setImageResource(R.mipmap.video_run);
                                mBind.ivVideoPause.setTag("1");
                                mBind.cameraPreview.prepareVideoRecorder(originVideoPath);
                                mBind.chronometer.setBase(SystemClock.elapsedRealtime());
                                mBind.chronometer.start();
                            } else {
                                requestRecordPermission();
                            }
                        }
                    }
                    break;
                case R.id.iv_video_pause:
                    // Tag "1" means running: a tap pauses and sets tag "2". Any other tag resumes
                    // and goes back to "1".
                    if ("1".equals(mBind.ivVideoPause.getTag())) {
                        mBind.ivVideoPause.setImageResource(R.mipmap.video_pause);
                        mBind.ivVideoPause.setTag("2");
                        mBind.cameraPreview.pauseVideo();
                    } else {
                        mBind.ivVideoPause.setImageResource(R.mipmap.video_run);
                        mBind.ivVideoPause.setTag("1");
                        mBind.cameraPreview.resumeVideo();
                    }
                    break;
                case R.id.iv_video_stop:
                    // The dialog stays up until videoMergerStatus reports 2 or 3, or closes below
                    // if the watermark image could not be written.
                    showProgressDialog();
                    //获取预览尺寸
                    Camera.Size previewSize = mBind.cameraPreview.getLastPreviewSize();
                    mBind.chronometer.stop();
                    mBind.chronometer.setBase(SystemClock.elapsedRealtime());
                    mBind.cameraPreview.stopVideo();
                    mBind.llBottom.setVisibility(View.VISIBLE);
                    mBind.rlVideoRecord.setVisibility(View.GONE);
                    mBind.cameraPreview.refreshCamera();
                    // Points the thumbnail at the raw recording until the merge succeeds and the
                    // observer swaps in mergeVideoPath.
                    lastSavePath = originVideoPath;

                    //此处拿到水印布局
                    Bitmap watermarkBitmap = BitmapUtil.convertViewToBitmap(mBind.llDakaTag.getChildAt(0));

                    String watermarkImagePath = CommonConsts.PHOTO_CACHE_PATH + "/" + System.currentTimeMillis() + ".jpg";
                    File pf = new File(watermarkImagePath);
                    // Creates the cache folder on first use so saveBitmap has somewhere to write.
                    if (!pf.getParentFile().exists()) {
                        pf.getParentFile().mkdirs();
                    }
                    BitmapUtil.saveBitmap(watermarkBitmap, watermarkImagePath);
                    // The file's existence is the success test for the save; only then does the
                    // merge start, writing to a new timestamped file under VIDEO_PATH.
                    if (pf.exists()) {
                        mergeVideoPath = CommonConsts.VIDEO_PATH + "/" + System.currentTimeMillis() + ".mp4";
                        //给视频添加水印
                        VideoWatermarker.getInstance().addWatermark(originVideoPath, watermarkImagePath, mergeVideoPath, previewSize.height, watermarkBitmap.getHeight());
                    } else {
                        hideProgressDialog();
                    }
                    break;
                case R.id.ll_xiangce:
                    //打开相册期间不唤醒开屏
                    StepProcessor.setCanAwakeSplash(false);
                    boolean can_ = false;
                    // With a known last file, the ".mp4" suffix picks the video player over the
                    // image preview. Both use request 404 so onActivityResult can reset the
                    // thumbnail.
                    if (lastSavePath != null) {
                        //视频
                        if (lastSavePath.endsWith(".mp4")) {
                            startActivityForResult(new Intent(MainActivity.this, VideoPlayActivity.class).putExtra("path", lastSavePath), 404);
                        } else {
                            startActivityForResult(new Intent(MainActivity.this, ImagePreviewActivity.class).putExtra("path", lastSavePath), 404);
                        }
                    } else {
                        // Without a last file, the image permission on API 33+ (storage below)
                        // must be held in every mode. Modes 2 and 3 then open the image preview
                        // with "empty", and mode 1 the video player.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!hasImagePermission(MainActivity.this)) {
                                requestImagePermission();
                            } else {
                                can_ = true;
                            }
                        } else {
                            if (!hasStoragePermission(MainActivity.this)) {
                                requestStoragePermission();
                            } else {
                                can_ = true;
                            }
                        }
                        if (can_) {
                            if (type == 2 || type == 3) {
                                startActivityForResult(new Intent(MainActivity.this, ImagePreviewActivity.class).putExtra("path", "empty"), 404);
                            } else {
                                startActivityForResult(new Intent(MainActivity.this, VideoPlayActivity.class).putExtra("path", "empty"), 404);
                            }
                        }
                    }
                    break;
                case R.id.ll_dingwei:
                    //此时可能处于定位权限页面的“请求权限”按钮状态
                    if (!isLocationEnabled()) {
                        openLocationSetting();
                    } else if (!hasLocationPermission(MainActivity.this)) {
                        requestLocationPermission();
                    } else {
                        mBind.llTopNoLoc.setVisibility(View.GONE);
                        startActivity(new Intent(MainActivity.this, AddressListActivity.class));
                    }
                    break;
                case R.id.ll_wode:
                    startActivity(new Intent(MainActivity.this, MyActivity.class));
                    break;
                case R.id.ll_shuiyin:
                    // The watermark list opens only from the reward callback, after the ad step
                    // finishes.
                    OutRewardAdProcessor.showRewardAd(MainActivity.this, "select_shuiyin", new IOutRewardCallback() {
                        @Override
                        public void onRewardEnd() {
                            //打开选择水印页面
                            mBind.waterListLayout.show();
                        }
                    });
                    break;
            }
        }
    };

    /****************************************通用方法*********************************************/

    /**
     * 保存合成水印后的照片
     */
    private String savePhotoCaptureFile(Bitmap bitmap) {
        // A null or recycled bitmap returns null before any file work.
        String path = null;
        if (bitmap == null) return path;
        if (bitmap.isRecycled()) return path;
        try {
            // Names the file by the current millisecond timestamp under PHOTO_PATH and creates the
            // folder if needed.
            path = CommonConsts.PHOTO_PATH + "/" + System.currentTimeMillis() + ".jpg";
            File pf = new File(path);
            if (!pf.getParentFile().exists()) {
                pf.getParentFile().mkdirs();
            }
            // Draws the whole watermark container onto the captured bitmap before writing it.
            Bitmap bitmap2 = BitmapUtil.mergeViewToBitmap(mBind.llDakaTag, bitmap);
            BitmapUtil.saveBitmap(bitmap2, path);
            // Gallery insertion and the success banner run only when the file exists. Their errors
            // are swallowed and the path is still returned, while a missing file returns null.
            if (pf.exists()) {
                try {
                    CommonUtil.insertImageIntoGallery(path);
                    showSuccessView();
                } catch (Throwable th) {
                }
            } else {
                path = null;
            }
        } catch (Throwable th) {
            // Any throwable during merge or save turns into a null result, which onCaptureFinish
            // passes to Glide as the thumbnail source.
            path = null;
        }
        return path;
    }

    /**
     * 合并三张拼图照片和水印为一张图
     */
    private String savePingtuPhotoCaptureFile() {
        // Combines pingtuBt1 to pingtuBt3 with the watermark container into one image, using the
        // same save, gallery and null-on-failure rules as savePhotoCaptureFile.
        String path = null;
        try {
            path = CommonConsts.PHOTO_PATH + "/" + System.currentTimeMillis() + ".jpg";
            File pf = new File(path);
            if (!pf.getParentFile().exists()) {
                pf.getParentFile().mkdirs();
            }
            Bitmap bitmap2 = BitmapUtil.mergeViewToThreeBitmap(mBind.llDakaTag, pingtuBt1, pingtuBt2, pingtuBt3);
            BitmapUtil.saveBitmap(bitmap2, path);
            if (pf.exists()) {
                try {
                    CommonUtil.insertImageIntoGallery(path);
                    showSuccessView();
                } catch (Throwable th) {
                }
            } else {
                path = null;
            }
        } catch (Throwable th) {
            path = null;
        }
        return path;
    }

    /**
     * Shows the saved banner for 4 s and also resets all combined-shot state. A successful single
     * photo or video therefore clears any partial mode-3 set too.
     */
    private void showSuccessView() {
        mBind.llBaocun.setVisibility(View.VISIBLE);
        pingtuBt1 = pingtuBt2 = pingtuBt3 = null;
        pingtuIndex = 1;
        mBind.pingtuTag1.setBackgroundResource(R.drawable.bg_white_border);
        mBind.pingtuTag2.setBackgroundResource(R.drawable.bg_white_border);
        mBind.pingtuTag3.setBackgroundResource(R.drawable.bg_white_border);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBind.llBaocun.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * The watermark layout now inside llDakaTag; an unrecognised saved type leaves it as it was.
     */
    private View waterView = null;

    /**
     * Chooses the watermark layout from the saved "waterType". With nothing saved, it defaults to
     * "kaoqin" and stores a WaterInfo with show "1" so later reads find settings. Many types share
     * daka_common and differ only in the title text set here.
     */
    private void initWaterView() {
        Gson gson = new Gson();
        try {
            String waterType = SPUtil.get("waterType");
            if (TextUtils.isEmpty(waterType)) {
                waterType = "kaoqin";
                waterView = LayoutInflater.from(this).inflate(R.layout.daka_kaoqin, null);
                //初始化信息
                WaterInfo waterInfo = new WaterInfo();
                waterInfo.setShow("1");
                SPUtil.set("waterType", "kaoqin");
                SPUtil.set(waterType + "_waterInfo", gson.toJson(waterInfo));
            } else {
                switch (waterType) {
                    //现场
                    case "xianchang":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_xianchang, null);
                        break;
                    //考勤
                    case "kaoqin":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_kaoqin, null);
                        break;
                    //物业
                    case "wuye":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_wuye, null);
                        break;
                    //保安巡检
                    case "zhiqing":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("保安巡检");
                        break;
                    //汽车品牌
                    case "qiche":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("汽车品牌");
                        break;
                    //品牌名称
                    case "pingpai":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("品牌名称");
                        break;
                    //工程记录
                    case "gongcheng":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("工程记录");
                        break;
                    //环卫记录
                    case "huanwei":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("环卫记录");
                        break;
                    //采购
                    case "caigou":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("采购");
                        break;
                    //生活记录
                    case "shenghuo":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("幸福时光");
                        break;
                    //家政服务
                    case "jiazheng":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("家政服务记录");
                        break;
                    //用餐
                    case "yongcan":
                        waterView = LayoutInflater.from(this).inflate(R.layout.daka_common, null);
                        ((TextView) waterView.findViewById(R.id.tv_daka_title)).setText("用餐愉快");
                        break;
                }
            }
            // The container always holds just this one view, which video stop reads back as child
            // 0.
            mBind.llDakaTag.removeAllViews();
            mBind.llDakaTag.addView(waterView);

            String waterInfoStr = SPUtil.get(waterType + "_waterInfo");
            // A saved show flag of "0" hides the watermark; null or any other value shows it. With
            // no saved info the visibility is left unchanged.
            if (!TextUtils.isEmpty(waterInfoStr)) {
                WaterInfo waterInfo = gson.fromJson(waterInfoStr, WaterInfo.class);
                if (waterInfo.getShow() != null && waterInfo.getShow().equals("0")) {
                    waterView.setVisibility(View.GONE);
                } else {
                    waterView.setVisibility(View.VISIBLE);
                }
            }
            //控件映射
            ll_daka_tag = waterView.findViewById(R.id.ll_daka_tag);
            tv_daka_title = waterView.findViewById(R.id.tv_daka_title);
            tv_daka_shijian = waterView.findViewById(R.id.tv_daka_shijian);
            tv_daka_riqi = waterView.findViewById(R.id.tv_daka_riqi);
            tv_daka_xingqi = waterView.findViewById(R.id.tv_daka_xingqi);
            tv_daka_weizhi = waterView.findViewById(R.id.tv_daka_weizhi);
            tv_daka_jingweidu = waterView.findViewById(R.id.tv_daka_jingweidu);
            tv_daka_haiba = waterView.findViewById(R.id.tv_daka_haiba);
            tv_daka_beizhu = waterView.findViewById(R.id.tv_daka_beizhu);
            tv_daka_leixing = waterView.findViewById(R.id.tv_daka_leixing);
            tv_daka_ren = waterView.findViewById(R.id.tv_daka_ren);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //刷新内容数据
        refreshDakaViewContent();
    }

    /**
     * Fills the current watermark's text from the saved WaterInfo for the active type, or from a
     * blank WaterInfo when nothing is saved, and from the first geocoded address and the current
     * time.
     */
    private void refreshDakaViewContent() {
        try {
            String waterType = SPUtil.get("waterType");
            if (TextUtils.isEmpty(waterType)) {
                waterType = "kaoqin";
            }

            WaterInfo waterInfo = new WaterInfo();

            String waterInfoStr = SPUtil.get(waterType + "_waterInfo");
            if (!TextUtils.isEmpty(waterInfoStr)) {
                Gson gson = new Gson();
                waterInfo = gson.fromJson(waterInfoStr, WaterInfo.class);
            }
            //设置海拔经纬度
            if (waterInfo.getJingweidu() != null && waterInfo.getJingweidu().equals("1")) {
                tv_daka_jingweidu.setVisibility(View.VISIBLE);
            } else {
                tv_daka_jingweidu.setVisibility(View.GONE);
            }
            if (waterInfo.getHaiba() != null && waterInfo.getHaiba().equals("1")) {
                tv_daka_haiba.setVisibility(View.VISIBLE);
            } else {
                tv_daka_haiba.setVisibility(View.GONE);
            }

            //备注
            if (waterInfo.getXunjianleixing() != null) {
                tv_daka_leixing.setText(waterInfo.getXunjianleixing());
            } else {
                tv_daka_leixing.setText("请输入巡检类型");
            }
            // Null fields show their prompt text, so a cleared field goes back to the prompt
            // instead of an empty line.
            if (waterInfo.getXunjianren() != null) {
                tv_daka_ren.setText(waterInfo.getXunjianren());
            } else {
                tv_daka_ren.setText("请输入巡检人");
            }
            if (waterInfo.getBeizhu() != null) {
                tv_daka_beizhu.setText(waterInfo.getBeizhu());
            } else {
                tv_daka_beizhu.setText("请输入备注");
            }

            //设置地址
            if (BaseApp.appViewModel.addressList != null && BaseApp.appViewModel.addressList.getValue() != null && BaseApp.appViewModel.addressList.getValue().size() > 0) {
                // Only the first address is used. If the list is null or empty, the location,
                // coordinate and altitude text keep their earlier values.
                Address bean = BaseApp.appViewModel.addressList.getValue().get(0);
                // Formats 1 to 4 add more region parts. With admin area A, locality L and feature
                // F, format 4 gives "A•L•F" and format 2 gives "L•F". The thoroughfare replaces an
                // empty feature name, and any other format value leaves the text unchanged.
                switch (BaseApp.appViewModel.addressFormat) {
                    case 1:
                        tv_daka_weizhi.setText(TextUtils.isEmpty(bean.getFeatureName()) ? bean.getThoroughfare() : bean.getFeatureName());
                        break;
                    case 2:
                        tv_daka_weizhi.setText(bean.getLocality() + "•" + (TextUtils.isEmpty(bean.getFeatureName()) ? bean.getThoroughfare() : bean.getFeatureName()));
                        break;
                    case 3:
                        tv_daka_weizhi.setText(bean.getAdminArea() + "•" + (TextUtils.isEmpty(bean.getFeatureName()) ? bean.getThoroughfare() : bean.getFeatureName()));
                        break;
                    case 4:
                        tv_daka_weizhi.setText(bean.getAdminArea() + "•" + bean.getLocality() + "•" + (TextUtils.isEmpty(bean.getFeatureName()) ? bean.getThoroughfare() : bean.getFeatureName()));
                        break;
                }
                // Longitude comes before latitude, separated by one space.
                tv_daka_jingweidu.setText("经纬度：" + bean.getLongitude() + " " + bean.getLatitude());
                tv_daka_haiba.setText("海拔：" + BaseApp.appViewModel.addressAltitude + "米");
            }

            //时间
            calendar.setTimeInMillis(System.currentTimeMillis());
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so i - 1 indexes the labels;
            // Wednesday is 4 and gives weeks[3].
            int i = calendar.get(Calendar.DAY_OF_WEEK);
            String[] weeks = new String[7];
            weeks[0] = "星期日";
            weeks[1] = "星期一";
            weeks[2] = "星期二";
            weeks[3] = "星期三";
            weeks[4] = "星期四";
            weeks[5] = "星期五";
            weeks[6] = "星期六";
            String week = weeks[i - 1];
            tv_daka_xingqi.setText(week);

            Date date = new Date();
            String time = sdf1.format(date);
            tv_daka_shijian.setText(time);

            String time2 = sdf2.format(date);
            tv_daka_riqi.setText(time2);
        } catch (Exception e) {

        }
    }

    /**
     * The no-arg Handler uses the looper of the thread that builds the activity. Message 0 is the
     * clock refresh and message 1 one countdown step; exceptions inside are swallowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0:
                        // Updates only the weekday, time and date text; location and the other
                        // fields change through refreshDakaViewContent.
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        int i = calendar.get(Calendar.DAY_OF_WEEK);
                        String[] weeks = new String[7];
                        weeks[0] = "星期日";
                        weeks[1] = "星期一";
                        weeks[2] = "星期二";
                        weeks[3] = "星期三";
                        weeks[4] = "星期四";
                        weeks[5] = "星期五";
                        weeks[6] = "星期六";
                        String week = weeks[i - 1];
                        tv_daka_xingqi.setText(week);

                        Date date = new Date();
                        String time = sdf1.format(date);
                        tv_daka_shijian.setText(time);

                        String time2 = sdf2.format(date);
                        tv_daka_riqi.setText(time2);

                        // Re-arms itself every 10 s; only onDestroy's removeCallbacksAndMessages
                        // stops the loop.
                        handler.sendEmptyMessageDelayed(0, 10000);
                        break;
                    case 1:
                        // Counts down once per second. At zero or below the label hides and the
                        // photo is taken; otherwise the next step is posted one second later.
                        yanshiCount--;
                        if (yanshiCount <= 0) {
                            mBind.tvYanshiTime.setText("0");
                            mBind.tvYanshiTime.setVisibility(View.GONE);
                            mBind.cameraPreview.takePicture();
                        } else {
                            mBind.tvYanshiTime.setText(yanshiCount + "");
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity; StepProcessor.stepHomeBack
        // handles it.
        StepProcessor.stepHomeBack(this);
    }
}
