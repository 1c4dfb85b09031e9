/*
 * Shows the addresses from the shared appViewModel.addressList in a RecyclerView and lets the user
 * refresh them. The activity keeps its own list for the adapter. That list is filled once from the
 * current LiveData value, then cleared and refilled on every observed change, each time followed
 * by notifyDataSetChanged. The refresh button starts a spinning icon and asks the view model to
 * locate again one second later. The spin stops when the observer next receives a list. Another
 * button opens the address format page.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.adapter.AddressAdapter;
import com.obvetro.gzshuiyinxiangji.adapter.CustomItemDecoration;
import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityAddressListBinding;
import com.obvetro.gzshuiyinxiangji.utils.CommonUtil;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {

    private ActivityAddressListBinding mBind;
    private AddressAdapter adapter;
    private ObjectAnimator animator;

    /**
     * The adapter holds this same reference, so the list is changed in place and never reassigned.
     */
    private List<Address> addressList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityAddressListBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copies the current value so the list can show before any new location result arrives.
        if (BaseApp.appViewModel.addressList!=null && BaseApp.appViewModel.addressList.getValue() !=null && BaseApp.appViewModel.addressList.getValue().size()>0){
            addressList.addAll(BaseApp.appViewModel.addressList.getValue());
        }
        adapter = new AddressAdapter(R.layout.item_address,addressList,null);
        // Converts 30 dp to pixels; CustomItemDecoration takes it as its fourth argument.
        int decorationHeight = CommonUtil.dip2px(30f);
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBind.recyclerView.addItemDecoration(new CustomItemDecoration(0,0,0,decorationHeight));
        mBind.recyclerView.setAdapter(adapter);
        // Tied to this activity's lifecycle. LiveData also delivers its latest value when the
        // observer becomes active, so the list may be refilled right after the copy above.
        BaseApp.appViewModel.addressList.observe(this, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> addresses) {
                // The spin stops only here. If no new list is posted, the icon keeps rotating.
                endAnimator();
                addressList.clear();
                addressList.addAll(addresses);
                adapter.notifyDataSetChanged();
            }
        });

        mBind.llShauxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimator();
                // The Handler is created on the main thread, so startLocation runs there 1000 ms
                // after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseApp.appViewModel.startLocation();
                    }
                },1000);
            }
        });

        mBind.llShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressListActivity.this,AddressFormatActivity.class));

            }
        });

        OutIntAdProcessor.showSingleIntAd(this, "AddressSelect");

    }

    /**
     * 原生广告
     */
    @Override
    protected void onResume() {
        super.onResume();
        OutNativeProcessor.showNativeAd(this, mBind.adContainer, "AddressSelect");
    }

    /**
     * Ends any earlier animator first, so repeated taps do not stack rotations. The icon turns 0
     * to 360 degrees every 1000 ms, restarting until endAnimator is called.
     */
    private void startAnimator(){
        try {
            endAnimator();
            animator = ObjectAnimator.ofFloat(mBind.ivShuaxin, "rotation", 0f, 360f);
            animator.setDuration(1000); // 设置动画时长
            animator.setRepeatCount(ObjectAnimator.INFINITE); // 设置循环次数（无限循环）
            animator.setRepeatMode(ObjectAnimator.RESTART); // 设置重复模式（重头开始）
            animator.start();
        }catch (Exception ignored){

        }

    }

    /**
     * end() moves the animator to its final value; a null animator, as before any refresh, is
     * skipped.
     */
    private void endAnimator(){
        try {
            if (animator!=null){
                animator.end();
            }
        }catch (Exception ignored){

        }

    }
}
