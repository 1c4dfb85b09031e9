/*
 * Collects user feedback. Three option buttons act as a single-choice group, and a submit button
 * sends the typed text and contact details. Each option listener gives its own button the selected
 * background and white text and resets the other two to the default background and black text. The
 * chosen option is not stored or sent. An interstitial ad is requested once on creation.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityCommentBinding;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

public class CommentActivity extends BaseActivity {

    private ActivityCommentBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityCommentBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Options 2 and 3 below repeat this pattern, each marking only itself as selected.
        mBind.tvComment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBind.tvComment1.setBackgroundResource(R.drawable.bg_btn_comment_select);
                mBind.tvComment1.setTextColor(Color.parseColor("#ffffff"));
                mBind.tvComment2.setBackgroundResource(R.drawable.bg_btn_comment_default);
                mBind.tvComment2.setTextColor(Color.parseColor("#000000"));
                mBind.tvComment3.setBackgroundResource(R.drawable.bg_btn_comment_default);
                mBind.tvComment3.setTextColor(Color.parseColor("#000000"));
            }
        });
        mBind.tvComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBind.tvComment1.setBackgroundResource(R.drawable.bg_btn_comment_default);
                mBind.tvComment1.setTextColor(Color.parseColor("#000000"));
                mBind.tvComment2.setBackgroundResource(R.drawable.bg_btn_comment_select);
                mBind.tvComment2.setTextColor(Color.parseColor("#ffffff"));
                mBind.tvComment3.setBackgroundResource(R.drawable.bg_btn_comment_default);
                mBind.tvComment3.setTextColor(Color.parseColor("#000000"));
            }
        });
        mBind.tvComment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBind.tvComment1.setBackgroundResource(R.drawable.bg_btn_comment_default);
                mBind.tvComment1.setTextColor(Color.parseColor("#000000"));
                mBind.tvComment2.setBackgroundResource(R.drawable.bg_btn_comment_default);
                mBind.tvComment2.setTextColor(Color.parseColor("#000000"));
                mBind.tvComment3.setBackgroundResource(R.drawable.bg_btn_comment_select);
                mBind.tvComment3.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        mBind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback text is checked before contact details. Only the first empty field gets
                // a toast, and submission stops there.
                if (TextUtils.isEmpty(mBind.etInput1.getText().toString())){
                    Toast.makeText(CommentActivity.this,"请填写反馈内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBind.etInput2.getText().toString())){
                    Toast.makeText(CommentActivity.this,"请输入您的联系方式",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both strings are read again from the inputs. The success toast and finish()
                // follow at once, without waiting for any result from feedback.
                OutApiProcessor.feedback(mBind.etInput1.getText().toString(),mBind.etInput2.getText().toString());
                Toast.makeText(CommentActivity.this,"提交成功！",Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        // Requested under the "feedus" tag after all listeners are set.
        OutIntAdProcessor.showSingleIntAd(this, "feedus");

    }
}
