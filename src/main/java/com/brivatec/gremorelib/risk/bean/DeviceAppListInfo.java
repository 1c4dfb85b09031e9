/*
 * Wraps a list of app entries and serializes itself with Gson; the list starts empty, so an
 * unfilled instance serializes as an empty array.
 */
package com.brivatec.gremorelib.risk.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppListInfo {
    // Field name is the JSON key
    public List<HitAppInfoBean> as = new ArrayList<>();

    public String toJsonStr() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
