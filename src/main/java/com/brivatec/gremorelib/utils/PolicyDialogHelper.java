/*
 * Shows the privacy consent dialogs and an exit confirmation dialog, all built on
 * BasePolicyBindingDialog with view bindings. The first policy dialog leads either to
 * IPolicyDialogCallback.onSure or, on cancel, to the retention dialog. From there the user either
 * agrees (onSure) or exits (onCancel). Both consent dialogs are kept in static fields so that
 * dismissDialog can close whichever is still showing, and each reports a track event once shown.
 * The exit dialog carries a native ad and can end the process or show an interstitial ad.
 */
package com.brivatec.gremorelib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drake.spannable.SpanUtilsKt;
import com.drake.spannable.movement.ClickableMovementMethod;
import com.drake.spannable.span.HighlightSpan;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.base.BasePolicyBindingDialog;
import com.brivatec.gremorelib.databinding.DialogExitV3Binding;
import com.brivatec.gremorelib.databinding.DialogPolicyV3Binding;
import com.brivatec.gremorelib.databinding.DialogRetentionV3Binding;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brivatec.gremorelib.risk.SaveInfoManager;
import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;

public class PolicyDialogHelper {

    /**
     * Each show call replaces these references without dismissing the previous dialog, so
     * dismissDialog only reaches the most recent one of each kind.
     */
    private static BasePolicyBindingDialog<DialogPolicyV3Binding> policyDialog;
    private static BasePolicyBindingDialog<DialogRetentionV3Binding> privacyDialog;

    public static void showPolicyDialog(final Activity activity, final IPolicyDialogCallback dialogCallback){
        policyDialog = new BasePolicyBindingDialog<DialogPolicyV3Binding>(activity) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Runs after the base class attaches the window, so the bottom UI is hidden each
                // time the dialog is attached.
                hideBottomUIMenu();
            }

            @Override
            public DialogPolicyV3Binding getViewBinding() {
                return DialogPolicyV3Binding.inflate(getLayoutInflater());
            }

