/*
 * Plain holder of string identifiers. Every field starts as an empty string, and Gson keeps these
 * initializers through the implicit no-arg constructor, so a missing key reads as "" rather than
 * null.
 */
package com.brivatec.gremorelib.risk.bean;

public class AdInfo {
    public String greMoreId = "";
    public String splashCodeId1 = "";
    public String splashCodeId2 = "";
    public String splashCodeIdR = "";
    public String intCodeId1 = "";
    public String intCodeId2 = "";
    public String intCodeIdR = "";
    public String rewardCodeId = "";
    public String rewardCodeIdR = "";
    public String nativeCodeId = "";
    public String nativeCodeIdR = "";

    public String adSparkAppId = "";
}
