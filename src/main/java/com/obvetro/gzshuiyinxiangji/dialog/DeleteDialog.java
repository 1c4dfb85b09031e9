/*
 * A plain Dialog showing the DialogShanchuBinding layout: tvConfirm closes it and then runs the
 * caller's click listener, and tvCancel only closes it.
 */
package com.obvetro.gzshuiyinxiangji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obvetro.gzshuiyinxiangji.databinding.DialogShanchuBinding;

/**
 * 删除确认弹窗：确认回调 listener，取消关闭弹窗
 */
public class DeleteDialog extends Dialog {
    private final View.OnClickListener listener;

    public DeleteDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogShanchuBinding binding = DialogShanchuBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.tvConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener works with an
            // already-closing dialog. With a null listener, confirm just closes.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }
}
