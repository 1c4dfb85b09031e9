/*
 * Thin static entry points to OaidHelper: init loads its library, and each getOfficialOaid call
 * builds a new helper bound to the given listener.
 */
package com.brivatec.gremorelib.risk.oaid;

import com.brivatec.gremorelib.utils.GlobalAppUtils;

public class OaidUtils {


    public static void init() {
        OaidHelper.initLib();
    }


    /**
     * 查询系统 oaid
     *
     * @param listener oaid获取结果回调
     */
    public static void getOfficialOaid(IOaidListener listener) {
        OaidHelper oaidHelper = new OaidHelper(listener);
        oaidHelper.getDeviceIds(GlobalAppUtils.getApp());
    }
}
