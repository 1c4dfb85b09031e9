/*
 * Settings for one watermark template, read and written as JSON by Gson. The field names are the
 * JSON keys, so renaming a field stops saved values from loading, and any key absent from the JSON
 * stays null.
 */
package com.obvetro.gzshuiyinxiangji.utils;

/**
 * 一种水印模板的设置，以 JSON 保存在 SPUtil 中；开关字段 "1" 为开
 */
public class WaterInfo {
    /**
     * jingweidu and haiba are switches: WaterEditLayout writes "1" or "0" and treats only "1" as
     * on, so null or anything else reads as off.
     */
    private String show;
    private String jingweidu;
    private String haiba;
    private String xunjianleixing;
    /**
     * The text fields stay null until set; WaterEditLayout shows a prompt in place of a null
     * value.
     */
    private String xunjianren;
    private String beizhu;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getJingweidu() {
        return jingweidu;
    }

    public void setJingweidu(String jingweidu) {
        this.jingweidu = jingweidu;
    }

    public String getHaiba() {
        return haiba;
    }

    public void setHaiba(String haiba) {
        this.haiba = haiba;
    }

    public String getXunjianleixing() {
        return xunjianleixing;
    }

    public void setXunjianleixing(String xunjianleixing) {
        this.xunjianleixing = xunjianleixing;
    }

    public String getXunjianren() {
        return xunjianren;
    }

    public void setXunjianren(String xunjianren) {
        this.xunjianren = xunjianren;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
