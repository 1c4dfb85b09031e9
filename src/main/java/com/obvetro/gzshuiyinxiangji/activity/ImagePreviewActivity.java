/*
 * Previews one image and lets the user delete it, share it, or replace it with one picked from the
 * system gallery. Two fields track the source: path for a local file passed in the "path" extra,
 * and selectUri for a picked image. A successful pick clears path and sets selectUri, which
 * switches deleting and sharing to the picked-image rules. The extra value "empty" opens the
 * picker at once, and the activity closes if that first pick is cancelled or returns nothing.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityImagePreviewBinding;
import com.obvetro.gzshuiyinxiangji.dialog.DeleteDialog;
import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.obvetro.gzshuiyinxiangji.utils.FileChooserUtil;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

import java.io.File;
import java.io.IOException;

public class ImagePreviewActivity extends BaseActivity {

    private ActivityImagePreviewBinding mBind;

    /**
     * Null when no extra was passed; the value "empty" means no image yet and asks for an
     * immediate pick.
     */
    private String path = null;
    private Uri selectUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityImagePreviewBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        path = getIntent().getStringExtra("path");

        if (path!=null){
            if ("empty".equals(path)){
                // Request code 801 is the one onActivityResult handles.
                CommonUtil.selectFileFromSystem(this,"image/*",801);
            }else{
                Glide.with(this)
                        .load(Uri.fromFile(new File(path)))
                        .into(mBind.ivImg);
            }
        }

        mBind.llShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once an image has been picked, deletion is refused with a toast.
                if (selectUri !=null){
                    Toast.makeText(ImagePreviewActivity.this,"相册文件不能删除",Toast.LENGTH_SHORT).show();
                    return;
                }
                DeleteDialog deleteDialog = new DeleteDialog(ImagePreviewActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With neither path nor a picked URI, confirming the dialog does nothing.
                        if (path!=null){
                            try{
                                // File.delete reports failure as false rather than throwing.
                                // Raising an IOException sends that case to the same
                                // toast-and-stay path.
                                if (!new File(path).delete()) {
                                    throw new IOException("delete failed: " + path);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(ImagePreviewActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // RESULT_OK is returned only after the file was really deleted.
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
                // A file path takes priority; after a pick, path is null and the URI is shared.
                if (path!=null){
                    CommonUtil.shareImage(ImagePreviewActivity.this,path);
                }else if (selectUri!=null){
                    CommonUtil.shareImageUri(ImagePreviewActivity.this,selectUri);
                }
            }
        });
        mBind.ivXiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.selectFileFromSystem(ImagePreviewActivity.this,"image/*",801);
            }
        });

        OutIntAdProcessor.showSingleIntAd(this, "ImagePreview");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick closes the activity only while path is still "empty", that is, while no
        // image has been shown yet.
        if (resultCode != RESULT_OK){
            if ("empty".equals(path)){
                finish();
            }
            return;
        }

        // Results with any other request code are ignored.
        if (requestCode == 801) {
            Uri[] result = null;
            // From Lollipop on, the returned Intent is turned into URIs and then resolved through
            // FileChooserUtil. Older versions use data.getData() directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results_above_l = FileChooserUtil.getUrisAboveL(this, data);
                result = FileChooserUtil.parseUriFromPathsOrUris(this,results_above_l);
            }else{
                result = new Uri[]{data.getData()};
            }
            // Only the first URI is shown.
            if (result!=null ){
                // Clearing path here is what makes sharing use selectUri.
                path = null;
                selectUri = result[0];
                Glide.with(this)
                        .load(selectUri)
                        .into(mBind.ivImg);
            }else{
                if ("empty".equals(path)){
                    finish();
                }
            }

        }
    }
}
