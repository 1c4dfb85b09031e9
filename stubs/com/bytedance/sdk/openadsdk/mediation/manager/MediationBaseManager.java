// Stand-in for the Pangle / GroMore ad SDK (not served by the registries): answers every call with a blank ad and logs it.
package com.bytedance.sdk.openadsdk.mediation.manager;

import android.util.Log;

/** Ready from load until destroy(); its ecpm info names the slot it was loaded for. */
public class MediationBaseManager {
    /** Set by a test only: the service has no show info for its ads yet, as happens at a show. */
    public static boolean showEcpmMissing;
    private final String slotId;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        Log.i("AdSdkStandIn", "destroy " + slotId);
        destroyed = true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpmMissing ? null : new MediationAdEcpmInfo(slotId);
    }
}
