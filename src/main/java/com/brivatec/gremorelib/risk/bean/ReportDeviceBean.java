/*
 * Serializable report of device identifiers, status and risk details, tagged with an event ID that
 * defaults to client_device_info_event. The info3 field embeds a RiskBean, so the whole risk
 * snapshot travels with the report.
 */
package com.brivatec.gremorelib.risk.bean;

import java.io.Serializable;

public class ReportDeviceBean implements Serializable {

    public int status = 0;
    public long createTime = 0;
    public String eventID = "client_device_info_event";
    public String bd_did = "";
    /**
     * Unlike the fields around it, android_id and trSiteName have no initializer and stay null
     * unless set.
     */
    public String android_id;
    public String oaid = "";
    public String ssid = "";
    public String imei = "";
    public String devType = "";
    public String osVer = "";

    public String info2 = "";

    public String info1 = "";

    public RiskBean info3 = new RiskBean();

    public String trSiteName;

    public ReportDeviceBean() {
        eventID = "client_device_info_event";
    }

    /**
     * Passing null leaves eventID null, because the default is not reapplied.
     */
    public ReportDeviceBean(String eventId) {
        eventID = eventId;
    }

    public ReportDeviceBean(String eventId, String sitName) {
        eventID = eventId;
        trSiteName = sitName;
    }

    @Override
    public String toString() {
        // Null string fields print as "null", but if info3 has been set to null the call to
        // info3.toString() throws a NullPointerException.
        return "ReportDeviceBean{" +
                "status=" + status +
                ", createTime=" + createTime +
                ", eventID='" + eventID + '\'' +
                ", bd_did='" + bd_did + '\'' +
                ", android_id='" + android_id + '\'' +
                ", oaid='" + oaid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", imei='" + imei + '\'' +
                ", devType='" + devType + '\'' +
                ", osVer='" + osVer + '\'' +
                ", info2='" + info2 + '\'' +
                ", info1='" + info1 + '\'' +
                ", info3=" + info3.toString() +
                ", trSiteName='" + trSiteName + '\'' +
                '}';
    }
}
