/*
 * Builds a bottom sheet where the user picks one of twelve watermark templates from a grid of
 * two-tile rows, and shows a live preview of the chosen template above the grid. Each tile carries
 * its type key as its tag and is also stored in type2ViewMap. Tapping a tile saves that key under
 * "waterType" and marks that type's saved WaterInfo JSON as shown, while the toggle button flips
 * that flag. Both paths, as well as show() and refreshView(), end in refreshSelectView(). That
 * method reads the type and WaterInfo back from SPUtil, rebuilds the preview in topFl with the
 * current time, weekday, date and first geocoded address, and shows the edit overlay only on the
 * selected tile. The shared state is the stored preferences, which the layout re-reads on every
 * refresh.
 */
package com.obvetro.gzshuiyinxiangji.view;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.obvetro.gzshuiyinxiangji.utils.SPUtil;
import com.obvetro.gzshuiyinxiangji.utils.WaterInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constructor calls loadView() only after super(...) has returned, because loadView() reads
 * the inherited rootView, contentFl and context.
 */
public class WaterListLayout extends BottomSheetLayout {

    /**
     * Maps each type key to its grid tile so refreshSelectView() can reach every tile's edit
     * overlay; the keys must match the tags set on the tiles.
     */
    private Map<String, View> type2ViewMap = new HashMap<>();
    /**
     * Key of the current template. It is null until the refreshSelectView() call at the end of
     * loadView(), and the toggle button relies on that call having run to build its preference
     * key.
     */
    private String selectType = null;
    private EditListener editListener;

    /**
     * Shared by all tiles, with the tile's tag serving as the type key. Picking a tile always
     * forces its show flag to "1", so a template hidden earlier reappears when chosen again. The
     * merged WaterInfo is written back before the refresh reads it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String type = (String) v.getTag();
            selectType = type;
            // Persisting the choice is what makes it take effect: refreshSelectView() does not use
            // selectType as input and instead reads "waterType" back.
            SPUtil.set("waterType", type);
            WaterInfo waterInfo = new WaterInfo();
            String json = SPUtil.get(selectType + "_waterInfo");
            if (!TextUtils.isEmpty(json)) {
                waterInfo = new Gson().fromJson(json, WaterInfo.class);
                waterInfo.setShow("1");
            } else {
                waterInfo.setShow("1");
            }
            SPUtil.set(selectType + "_waterInfo", new Gson().toJson(waterInfo));
            refreshSelectView();
        }
    };

    /**
     * Reused for weekday lookups. refreshSelectView() resets it to the current time before each
     * read, because getInstance() fixes it at construction time.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * sdf1 gives 24-hour time such as 09:05, and sdf2 gives a zero-padded year-month-day date;
     * both are used only on the refresh path.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

    public WaterListLayout(Context context) {
        super(context);
        loadView();
    }

    public WaterListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadView();
    }

    public WaterListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView();
    }

    /**
     * Refreshes on every showing so the preview's clock, date and location reflect the moment the
     * sheet opens rather than when it was built.
     */
    @Override
    public void show() {
        super.show();
        refreshSelectView();
    }

