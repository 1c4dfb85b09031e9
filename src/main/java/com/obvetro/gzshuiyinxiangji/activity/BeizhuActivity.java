/*
 * Edits one text field of a watermark record stored as JSON through SPUtil. The "type" extra
 * chooses the field. It sets the fixed label in the disabled first input, and on submit it chooses
 * which WaterInfo setter gets the second input's text. Submit loads the record, or starts a new
 * WaterInfo, changes that one field, writes the JSON back and closes.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.obvetro.gzshuiyinxiangji.adapter.AddressAdapter;
import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityBeizhuBinding;
import com.obvetro.gzshuiyinxiangji.utils.SPUtil;
import com.obvetro.gzshuiyinxiangji.utils.WaterInfo;

import java.util.ArrayList;
import java.util.List;

public class BeizhuActivity extends BaseActivity {

    private ActivityBeizhuBinding mBind;
    private AddressAdapter adapter;

    private List<Address> addressList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityBeizhuBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBind.etInput1.setEnabled(false);
        // The caller must pass a "type" extra, because equals is called on it here and again on
        // submit.
        String type = getIntent().getStringExtra("type");
        // An unrecognised type leaves the label unset, and submit then saves the record with no
        // field changed.
        if (type.equals("xunjian")) {//type:xunjian; xunjianren, beizhu;
            mBind.etInput1.setText("巡检类型");
        }else if (type.equals("xunjianren")) {
            mBind.etInput1.setText("巡检人");
        }else if (type.equals("beizhu")) {
            mBind.etInput1.setText("备注");
        }

        mBind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String waterType = SPUtil.get("waterType");
                // If no watermark type is stored, "kaoqin" is used.
                waterType = !TextUtils.isEmpty(waterType)?waterType:"kaoqin";

                WaterInfo waterInfo = new WaterInfo();
                // The key is the type plus "_waterInfo"; for example, "kaoqin" reads
                // "kaoqin_waterInfo". An empty entry keeps the new WaterInfo.
                String jsonInfo = SPUtil.get(waterType+"_waterInfo");
                if (!TextUtils.isEmpty(jsonInfo)){
                    waterInfo = new Gson().fromJson(jsonInfo,WaterInfo.class);
                }

                if (type.equals("xunjian")) {//type:xunjian; xunjianren, beizhu;
                    waterInfo.setXunjianleixing(mBind.etInput2.getText().toString());
                }else if (type.equals("xunjianren")) {
                    waterInfo.setXunjianren(mBind.etInput2.getText().toString());
                }else if (type.equals("beizhu")) {
                    waterInfo.setBeizhu(mBind.etInput2.getText().toString());
                }
                // Saved under the same key it was read from, so other fields of the record are
                // kept.
                SPUtil.set(waterType+"_waterInfo",new Gson().toJson(waterInfo));

                finish();
            }
        });



    }
}
