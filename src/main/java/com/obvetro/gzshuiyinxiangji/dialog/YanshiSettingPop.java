/*
 * Popup with three choices from the pop_yanshi layout. All three share the caller's listener,
 * which must tell them apart by the clicked view and dismiss the popup itself. A transparent
 * background with outside touch and focus enabled lets an outside tap or Back close it.
 */
package com.obvetro.gzshuiyinxiangji.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.obvetro.gzshuiyinxiangji.databinding.PopYanshiBinding;

/**
 * 设置弹窗（pop_yanshi），点击某一项回调 listener，由 listener 关闭弹窗
 */
public class YanshiSettingPop extends PopupWindow {

    public YanshiSettingPop(Context context, View.OnClickListener listener) {
        super(context);
        PopYanshiBinding binding = PopYanshiBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        binding.ivYanshi0.setOnClickListener(listener);
        binding.ivYanshi3.setOnClickListener(listener);
        binding.ivYanshi15.setOnClickListener(listener);
    }
}
