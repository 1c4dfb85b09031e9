/*
 * Popup with three choices from the pop_bili layout. All three share the caller's listener, which
 * must tell them apart by the clicked view and dismiss the popup itself. A transparent background
 * with outside touch and focus enabled lets an outside tap or Back close it.
 */
package com.obvetro.gzshuiyinxiangji.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.obvetro.gzshuiyinxiangji.databinding.PopBiliBinding;

/**
 * 设置弹窗（pop_bili），点击某一项回调 listener，由 listener 关闭弹窗
 */
public class BiliSettingPop extends PopupWindow {

    public BiliSettingPop(Context context, View.OnClickListener listener) {
        super(context);
        PopBiliBinding binding = PopBiliBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        binding.ivBili11.setOnClickListener(listener);
        binding.ivBili169.setOnClickListener(listener);
        binding.ivBili43.setOnClickListener(listener);
    }
}
