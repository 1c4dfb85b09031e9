/*
 * Requests the device OAID through MdidSdkHelper and passes it to an IOaidListener when the SDK
 * calls onSupport. getDeviceIds starts the request, and the result arrives later through the
 * IIdentifierListener callback. An unsupported or null supplier yields an empty string.
 */
package com.brivatec.gremorelib.risk.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.brivatec.gremorelib.utils.AdLogUtils;

/**
 * 通过移动安全联盟 MSA SDK 读取系统 oaid
 */
public class OaidHelper implements IIdentifierListener {
    private static final String TAG = "OaidHelper";
    /**
     * Shared by all instances; initLib only sets this flag.
     */
    private static boolean isLibInit;
    private final IOaidListener listener;

    public OaidHelper(IOaidListener listener) {
        this.listener = listener;
    }

    public static void initLib() {
        isLibInit = true;
    }

    public void getDeviceIds(Context context) {
        if (!isLibInit) {
            initLib();
        }
        // The returned code is only logged, not passed to the listener.
        int code = MdidSdkHelper.InitSdk(context, false, this);
        AdLogUtils.Log(TAG, "InitSdk code = " + code);
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        String oaid = supplier != null && supplier.isSupported() ? supplier.getOAID() : "";
        if (listener != null) {
            listener.onGetResult(oaid);
        }
    }
}
