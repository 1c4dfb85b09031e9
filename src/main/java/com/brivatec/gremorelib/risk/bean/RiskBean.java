/*
 * Holds integer flags, each meaning present when it is 1, plus comma-separated package lists.
 * isHighRisk and isHasRisk return true when any listed package is installed or the argument's flag
 * sum is positive, and getMaskValue packs the same eight flags into bits.
 */
package com.brivatec.gremorelib.risk.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class RiskBean implements Serializable {

    //以下字段值为1表示存在
    public int ts;
    public int xj;
    public int vp;
    public int ns;
    public int cd;
    public int cl;
    public int rt;
    public int py;
    public String bm = "";//app包名列表，多个以逗号分隔
    public String wbm = "";
    public int ys = 0;

    public int yst = 0;
    public int ip = 0;
    public int sb = 0;
    public int adOpenFlag = 1;

    /**
     * The package checks read this instance's bm, while the flag count reads the argument, which
     * can be a different object. The only difference from isHasRisk is that cd is left out of the
     * count.
     */
    public boolean isHighRisk(RiskBean riskBean) {
        if (!TextUtils.isEmpty(bm)) {
            // Entries are not trimmed one by one, so "a.b, c.d" checks "a.b" and " c.d" with its
            // leading space. A value such as "," splits to an empty list, and then the whole
            // string is checked as one package name.
            List<String> appList = Arrays.asList(bm.trim().split(","));
            if (appList == null || appList.isEmpty()) {
                if (AppUtils.isAppInstalled(bm)) {
                    return true;
                }
            } else {
                for (String appName : appList) {
                    if (AppUtils.isAppInstalled(appName)) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no listed package is installed.
        int riskCount = riskBean.getHighRiskCount();
        if (riskCount > 0) return true;

        return false;
    }

    public boolean isHasRisk(RiskBean riskBean) {
        if (!TextUtils.isEmpty(bm)) {
            List<String> appList = Arrays.asList(bm.trim().split(","));
            if (appList == null || appList.isEmpty()) {
                if (AppUtils.isAppInstalled(bm)) {
                    return true;
                }
            } else {
                for (String appName : appList) {
                    if (AppUtils.isAppInstalled(appName)) {
                        return true;
                    }
                }
            }
        }
        int riskCount = riskBean.getRiskCount();
        return riskCount > 0;
    }

    /**
     * Bit positions follow field order, so ts=1, vp=1 and py=1 give 1|4|128 = 133; a value other
     * than 0 or 1 spills into neighbouring bits.
     */
    public int getMaskValue() {
        int al1 = ts << 0;
        int al2 = xj << 1;
        int al3 = vp << 2;
        int al4 = ns << 3;
        int al5 = cd << 4;
        int al6 = cl << 5;
        int al7 = rt << 6;

        int al8 = py << 7;
        return al1 | al2 | al3 | al4 | al5 | al6 | al7 | al8;
    }

    /**
     * Sums all eight flags, so with every flag at 1 the count is 8.
     */
    public int getRiskCount() {
        //可计数的风险参数，可标记1和0
        return ts + xj + vp + ns + cd + cl + rt + py;
    }

    /**
     * Same sum as getRiskCount without cd, so cd=1 on its own makes isHasRisk true but not
     * isHighRisk.
     */
    public int getHighRiskCount() {
        return ts + xj + vp + ns + cl + rt + py;
    }

    @Override
    public String toString() {
        return "RiskBean{" +
                "ts=" + ts +
                ", xj=" + xj +
                ", vp=" + vp +
                ", ns=" + ns +
                ", cd=" + cd +
                ", cl=" + cl +
                ", rt=" + rt +
                ", py=" + py +
                ", bm='" + bm + '\'' +
                ", wbm='" + wbm + '\'' +
                ", ys=" + ys +
                ", yst=" + yst +
                ", ip=" + ip +
                ", sb=" + sb +
                ", adOpenFlag=" + adOpenFlag +
                '}';
    }
}
