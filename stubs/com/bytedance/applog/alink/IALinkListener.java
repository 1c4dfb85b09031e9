// Stand-in for the AppLog attribution SDK (not served by the registries): works out a device id locally; the device has no OAID.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception e);

    void onAttributionData(Map<String, String> data, Exception e);

    void onAttributionFailedCallback(Exception e);
}
