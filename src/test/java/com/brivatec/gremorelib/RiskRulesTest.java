/*
 * Unit checks, under Robolectric, for the library's risk rules and helpers: a config RiskBean
 * judging a device RiskBean, the 16-character hash, market names from a package or the device
 * brand, the observer's mapping of errors to reasons, the per-host service cache, the battery
 * receiver and VPN detection. Each test builds its own inputs and checks results straight from the
 * calls it makes.
 */
package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import com.brivatec.gremorelib.respository.RxDefaultObserver;
import com.brivatec.gremorelib.respository.ServiceHelper;
import com.brivatec.gremorelib.respository.api.RiskConfigApi;
import com.brivatec.gremorelib.risk.manager.BatteryChangeReceiver;
import com.brivatec.gremorelib.risk.bean.RiskBean;
import com.brivatec.gremorelib.risk.utils.HashDigits;
import com.brivatec.gremorelib.utils.MarketUtils;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RiskRulesTest {

    @Test
    public void chargingIsARiskButNotAHighRisk() {
        // An empty config is enough here, because the expectations rest only on the flags set on
        // the device bean.
        RiskBean config = new RiskBean();
        RiskBean device = new RiskBean();
        // With cd set alone, the device counts as at risk but not as high risk. Adding rt below
        // raises it to high risk.
        device.cd = 1;
        assertTrue(config.isHasRisk(device));
        assertFalse(config.isHighRisk(device));
        device.rt = 1;
        assertTrue(config.isHighRisk(device));
        // Two flags set give a count of 2. The mask is two bits, 1 << 4 (16) and 1 << 6 (64), so
        // 80 in all.
        assertEquals(2, device.getRiskCount());
        assertEquals((1 << 4) | (1 << 6), device.getMaskValue());
    }

    @Test
    public void installedBlockedAppIsAHighRisk() {
        RiskBean config = new RiskBean();
        // The list is comma-separated and only one name needs to match. The second name is
        // expected to be present in this run, so even an empty device bean is high risk.
        config.bm = "com.not.installed," + "com.obvetro.gzshuiyinxiangji";
        assertTrue(config.isHighRisk(new RiskBean()));
        // With only an absent name listed, neither risk check should fire for an empty device.
        config.bm = "com.not.installed";
        assertFalse(config.isHasRisk(new RiskBean()));
    }

    @Test
    public void hashIsSixteenLowerCaseCharsAndIgnoresDashes() {
        // Dashes are stripped before hashing. The dashed and undashed strings must give the same
        // 16 digits and lower-case letters, while one changed character must give a different
        // result.
        String hash = HashDigits.hashAndEncode("abcd-1234-ef");
        assertEquals(16, hash.length());
        assertTrue(hash.matches("[0-9a-z]{16}"));
        assertEquals(hash, HashDigits.hashAndEncode("abcd1234ef"));
        assertNotEquals(hash, HashDigits.hashAndEncode("abcd1234eg"));
        // Empty input is not hashed; it returns the fixed text "unkown".
        assertEquals("unkown", HashDigits.hashAndEncode(""));
    }

    @Test
    public void marketNamesFollowChannelOrDeviceBrand() {
        // A known store package maps straight to its upper-case name, and an unknown one gives
        // "UNKOWN".
        assertEquals("VIVO", MarketUtils.getMarkNameByPackage("com.bbk.appstore"));
        assertEquals("UNKOWN", MarketUtils.getMarkNameByPackage("com.other.store"));
        // ShadowBuild sets Build.BRAND. An empty package falls back to that brand, upper-cased,
        // and a brand with no mapping makes getChannelByDevice return "Organic".
        ShadowBuild.setBrand("Xiaomi");
        assertEquals("XIAOMI", MarketUtils.getMarkNameByPackage(""));
        assertEquals(MarketUtils.PACKAGE_NAME_XIAOMI, MarketUtils.getChannelByDevice());
        ShadowBuild.setBrand("Nokia");
        assertEquals("Organic", MarketUtils.getChannelByDevice());
    }

    @Test
    public void observerMapsErrorsToReasons() {
        // The anonymous observer records what its callbacks receive, so the mapping can be checked
        // in call order.
        List<RxDefaultObserver.ExceptionReason> reasons = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        RxDefaultObserver<String> observer = new RxDefaultObserver<String>() {
            @Override
            protected void onSuccess(String s) {
            }

            @Override
            protected void onFailure(String msg) {
                failures.add(msg);
            }

            @Override
            public void onException(ExceptionReason reason) {
                reasons.add(reason);
            }
        };
        // Each onError call must report one reason: ConnectException gives CONNECT_ERROR,
        // InterruptedIOException gives CONNECT_TIMEOUT, JsonParseException gives PARSE_ERROR, and
        // anything else gives UNKNOWN_ERROR.
        observer.onError(new ConnectException("refused"));
        observer.onError(new InterruptedIOException("timeout"));
        observer.onError(new JsonParseException("bad json"));
        observer.onError(new Exception("other"));
        assertEquals(List.of(RxDefaultObserver.ExceptionReason.CONNECT_ERROR,
                RxDefaultObserver.ExceptionReason.CONNECT_TIMEOUT,
                RxDefaultObserver.ExceptionReason.PARSE_ERROR,
                RxDefaultObserver.ExceptionReason.UNKNOWN_ERROR), reasons);
        // onFailure also receives the exception's message, as the first entry shows.
        assertEquals("refused", failures.get(0));
    }

    @Test
    public void servicesAreKeptPerHost() {
        // Services are cached by base URL. The same URL returns the identical instance, while
        // another port gives a new one.
        RiskConfigApi first = ServiceHelper.getService(RiskConfigApi.class, "http://localhost:18101/");
        assertSame(first, ServiceHelper.getService(RiskConfigApi.class, "http://localhost:18101/"));
        assertNotSame(first, ServiceHelper.getService(RiskConfigApi.class, "http://localhost:18102/"));
    }

    @Test
    public void batteryBroadcastGivesChargingAndLevel() {
        BatteryChangeReceiver receiver = new BatteryChangeReceiver();
        try {
            // The broadcast carries the plugged, status and level extras. USB power with a
            // charging status must read as charging, at level 57.
            receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB)
                    .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("level", 57));
            assertTrue(receiver.isCharging());
            assertEquals(57, receiver.getCurrentLevel());
        } finally {
            // The static registration flag is put back to false even when an assertion fails, so
            // later tests in the same sandbox do not see it set.
            BatteryChangeReceiver.isReceiverRegistered = false;
        }
    }

    @Test
    public void vpnIsTheActiveNetworksTransport() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // The default shadowed network has no VPN transport, so the check starts out false.
        assertFalse(com.brivatec.gremorelib.oututils.NetworkUtils.isVpnNet());
        android.net.NetworkCapabilities vpn = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        // Adding TRANSPORT_VPN to fresh capabilities and attaching them to the active network is
        // what turns the answer true.
        org.robolectric.Shadows.shadowOf(vpn).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        assertTrue(com.brivatec.gremorelib.oututils.NetworkUtils.isVpnNet());
    }
}
