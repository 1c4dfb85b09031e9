/*
 * Holds two lists of app entries that Gson serializes together into one JSON object; both lists
 * start empty rather than null.
 */
package com.brivatec.gremorelib.risk.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

// Field names are the JSON keys
public class HitAppListInfo {
    public List<HitAppInfoBean> bas = new ArrayList<>();
    public List<HitAppInfoBean> was = new ArrayList<>();

    public String toJsonStr() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
