/*
 * Shows one web page whose address comes from the "url" extra. Before loading, it configures the
 * WebView and registers it through StepProcessor.stepListenerWebPage. onDestroy calls
 * StepProcessor.stepWebPageEnd to pair with that registration. The back and close icons both just
 * finish the page.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityWebBinding;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public class WebViewActivity extends BaseActivity {
    private ActivityWebBinding mBind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityWebBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        // Any exception from setup, registration or loading is swallowed, which leaves a blank
        // page. The buttons are wired after the try, so they still work.
        try {
            initWebViewAttribute();
            StepProcessor.stepListenerWebPage(mBind.webview);
            String url = getIntent().getStringExtra("url");
            // A null or empty extra skips loading entirely.
            if (!TextUtils.isEmpty(url)) {
                mBind.webview.loadUrl(url);
            }
        }catch (Exception e){

        }
        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initWebViewAttribute() {
        mBind.webview.requestFocus();
        WebSettings settings = mBind.webview.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setJavaScriptEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLightTouchEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // Pages loaded from file URLs are kept from reaching other files or other origins.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content setting only exists from API 21, hence the guard.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mBind.webview.setWebViewClient(new WebViewClient());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with stepListenerWebPage in onCreate and runs after the superclass has torn
        // down.
        StepProcessor.stepWebPageEnd();
    }
}
