/*
 * Base for policy dialogs that can't be dismissed and that build their view through view binding.
 * onCreate asks the subclass for its binding, uses its root as content, turns off cancelling, then
 * calls initData, so subclasses can read dialogBinding from initData onward.
 */
package com.brivatec.gremorelib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brivatec.gremorelib.R;

public abstract class BasePolicyBindingDialog<T extends ViewBinding> extends Dialog {

    public T dialogBinding;

    public abstract T getViewBinding();

    /**
     * 初始化数据
     */
    public abstract void initData();

    public BasePolicyBindingDialog(Context context) {
        super(context, R.style.policy_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding must not return null, since its root is used right away.
        dialogBinding = getViewBinding();
        setContentView(dialogBinding.getRoot());
        //设置点击外部不可取消弹窗
        setCancelable(false);
        initData();
    }


    /**
     * Empty body swallows back presses, so the dialog stays up unless code closes it.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }


    protected void hideBottomUIMenu() {
        // From KITKAT on, IMMERSIVE is added so the navigation bar can stay hidden while the user
        // interacts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }
}
