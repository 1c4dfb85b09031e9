/*
 * Decoded configuration: one RiskBean under organic and one under promotion, the ad identifiers,
 * and integer mode switches whose initializers apply when keys are absent.
 */
package com.brivatec.gremorelib.risk.bean;

import java.io.Serializable;

public class RiskInfoConfig implements Serializable {
    public RiskBean organic;
    public RiskBean promotion;
    public AdInfo adInfo;
    public int reviewMode = 0;
    public int adMode = 0;
    public int adLog = 1;
    public int preRiskFlag = 0;
    public int backShowMode = 0;
    public boolean autoAgree = false;
    public int isSingleSplash = 0;
    public String market;
    public String versionName;
}
