/*
 * A bottom sheet that shows the current watermark template's values and lets the user change them.
 * The template is the preferences key "waterType" (default "kaoqin"), and its WaterInfo is JSON
 * stored under that type plus "_waterInfo". The JSON is read again on every refresh and switch
 * change. Taps on the four edit rows only pass a type string to the EditListener, while the two
 * switches write "1" or "0" straight back. Location, coordinates and altitude come from the first
 * entry of BaseApp.appViewModel.addressList.
 */
package com.obvetro.gzshuiyinxiangji.view;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.databinding.ViewEditLayoutBinding;
import com.obvetro.gzshuiyinxiangji.utils.SPUtil;
import com.obvetro.gzshuiyinxiangji.utils.WaterInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 编辑当前水印的底部弹层
 */
public class WaterEditLayout extends BottomSheetLayout {
    private ViewEditLayoutBinding binding;
    private EditListener editListener;
    private boolean isRefreshing;

    public WaterEditLayout(Context context) {
        super(context);
        loadView();
    }

    public WaterEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadView();
    }

    public WaterEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView();
    }

    private void loadView() {
        // The edit layout is inflated straight into contentFl and attached, so it is the sheet's
        // content.
        binding = ViewEditLayoutBinding.inflate(LayoutInflater.from(context), contentFl, true);
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> hide());
        binding.llEditDidian.setOnClickListener(v -> edit("didian"));
        binding.llEditBeizhu.setOnClickListener(v -> edit("beizhu"));
        binding.llEditLeixing.setOnClickListener(v -> edit("xunjian"));
        binding.llEditXunjianren.setOnClickListener(v -> edit("xunjianren"));
        binding.switchJingweidu.setOnCheckedChangeListener((v, checked) -> saveSwitch(true, checked));
        binding.switchHaiba.setOnCheckedChangeListener((v, checked) -> saveSwitch(false, checked));
        // Runs after the switch listeners are set; the isRefreshing guard keeps the checks it
        // makes from being saved back.
        refreshView();
    }

    @Override
    public void show() {
        super.show();
        // Refreshing on every show updates the time and picks up edits made through the listener
        // since the last show.
        refreshView();
    }

    private void edit(String type) {
        if (editListener != null) {
            editListener.onEdit(type);
        }
    }

    private String getWaterType() {
        String type = SPUtil.get("waterType");
        // An empty or unset type falls back to "kaoqin", so both reading and saving always use
        // some template key.
        return TextUtils.isEmpty(type) ? "kaoqin" : type;
    }

    private WaterInfo getWaterInfo() {
        String json = SPUtil.get(getWaterType() + "_waterInfo");
        // With nothing stored, a blank WaterInfo is returned, so every text field shows its prompt
        // and both switches are off.
        return TextUtils.isEmpty(json) ? new WaterInfo() : new Gson().fromJson(json, WaterInfo.class);
    }

    private void saveSwitch(boolean isJingweidu, boolean checked) {
        // setChecked in refreshView fires this listener. Without the flag, each refresh would
        // rewrite the stored JSON for no reason.
        if (isRefreshing) {
            return;
        }
        // Reloads the stored JSON before changing one switch, so only that field changes and
        // values saved elsewhere are kept.
        WaterInfo waterInfo = getWaterInfo();
        if (isJingweidu) {
            waterInfo.setJingweidu(checked ? "1" : "0");
        } else {
            waterInfo.setHaiba(checked ? "1" : "0");
        }
        SPUtil.set(getWaterType() + "_waterInfo", new Gson().toJson(waterInfo));
    }

    /**
     * 按当前水印刷新显示
     */
    public void refreshView() {
        isRefreshing = true;
        WaterInfo waterInfo = getWaterInfo();
        // The shown time is the moment of refresh, to the minute, not a stored value.
        binding.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        binding.tvBeizhu.setText(waterInfo.getBeizhu() != null ? waterInfo.getBeizhu() : "请输入备注");
        binding.tvLeixing.setText(waterInfo.getXunjianleixing() != null ? waterInfo.getXunjianleixing() : "请输入巡检类型");
        binding.tvXunjianren.setText(waterInfo.getXunjianren() != null ? waterInfo.getXunjianren() : "请输入巡检人");
        binding.switchJingweidu.setChecked("1".equals(waterInfo.getJingweidu()));
        binding.switchHaiba.setChecked("1".equals(waterInfo.getHaiba()));
        // With no address yet, the location, coordinate and altitude views keep whatever text they
        // showed before.
        if (BaseApp.appViewModel.addressList.getValue() != null && !BaseApp.appViewModel.addressList.getValue().isEmpty()) {
            Address address = BaseApp.appViewModel.addressList.getValue().get(0);
            // Uses the feature name, or the street name when the feature name is empty.
            binding.tvWeizhi.setText(TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName());
            // Longitude comes first, then latitude, with a space between them.
            binding.tvJingweidu.setText(address.getLongitude() + " " + address.getLatitude());
            binding.tvHaiba.setText(BaseApp.appViewModel.addressAltitude + "米");
        }
        isRefreshing = false;
    }

    public void setEditListener(EditListener l) {
        editListener = l;
    }

    public interface EditListener {
        void onEdit(String editType);
    }
}
