package com.brivatec.gremorelib.risk.bean;

// Field names are the JSON keys
public class HitAppInfoBean {
    /**
     * Default Gson omits null fields, so unset keys are absent from the JSON.
     */
    public String an;
    public String pa;
}
