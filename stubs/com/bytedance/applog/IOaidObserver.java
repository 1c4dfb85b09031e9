// Stand-in for the AppLog attribution SDK (not served by the registries): works out a device id locally; the device has no OAID.
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