    /**
     * Wires the two header buttons and builds six rows of two tiles in contentFl, tagging each
     * tile and registering it in type2ViewMap.
     */
    private void loadView() {
        // Closes the sheet.
        ImageView btn_hide = rootView.findViewById(R.id.iv_show);
        btn_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        ImageView btn_show = rootView.findViewById(R.id.iv_hide);
        // Toggles the current template's show flag: an absent or "1" flag becomes "0", and "0"
        // becomes "1". With nothing saved, a fresh WaterInfo is stored with "0", because
        // refreshSelectView() treats a missing record as shown, so the first tap always hides.
        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaterInfo waterInfo = new WaterInfo();
                String json = SPUtil.get(selectType + "_waterInfo");
                if (!TextUtils.isEmpty(json)) {
                    waterInfo = new Gson().fromJson(json, WaterInfo.class);
                    if (waterInfo.getShow() == null || waterInfo.getShow().equals("1")) {
                        waterInfo.setShow("0");
                    } else {
                        waterInfo.setShow("1");
                    }
                } else {
                    waterInfo.setShow("0");
                }
                SPUtil.set(selectType + "_waterInfo", new Gson().toJson(waterInfo));
                refreshSelectView();
            }
        });

        // The first two rows attach their tiles by hand, and rows three to six go through
        // addCommonView(). Every row gets 10dp padding on the left, top and right and none at the
        // bottom.
        LinearLayout ll = new LinearLayout(context);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        View kaoqinView = LayoutInflater.from(context).inflate(R.layout.daka_kaoqin, null);
        ll.addView(kaoqinView);
        View wuyeView = LayoutInflater.from(context).inflate(R.layout.daka_wuye, null);
        ll.addView(wuyeView);
        // getLayoutParams() is read only after addView(). A view inflated with a null parent has
        // no params until the LinearLayout assigns its defaults, so lp would be null earlier. The
        // 15dp margin separates the two tiles.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) wuyeView.getLayoutParams();
        lp.leftMargin = CommonUtil.dip2px(15);
        // This single MATCH_PARENT params object is shared by rows one and two.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentFl.addView(ll, layoutParams);

        kaoqinView.setOnClickListener(onClickListener);
        wuyeView.setOnClickListener(onClickListener);

        kaoqinView.setTag("kaoqin");
        wuyeView.setTag("wuye");

        type2ViewMap.put("kaoqin", kaoqinView);
        type2ViewMap.put("wuye", wuyeView);

        LinearLayout ll2 = new LinearLayout(context);
        ll2.setGravity(Gravity.CENTER);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        View xianchangView = LayoutInflater.from(context).inflate(R.layout.daka_xianchang, null);
        ll2.addView(xianchangView);
        View zhiqingView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        ll2.addView(zhiqingView);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) zhiqingView.getLayoutParams();
        lp2.leftMargin = CommonUtil.dip2px(15);
        contentFl.addView(ll2, layoutParams);

        xianchangView.setOnClickListener(onClickListener);
        zhiqingView.setOnClickListener(onClickListener);

        xianchangView.setTag("xianchang");
        zhiqingView.setTag("zhiqing");

        type2ViewMap.put("xianchang", xianchangView);
        type2ViewMap.put("zhiqing", zhiqingView);

        LinearLayout ll3 = new LinearLayout(context);
        ll3.setGravity(Gravity.CENTER);
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        ll3.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        View qicheView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        View shenghuoView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        // addCommonView() adds both tiles, sets their titles and attaches the row. The tags and
        // map entries added afterwards must match the case labels in refreshSelectView().
        addCommonView(ll3, qicheView, shenghuoView, "汽车品牌", "幸福时光");
        qicheView.setOnClickListener(onClickListener);
        shenghuoView.setOnClickListener(onClickListener);
        qicheView.setTag("qiche");
        shenghuoView.setTag("shenghuo");
        type2ViewMap.put("qiche", qicheView);
        type2ViewMap.put("shenghuo", shenghuoView);

        LinearLayout ll4 = new LinearLayout(context);
        ll4.setGravity(Gravity.CENTER);
        ll4.setOrientation(LinearLayout.HORIZONTAL);
        ll4.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        View yongcanView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        View pingpaiView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        addCommonView(ll4, yongcanView, pingpaiView, "用餐愉快", "品牌名称");
        yongcanView.setOnClickListener(onClickListener);
        pingpaiView.setOnClickListener(onClickListener);
        yongcanView.setTag("yongcan");
        pingpaiView.setTag("pingpai");
        type2ViewMap.put("yongcan", yongcanView);
        type2ViewMap.put("pingpai", pingpaiView);

        LinearLayout ll5 = new LinearLayout(context);
        ll5.setGravity(Gravity.CENTER);
        ll5.setOrientation(LinearLayout.HORIZONTAL);
        ll5.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        View caigouView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        View gongchengView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        addCommonView(ll5, caigouView, gongchengView, "采购", "工程记录");
        caigouView.setOnClickListener(onClickListener);
        gongchengView.setOnClickListener(onClickListener);
        caigouView.setTag("caigou");
        gongchengView.setTag("gongcheng");
        type2ViewMap.put("caigou", caigouView);
        type2ViewMap.put("gongcheng", gongchengView);

        LinearLayout ll6 = new LinearLayout(context);
        ll6.setGravity(Gravity.CENTER);
        ll6.setOrientation(LinearLayout.HORIZONTAL);
        ll6.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        View huanweiView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        View jiazhengView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
        addCommonView(ll6, huanweiView, jiazhengView, "环卫记录", "家政服务记录");
        huanweiView.setOnClickListener(onClickListener);
        jiazhengView.setOnClickListener(onClickListener);
        huanweiView.setTag("huanwei");
        jiazhengView.setTag("jiazheng");
        type2ViewMap.put("huanwei", huanweiView);
        type2ViewMap.put("jiazheng", jiazhengView);

        // Must run last, once every tile is in type2ViewMap, so the overlay pass reaches all of
        // them and selectType is set before any button tap.
        refreshSelectView();
    }

    /**
     * Adds leftView and then rightView to ll, writes the given titles into each tile's
     * tv_daka_title, and appends the row to contentFl with full-size params. Both views must come
     * from a layout that contains tv_daka_title. rightView's 15dp margin is set after addView()
     * for the same reason as in loadView().
     */
    private void addCommonView(LinearLayout ll, View leftView, View rightView, String leftTitle, String rightTitle) {
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(CommonUtil.dip2px(10), CommonUtil.dip2px(10), CommonUtil.dip2px(10), 0);
        ll.addView(leftView);
        TextView title1 = leftView.findViewById(R.id.tv_daka_title);
        title1.setText(leftTitle);
        ll.addView(rightView);
        TextView title2 = rightView.findViewById(R.id.tv_daka_title);
        title2.setText(rightTitle);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rightView.getLayoutParams();
        lp.leftMargin = CommonUtil.dip2px(15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentFl.addView(ll, layoutParams);
    }

    /**
     * Works only from the stored preferences, not from whichever click triggered it. An empty or
     * missing "waterType" falls back to "kaoqin". With no saved record, a default WaterInfo is
     * used, and its null show flag counts as shown.
     */
    private void refreshSelectView() {
        String type = SPUtil.get("waterType");
        if (TextUtils.isEmpty(type)) {
            type = "kaoqin";
        }
        selectType = type;
        WaterInfo waterInfo = new WaterInfo();
        String json = SPUtil.get(selectType + "_waterInfo");
        if (!TextUtils.isEmpty(json)) {
            waterInfo = new Gson().fromJson(json, WaterInfo.class);
        }
        // Cleared first so topFl holds at most one preview; when the flag is not null and not "1",
        // the area stays empty.
        topFl.removeAllViews();
        if (waterInfo.getShow() == null || waterInfo.getShow().equals("1")) {
            View waterView = null;
            // Each type key picks its layout, and the generic layout gets its fixed title here.
            // The preview is a fresh inflation, separate from the grid tile.
            switch (type) {
                case "kaoqin":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_kaoqin, null);
                    break;
                case "wuye":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_wuye, null);
                    break;
                case "xianchang":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_xianchang, null);
                    break;
                case "zhiqing":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title = waterView.findViewById(R.id.tv_daka_title);
                    title.setText("保安巡检");
                    break;
                case "qiche":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title1 = waterView.findViewById(R.id.tv_daka_title);
                    title1.setText("汽车品牌");
                    break;
                case "shenghuo":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title2 = waterView.findViewById(R.id.tv_daka_title);
                    title2.setText("幸福时光");
                    break;
                case "yongcan":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title3 = waterView.findViewById(R.id.tv_daka_title);
                    title3.setText("用餐愉快");
                    break;
                case "pingpai":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title4 = waterView.findViewById(R.id.tv_daka_title);
                    title4.setText("品牌名称");
                    break;
                case "caigou":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title5 = waterView.findViewById(R.id.tv_daka_title);
                    title5.setText("采购");
                    break;
                case "gongcheng":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title6 = waterView.findViewById(R.id.tv_daka_title);
                    title6.setText("工程记录");
                    break;
                case "huanwei":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title7 = waterView.findViewById(R.id.tv_daka_title);
                    title7.setText("环卫记录");
                    break;
                case "jiazheng":
                    waterView = LayoutInflater.from(context).inflate(R.layout.daka_common, null);
                    TextView title8 = waterView.findViewById(R.id.tv_daka_title);
                    title8.setText("家政服务记录");
                    break;
            }
            // Field filling is wrapped so that an exception in any lookup or setter is ignored;
            // fields set before the failure keep their values.
            try {
                TextView titleTV = waterView.findViewById(R.id.tv_daka_title);
                TextView shijianTV = waterView.findViewById(R.id.tv_daka_shijian);
                TextView riqiTV = waterView.findViewById(R.id.tv_daka_riqi);
                TextView xingqiTV = waterView.findViewById(R.id.tv_daka_xingqi);
                TextView weizhiTV = waterView.findViewById(R.id.tv_daka_weizhi);
                TextView jingweiduTV = waterView.findViewById(R.id.tv_daka_jingweidu);
                TextView haibaTV = waterView.findViewById(R.id.tv_daka_haiba);
                TextView beizhuTV = waterView.findViewById(R.id.tv_daka_beizhu);
                TextView leixingTV = waterView.findViewById(R.id.tv_daka_leixing);
                TextView renTV = waterView.findViewById(R.id.tv_daka_ren);

                // Coordinates and altitude are visible only when their flags are exactly "1"; null
                // or any other value hides them.
                if (waterInfo.getJingweidu() != null && waterInfo.getJingweidu().equals("1")) {
                    jingweiduTV.setVisibility(View.VISIBLE);
                } else {
                    jingweiduTV.setVisibility(View.GONE);
                }
                if (waterInfo.getHaiba() != null && waterInfo.getHaiba().equals("1")) {
                    haibaTV.setVisibility(View.VISIBLE);
                } else {
                    haibaTV.setVisibility(View.GONE);
                }

                // A null field shows a placeholder prompt. An empty string is shown as it is,
                // since only null is tested.
                if (waterInfo.getXunjianleixing() != null) {
                    leixingTV.setText(waterInfo.getXunjianleixing());
                } else {
                    leixingTV.setText("请输入巡检类型");
                }

                if (waterInfo.getXunjianren() != null) {
                    renTV.setText(waterInfo.getXunjianren());
                } else {
                    renTV.setText("请输入巡检人");
                }

                if (waterInfo.getBeizhu() != null) {
                    beizhuTV.setText(waterInfo.getBeizhu());
                } else {
                    beizhuTV.setText("请输入备注");
                }

                // Location text is written only when the shared view model holds at least one
                // geocoded address, and only the first address is used; otherwise these views keep
                // their layout text.
                if (BaseApp.appViewModel.addressList != null && BaseApp.appViewModel.addressList.getValue() != null && BaseApp.appViewModel.addressList.getValue().size() > 0) {
                    Address address = BaseApp.appViewModel.addressList.getValue().get(0);

                    // addressFormat decides how much of the place hierarchy goes in front. Every
                    // case ends with the feature name or, if that is empty, the thoroughfare. For
                    // example, format 4 with admin area A, locality L and feature name F gives
                    // "A•L•F". Any value outside 1 to 4 leaves the text unchanged.
                    switch (BaseApp.appViewModel.addressFormat) {
                        case 1:
                            weizhiTV.setText(TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName());
                            break;
                        case 2:
                            weizhiTV.setText(address.getLocality() + "•" + (TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName()));
                            break;
                        case 3:
                            weizhiTV.setText(address.getAdminArea() + "•" + (TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName()));
                            break;
                        case 4:
                            weizhiTV.setText(address.getAdminArea() + "•" + (address.getLocality() + "•" + (TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName())));
                            break;
                    }

                    // Longitude comes before latitude, and the altitude is read from the view
                    // model rather than from the Address.
                    jingweiduTV.setText("经纬度：" + address.getLongitude() + " " + address.getLatitude());
                    haibaTV.setText("海拔：" + BaseApp.appViewModel.addressAltitude + "米");
                }

                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index - 1 maps
                // straight into the Sunday-first array. For example, Wednesday gives 4, which
                // selects element 3.
                calendar.setTimeInMillis(System.currentTimeMillis());
                int index = calendar.get(Calendar.DAY_OF_WEEK);
                String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

                String xq = weekOfDays[index - 1];
                xingqiTV.setText(xq);

                // Time and date are formatted from one Date, so the two fields cannot fall on
                // opposite sides of a minute or day boundary.
                Date date = new Date();
                String shijian = sdf1.format(date);

                shijianTV.setText(shijian);

                String riqi = sdf2.format(date);
                riqiTV.setText(riqi);

            } catch (Exception e) {
            }
            topFl.addView(waterView);
        }

        // Overlay pass over every tile. Only the selected tile's edit overlay can be visible, and
        // it is hidden when that tile's show flag is "0"; all other tiles have theirs hidden.
        for (String t : type2ViewMap.keySet()) {
            View v = type2ViewMap.get(t);
            RelativeLayout editLayout = v.findViewById(R.id.rl_daka_edit);
            if (t.equals(type)) {
                if (waterInfo.getShow() != null && waterInfo.getShow().equals("0")) {
                    editLayout.setVisibility(View.GONE);
                } else {
                    editLayout.setVisibility(View.VISIBLE);
                    // The listener captures the loop key t, so onEdit reports the type of the tile
                    // whose overlay was tapped. When editListener is null, the tap does nothing.
                    editLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editListener != null) {
                                editListener.onEdit(t);
                            }
                        }
                    });
                }
            } else {
                editLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public entry point that lets callers outside the class redraw the preview and overlays from
     * the current preferences.
     */
    public void refreshView() {
        refreshSelectView();
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns
     * edit taps into no-ops.
     */
    public void setEditListener(EditListener l) {
        editListener = l;
    }

    /**
     * Receives the type key of the selected template when its edit overlay is tapped.
     */
    public interface EditListener {
        void onEdit(String type);
    }

}
