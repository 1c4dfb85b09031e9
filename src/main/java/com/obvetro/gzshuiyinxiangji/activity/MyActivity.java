/*
 * Builds a "my" page from a view binding and connects each row to a navigation action. The back
 * icon closes the page. Two rows open WebViewActivity with a policy page address under the "url"
 * extra, one opens CommentActivity, and the filing label opens an external viewer. The version
 * label is filled once. One processor call runs at the end of onCreate, and another runs on every
 * onResume with the binding's ad container.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityMyBinding;
import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class MyActivity extends BaseActivity {
    private ActivityMyBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any listener is attached, because
        // every later line reaches the views through mBind.
        mBind = ActivityMyBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBind.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyActivity.this, CommentActivity.class));
            }
        });
        // This is set only at creation, so the label shows whatever CommonUtil.getVersion()
        // returned at that moment.
        mBind.tvVersion.setText("当前版本："+ CommonUtil.getVersion());

        mBind.llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // WebViewActivity reads this string under the same "url" key and loads nothing if
                // it is empty.
                intent.putExtra("url", "http://www.company.example/html/02shuiyinxiangji/privacy_policy.html");
                intent.setClass(MyActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

        mBind.llUserXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://www.company.example/html/02shuiyinxiangji/user_policy.html");
                intent.setClass(MyActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

        mBind.tvBeian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW throws when no installed app can handle the link, and the empty
                // catch turns that into a silent no-op instead of a crash.
                try {
                    Uri uri = Uri.parse("https://beian.miit.gov.cn");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent2);
                }catch (Exception e){

                }
            }
        });

        OutIntAdProcessor.showSingleIntAd(this, "mine_page");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs in onResume, not onCreate, so it repeats each time the page comes back to the
        // foreground.
        OutNativeProcessor.showNativeAd(this,mBind.adContainer,"my_page");
    }
}
