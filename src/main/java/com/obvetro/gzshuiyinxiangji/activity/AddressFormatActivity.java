/*
 * Lets the user pick one of four address layouts and keeps the choice in the shared
 * appViewModel.addressFormat field. On creation it takes the first Address from the shared
 * addressList, if there is one. It then shows rows two to four with preview text built from that
 * address and marks the stored format. Each row click writes its number into addressFormat and
 * calls refreshSelect to redraw the check icons. An interstitial ad is requested once on create,
 * and a native ad is loaded into adContainer on every resume.
 */
package com.obvetro.gzshuiyinxiangji.activity;

import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.base.BaseActivity;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.databinding.ActivityAddressFormatBinding;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class AddressFormatActivity extends BaseActivity {

    private ActivityAddressFormatBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityAddressFormatBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three checks are needed before get(0): the LiveData field, its current value, and a
        // non-empty list.
        if (BaseApp.appViewModel.addressList != null && BaseApp.appViewModel.addressList.getValue() != null && BaseApp.appViewModel.addressList.getValue().size() > 0) {
            Address address = BaseApp.appViewModel.addressList.getValue().get(0);

            mBind.llFormat2.setVisibility(View.VISIBLE);
            // When the feature name is null or empty, the thoroughfare is used in its place. For
            // example, locality "A", feature "" and thoroughfare "B" give "A•B".
            mBind.tvFormat2.setText(address.getLocality() + "•" + (TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName()));
            mBind.llFormat3.setVisibility(View.VISIBLE);
            // Format 3 uses the admin area in place of the locality and the same
            // feature-or-thoroughfare fallback.
            mBind.tvFormat3.setText(address.getAdminArea() + "•" + (TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName()));
            mBind.llFormat4.setVisibility(View.VISIBLE);
            // Format 4 joins admin area, locality and the feature-or-thoroughfare part with two
            // separators.
            mBind.tvFormat4.setText(address.getAdminArea() + "•" + address.getLocality() + "•" + (TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName()));

            // Runs only when an address exists; otherwise the stored format is not marked, and the
            // icons keep their layout state.
            refreshSelect(BaseApp.appViewModel.addressFormat);
        }

        mBind.llFormat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 1 takes no address data, so it stays selectable even when the list is empty.
                BaseApp.appViewModel.addressFormat = 1;
                refreshSelect(1);
            }
        });

        mBind.llFormat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.appViewModel.addressFormat = 2;
                refreshSelect(2);
            }
        });
        mBind.llFormat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseApp.appViewModel.addressFormat = 3;
                refreshSelect(3);

            }
        });
        mBind.llFormat4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.appViewModel.addressFormat = 4;
                refreshSelect(4);
            }
        });

        // Requested once per creation under the "AddressPage" tag, after all listeners are set.
        OutIntAdProcessor.showSingleIntAd(this, "AddressPage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume so a native ad is requested again each time the page comes back to
        // the foreground.
        OutNativeProcessor.showNativeAd(this, mBind.adContainer, "AddressPage");
    }

    /**
     * Marks exactly one icon with item_select and the other three with item_unselect. A value
     * outside 1 to 4 matches no case and leaves every icon unchanged.
     */
    private void refreshSelect(int addressFormat) {
        switch (addressFormat) {
            case 1:
                mBind.ivFormat1.setImageResource(R.mipmap.item_select);
                mBind.ivFormat2.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat3.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat4.setImageResource(R.mipmap.item_unselect);

                break;
            case 2:
                mBind.ivFormat1.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat2.setImageResource(R.mipmap.item_select);
                mBind.ivFormat3.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat4.setImageResource(R.mipmap.item_unselect);
                break;
            case 3:
                mBind.ivFormat1.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat2.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat3.setImageResource(R.mipmap.item_select);
                mBind.ivFormat4.setImageResource(R.mipmap.item_unselect);
                break;
            case 4:
                mBind.ivFormat1.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat2.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat3.setImageResource(R.mipmap.item_unselect);
                mBind.ivFormat4.setImageResource(R.mipmap.item_select);
                break;
        }
    }
}
