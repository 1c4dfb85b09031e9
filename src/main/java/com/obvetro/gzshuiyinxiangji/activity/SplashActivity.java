/*
 * Runs a launch screen that hides navigation, ignores back presses, and gates entry to
 * MainActivity behind a pre-check and a policy dialog. preCheckLoading mirrors the pre-check
 * progress into the bar. When the pre-check finishes, it either starts the loading animation or
 * shows the policy dialog first. During loading, each animator frame calls stepLoadingCheck with a
 * listener that can cancel, pause or resume the animator, or reopen the dialog. Cancelling, or
 * ending after the extra final pass, leads to gotoMainPage, which opens MainActivity and finishes
 * the splash.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivitySplashBinding;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.OutCommProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.GlobalAppUtils;
import com.brivatec.gremorelib.utils.PolicyDialogHelper;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding mBind;

    /**
     * On API 19 and up, IMMERSIVE is added so the bars stay hidden until the user swipes. Older
     * versions get only the hide flags.
     */
    protected void hideBottomUIMenu() {
        int uiFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else {
            uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hideBottomUIMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        preCheckLoading();
    }

    @Override
    public void onBackPressed() {
    }

    public void preCheckLoading() {
        StepProcessor.preCheckLoading(new StepProcessor.IPreCheckLoading() {
            @Override
            public void onFinish() {
                if (RiskManager.canGotoStartLoading()) {
                    startLoading();
                } else {
                    showPrivacyDialog(false);
                }
            }

            @Override
            public void onProgress(int progress) {
                mBind.progressbarLoad.setProgress(progress);
                // The label is filled only while it is still empty. If getSsid() keeps returning
                // empty text, the fill is retried on every progress tick.
                if (TextUtils.isEmpty(mBind.tvDevInfo.getText())) {
                    mBind.tvDevInfo.setText(OutCommProcessor.getSsid());
                }
            }
        });
    }

    /**
     * This is shared by startLoading, the splash listener, gotoMainPage and the dialog callbacks.
     * It stays null until startLoading first runs, which is why each use checks for null.
     */
    ValueAnimator animator;

    // 主加载动画
    void startLoading() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passes true when the system has animator scaling turned off. Below API 26 nothing is
            // set.
            GlobalAppUtils.setAnimClose(!ValueAnimator.areAnimatorsEnabled());
        }
        StepProcessor.stepInLoadingStart(this);

        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3300);
        // A repeat count of 2 means three runs of 0 to 100, each 3300 ms, so roughly 9900 ms pass
        // before onAnimationEnd unless the animator is cancelled.
        animator.setRepeatCount(2);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBind.progressbarLoad.setProgress((Integer) animation.getAnimatedValue());
                if (!TextUtils.isEmpty(OutCommProcessor.getSsid())) {
                    mBind.tvDevInfo.setText(OutCommProcessor.getSsid());
                }
                // This runs on every animation frame, so stepLoadingCheck is called many times per
                // second, each time with a new listener.
                StepProcessor.stepLoadingCheck(SplashActivity.this, mBind.adContainer, new ISplashListener() {
                    @Override
                    public void cancelProgressLoading() {
                        if (animator != null) animator.cancel();
                    }

                    @Override
                    public void pauseProgressLoading() {
                        if (animator != null) animator.pause();
                    }

                    @Override
                    public void resumeProgressLoading() {
                        if (animator != null) animator.resume();
                    }

                    @Override
                    public void showRisk2PrivacyDialog() {
                        showPrivacyDialog(true);
                    }
                });
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling skips any remaining repeats and goes straight to the main page.
                gotoMainPage();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This gives a two-phase ending. If the flag is unset at the first end, the
                // animator restarts for one 4000 ms pass and sets the flag, and the next end
                // leaves: about 9900 + 4000 = 13900 ms in total. If the flag is already set, the
                // page leaves at once.
                if (StepProcessor.isSplashLoadEnd()) { // 表示动画全部结束
                    gotoMainPage();
                } else {
                    // The duration and repeat count must change before start() for the extra pass
                    // to use them. The bar is reset to 0, and the next frame overwrites it.
                    animator.setDuration(4000);
                    animator.setRepeatCount(0);
                    animator.start();
                    StepProcessor.setSplashLoadEnd();
                    mBind.progressbarLoad.setProgress(0);
                }
            }
        });
        animator.start();
    }

    private void gotoMainPage() {
        StepProcessor.stepInLoadingEnd(new IRemoveProgressListener() {
            @Override
            public void removeProgressListener() {
                if (animator != null) {
                    // Removing the listeners means no later cancel or end callback can call
                    // gotoMainPage again.
                    animator.removeAllListeners();
                }
            }
        });
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing after the start takes the splash off the back stack.
        this.finish();
    }

    private void showPrivacyDialog(boolean isRisk2Check) {
        PolicyDialogHelper.showPolicyDialog(this, new IPolicyDialogCallback() {
            @Override
            public void onSure() {
                StepProcessor.stepAgreePolicy();
                // If the dialog came from showRisk2PrivacyDialog while loading was paused,
                // agreeing resumes that same run. Otherwise startLoading builds a new animator and
                // replaces the field.
                if (isRisk2Check && animator != null && animator.isPaused()) {
                    animator.resume();
                } else {
                    startLoading();
                }
            }

            @Override
            public void onCancel() {
                // Declining closes the splash; with back disabled, this is the only way out before
                // loading.
                finish();
            }

            @Override
            public void onClickUserPolicy() {
                Intent intent = new Intent();
                intent.putExtra("url", "http://www.company.example/html/02shuiyinxiangji/user_policy.html");
                intent.setClass(SplashActivity.this, WebViewActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClickPrivacyPolicy() {
                Intent intent = new Intent();
                intent.putExtra("url", "http://www.company.example/html/02shuiyinxiangji/privacy_policy.html");
                intent.setClass(SplashActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
    }
}
