// Stand-in for the Pangle / GroMore ad SDK (not served by the registries): answers every call with a blank ad and logs it.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