            @Override
            public void initData() {
                dialogBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // it already closing. A null callback just closes the dialog.
                        dismiss();
                        if (dialogCallback != null){
                            dialogCallback.onSure();
                        }
                    }
                });
                dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Declining records the step first and then opens the retention dialog
                        // with the same callback. onCancel is not called here; it is only reached
                        // from the retention dialog's exit button.
                        StepProcessor.stepDisagreePolicy1();
                        showRetentionPrivacyDialog(activity,dialogCallback);
                    }
                });
                // The title uses ClickableMovementMethod so the HighlightSpan can be drawn.
                // Turning off focus keeps the title from taking focus.
                dialogBinding.tvTitle.setMovementMethod(ClickableMovementMethod.getInstance());
                dialogBinding.tvTitle.setFocusable(false);
                String title = "欢迎使用"+AppUtils.getAppName();
                // Highlighting starts at index 4, which skips the four-character prefix "欢迎使用", so
                // only the app name is coloured.
                dialogBinding.tvTitle.setText(SpanUtilsKt.setSpan(title, new HighlightSpan("#21C894"), 4, title.length()));
                SpannableStringBuilder ssb = new SpannableStringBuilder(activity.getString(R.string.str_desc_policy));
                // The clickable ranges 10–18 and 19–25 are fixed offsets into str_desc_policy. If
                // that string's text changes, these ranges must change with it, or the links will
                // cover the wrong characters or go out of bounds.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (dialogCallback!= null){
                            dialogCallback.onClickUserPolicy();
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#21C894"));
                    }

                }, 10, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (dialogCallback != null) {
                            dialogCallback.onClickPrivacyPolicy();
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#21C894"));
                    }
                }, 19, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what makes the ClickableSpans respond to taps. The
                // transparent highlight colour hides the tap highlight.
                dialogBinding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
                dialogBinding.tvDesc.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                dialogBinding.tvDesc.setText(ssb);
                //dialog大小自适应文字长度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The dialog is 4/5 of the screen width, for example 1080 px gives 864. Its height
                // wraps its content.
                lp.width = ScreenUtils.getScreenWidth() * 4 / 5;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(lp);
                // The native ad in this dialog is loaded only when SaveInfoManager.isMainExist()
                // is true.
                if (SaveInfoManager.isMainExist()){
                    OutNativeProcessor.showNativeAd(activity, dialogBinding.adContainer,"privacy_dialog");
                }

            }
        };
        // Outside touches do not close the dialog, so the user has to press one of its buttons.
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.getWindow().setGravity(Gravity.CENTER);
        // The tracking event is reported right after show is requested, each time the method runs.
        policyDialog.show();
        RiskManager.reportTrackLog(TrackEvents.privacy_show1);
    }

    /**
     * Second consent step, reached when the first dialog is declined. It can also be shown
     * directly with its own callback.
     */
    public static void showRetentionPrivacyDialog(final Activity activity, final IPolicyDialogCallback dialogCallback){
        privacyDialog = new BasePolicyBindingDialog<DialogRetentionV3Binding>(activity) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                hideBottomUIMenu();
            }

            @Override
            public DialogRetentionV3Binding getViewBinding() {
                return DialogRetentionV3Binding.inflate(getLayoutInflater());
            }

            @Override
            public void initData() {

                dialogBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (dialogCallback != null){
                            dialogCallback.onSure();
                        }
                    }
                });
                dialogBinding.btnExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // The step is recorded before onCancel, so it is logged even when the
                        // callback is null.
                        StepProcessor.stepDisagreePolicy2();
                        if (dialogCallback != null){
                            dialogCallback.onCancel();
                        }
                    }
                });

                SpannableStringBuilder ssb = new SpannableStringBuilder(activity.getString(R.string.retention_tips));
                // As in the first dialog, ranges 3–9 and 10–16 are fixed offsets into
                // retention_tips and must follow that string's text.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (dialogCallback!= null){
                            dialogCallback.onClickUserPolicy();
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#21C894"));
                    }

                }, 3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (dialogCallback != null) {
                            dialogCallback.onClickPrivacyPolicy();
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#21C894"));
                    }
                }, 10, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                dialogBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                dialogBinding.tvContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                dialogBinding.tvContent.setText(ssb);
                //dialog大小自适应文字长度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = ScreenUtils.getScreenWidth() * 4 / 5;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(lp);
            }
        };
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.getWindow().setGravity(Gravity.CENTER);
        privacyDialog.show();
        RiskManager.reportTrackLog(TrackEvents.privacy_show2);
    }

    /**
     * Checks isShowing on both fields so it can be called at any time, including before either
     * dialog exists.
     */
    public static void dismissDialog(){
        if (policyDialog != null && policyDialog.isShowing()){
            policyDialog.dismiss();
        }
        if (privacyDialog != null && privacyDialog.isShowing()){
            privacyDialog.dismiss();
        }
    }

    /**
     * The dialog is a local variable, not a field, so dismissDialog cannot close it.
     */
    public static void showExitTipsDialog(Activity activity){
        BasePolicyBindingDialog<DialogExitV3Binding> dialog = new BasePolicyBindingDialog<DialogExitV3Binding>(activity) {
            @Override
            public DialogExitV3Binding getViewBinding() {
                return DialogExitV3Binding.inflate(getLayoutInflater());
            }

            @Override
            public void initData() {
                // The native ad is requested as soon as the dialog content is set up, under the
                // placement name "dialog_exit".
                OutNativeProcessor.showNativeAd(activity, dialogBinding.adContainer,"dialog_exit");
                dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                dialogBinding.btnExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        activity.finish();
                        // The activity is finished first, and then System.exit(0) ends the whole
                        // process, not just this activity.
                        System.exit(0);
                    }
                });
                dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Dismissing with cancel shows an interstitial ad under the same
                        // "dialog_exit" placement name as the native ad.
                        OutIntAdProcessor.showSingleIntAd(activity, "dialog_exit");
                    }
                });
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
