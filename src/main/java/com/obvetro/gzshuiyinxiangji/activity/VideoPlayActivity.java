/*
 * Plays a video that arrives either as a file path in the "path" extra or as a Uri picked from the
 * system chooser (request 801), and offers delete and share for it. path and selectUri hold the
 * current source, and at most one is non-null, because a successful pick clears path. The value
 * "empty" opens the chooser immediately, and the page then closes if nothing usable comes back.
 * Deleting works only for file paths and returns RESULT_OK to the caller.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityVideoPlayBinding;
import com.obvetro.gzshuiyinxiangji.dialog.DeleteDialog;
import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.obvetro.gzshuiyinxiangji.utils.FileChooserUtil;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

import java.io.File;
import java.io.IOException;

public class VideoPlayActivity extends BaseActivity {
    private ActivityVideoPlayBinding mBind;
    private String path;
    /**
     * This becomes non-null only after a successful pick, and it marks the current video as coming
     * from the chooser.
     */
    private Uri selectUri = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityVideoPlayBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        path = getIntent().getStringExtra("path");
        if (path != null) {
            // "empty" means there is no file yet: the chooser opens, and onActivityResult decides
            // whether the page stays.
            if ("empty".equals(path)){
                CommonUtil.selectFileFromSystem(this,"video/*",801);
            }else {
                try {
                    mBind.videoView.setVideoPath(path);
                    //创建MediaController对象
                    MediaController mediaController = new MediaController(this);
                    mBind.videoView.setMediaController(mediaController);
                    //让VideoView获取焦点
                    mBind.videoView.requestFocus();

                    mBind.videoView.start();
                }catch (Exception e){
                    // A failure here is only printed, leaving the page open with an empty player.
                    e.printStackTrace();
                }

            }
        }

        mBind.llShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picked videos are refused because only a file path can be deleted here.
                if (selectUri != null){
                    Toast.makeText(VideoPlayActivity.this,"相册文件不能删除",Toast.LENGTH_SHORT).show();
                    return;
                }
                DeleteDialog deleteDialog = new DeleteDialog(VideoPlayActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (path !=null){
                            try{
                                File file = new File(path);
                                // File.delete() returns false instead of throwing, so the failure
                                // is raised as an exception to reach the same catch, which shows
                                // the failure toast and keeps the page open.
                                if (!file.delete()) {
                                    throw new IOException("delete failed: " + path);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(VideoPlayActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // RESULT_OK is set only after the file is actually gone.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
                deleteDialog.show();
            }
        });

        mBind.llFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // path is checked first. After a pick it is null, so the Uri branch runs. With
                // both null, nothing happens.
                if (path !=null){
                    CommonUtil.shareVideo(VideoPlayActivity.this,path);
                }else if (selectUri != null){
                    CommonUtil.shareVideoUri(VideoPlayActivity.this,selectUri);
                }
            }
        });

        mBind.ivXiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.selectFileFromSystem(VideoPlayActivity.this,"video/*",801);
            }
        });

        OutIntAdProcessor.showSingleIntAd(this,"PlayVideo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a cancelled pick, an "empty" launch has nothing to show and closes; otherwise the
        // current video keeps playing.
        if (resultCode != RESULT_OK){
            if ("empty".equals(path)){
                finish();
            }
            return;
        } 
        if (requestCode == 801) {
            //这里保存是选择的视频文件
            //如果选择了新的视频文件就会替换原本的视频文件
            Uri[] uris;
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
                uris = new Uri[]{data.getData()};
            }else {
                uris = FileChooserUtil.parseUriFromPathsOrUris(this, FileChooserUtil.getUrisAboveL(this, data));
            }
            if (uris != null) {
                // Clearing path makes sharing use the Uri, blocks deletion, and stops later
                // "empty" checks from closing the page.
                path = null;
                // Only the first Uri is used, even if several came back.
                selectUri = uris[0];
                try {
                    mBind.videoView.setVideoURI(selectUri);

                    //创建MediaController对象
                    MediaController mediaController = new MediaController(this);
                    mBind.videoView.setMediaController(mediaController);
                    //让VideoView获取焦点
                    mBind.videoView.requestFocus();

                    mBind.videoView.start();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // If no Uri could be parsed, an "empty" launch still has nothing to play and
                // closes.
                if ("empty".equals(path)){
                    finish();
                }
            }
        }
    }
}
