/*
 * Converts maps, objects or raw strings into JSON request bodies through Gson. It also builds the
 * common query parameters sent with requests: a token made of random digits plus a timestamp, the
 * app version name and the package name.
 */
package com.brivatec.gremorelib.respository;

import com.google.gson.Gson;
import com.blankj.utilcode.util.AppUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {
    /**
     * A null map returns a null body rather than the JSON literal null; with the raw Map type,
     * Gson serializes the values by their runtime types.
     */
    public static RequestBody getRequestMapBody(Map map) {
        if (map == null) return null;
        String strEntity = new Gson().toJson(map);
        return getRequestStrBody(strEntity);
    }

    public static RequestBody getRequestObjectBody(Object entity, Class<?> type) {
        if (entity == null) return null;
        String strEntity = new Gson().toJson(entity, type);
        return getRequestStrBody(strEntity);
    }

    public static RequestBody getRequestObjectBody(Object entity) {
        if (entity == null) return null;
        String strEntity = new Gson().toJson(entity);
        return getRequestStrBody(strEntity);
    }

    /**
     * Every builder above funnels through here, so each body carries the application/json UTF-8
     * media type.
     */
    public static RequestBody getRequestStrBody(String strEntity) {
        if (strEntity == null) return null;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, strEntity);
    }

    /**
     * Ten random decimal digits are followed by UTC epoch seconds, so digits 0384712956 and
     * seconds 1234567890 give the 20-character token 03847129561234567890; the token is not
     * guaranteed to be unique.
     */
    public static String getToken() {
        StringBuilder tokenBuilder = new StringBuilder("");
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            tokenBuilder.append(random.nextInt(10));
        }
        tokenBuilder.append(getTimeUtcSec());
        return tokenBuilder.toString();
    }

    /**
     * Epoch time does not depend on the calendar's zone, and dividing by 1000 truncates to whole
     * seconds, so 1234567890999 ms becomes 1234567890.
     */
    public static long getTimeUtcSec() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * A new map and a new token are built on every call, so each request gets its own token.
     */
    public static Map getBaseQueryMap() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("token", getToken());
        queryMap.put("versionName", AppUtils.getAppVersionName());
        queryMap.put("packageName", AppUtils.getAppPackageName());
        return queryMap;
    }
}
