/*
 * Payload of the second RiskConfigApi endpoint. Its initializers act as defaults when keys are
 * missing from the JSON, and toString prints all four fields.
 */
package com.brivatec.gremorelib.risk.bean;

import java.io.Serializable;

public class AdjustBean implements Serializable {
    /**
     * Keeps "organic" when the server omits the key; an explicit JSON null still overwrites it.
     */
    public String activation_type = "organic";
    public int adOpenFlag = 0;
    public String utmSource = "";
    public String mItem = "";
    public String getmItem() {
        return mItem;
    }

    @Override
    public String toString() {
        return "AdjustBean{" +
                "activation_type='" + activation_type + '\'' +
                ", adOpenFlag=" + adOpenFlag +
                ", utmSource='" + utmSource + '\'' +
                ", mItem='" + mItem + '\'' +
                '}';
    }
}
