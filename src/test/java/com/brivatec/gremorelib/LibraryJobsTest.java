/*
 * Robolectric tests of the ad and reporting library against a local config server started by
 * TestHost. They cover how the config fetch and the adjust check pick an ad level from device
 * state, SDK start callbacks, server loss and retry, the privacy and exit dialogs, back presses at
 * the risk level, show callbacks for interstitial, native, splash and reward ads, crash reporting,
 * and report uploads. The library keeps static state, so each test that depends on the level first
 * calls adjust. Main-looper time is advanced by hand with idle and idleFor, and server-side
 * effects are polled through waitFor and received.
 */
package com.brivatec.gremorelib;

import static com.brivatec.gremorelib.TestHost.received;
import static com.brivatec.gremorelib.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivatec.gremorelib.helper.FullInterstitialSecondShower;
import com.brivatec.gremorelib.helper.FullInterstitialShower;
import com.brivatec.gremorelib.helper.NativeSecondShower;
import com.brivatec.gremorelib.helper.NativeShower;
import com.brivatec.gremorelib.helper.RiskNativeShower;
import com.brivatec.gremorelib.helper.RiskRewardShower;
import com.brivatec.gremorelib.helper.RiskSplashShower;
import com.brivatec.gremorelib.helper.SplashSecondShower;
import com.brivatec.gremorelib.helper.SplashShower;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.OutSplashAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.risk.SaveInfoManager;
import com.brivatec.gremorelib.risk.event.SelfEvents;
import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.brivatec.gremorelib.utils.PolicyDialogHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox for all tests that share the config-server stand-in
public class LibraryJobsTest {
    private Application app;
    private ConfigServer server;
    private Activity activity;
    /**
     * Callback names in arrival order; JUnit makes a new instance for each test, so the list
     * starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // received() on the returned server lists request bodies as JSON objects, which the tests
        // search by path, channel and eventID.
        server = TestHost.startLibrary(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A fresh adjust check against the stand-in server's answer. */
    private void adjust() {
        // Both flags are cleared so the check runs afresh instead of reusing the last result;
        // waitFor blocks until it has finished.
        AdManager.isFinalSet = false;
        RiskManager.resetRiskInit();
        RiskManager.checkAndStartAdjustTask(false);
        waitFor(RiskManager::isFinalAdjust);
    }

    private void setDeveloperMode(int on) {
        // Written to both the Global and Secure tables so that either lookup sees the same value.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, on);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, on);
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs the posted dismissals and any follow-up dialog before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configAndAdjustSetTheAdLevel() {
        // The config request must have gone out with the build's channel before any adjust runs.
        assertTrue(server.received().stream().anyMatch(b -> b.get("path").getAsString().endsWith("ad_blocks")
                && "baidu".equals(b.get("channel").getAsString())));
        assertTrue(RiskManager.isGetRiskConfig());

        adjust();
        assertTrue("promotion on a clean device: full ads", AdManager.isNormalAdOpen());

        // Charging stays set for the rest of this test, so the third check sees charging and
        // developer settings together, and the closed level wins.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        adjust();
        assertTrue("charging: risk ads", AdManager.isRiskAdOpen());

        setDeveloperMode(1);
        adjust();
        assertFalse("developer settings: ads closed", AdManager.isHasAdOpen());
        // The level change is reported as an ad_open event carrying this mask.
        assertTrue(received(TrackEvents.ad_open, "mask:17"));
    }

    @Test
    public void everyCallerHearsTheSdkStart() throws Exception {
        setDeveloperMode(0);
        adjust();
        // isAdHadInit is cleared by reflection so that the next checkInitSdk starts the SDK again.
        Field hadInit = AdManager.class.getDeclaredField("isAdHadInit");
        hadInit.setAccessible(true);
        hadInit.setBoolean(null, false); // the SDK starts again, as on a new launch
        AdManager.checkInitSdk(new IAdListener() {
            public void initComplete(boolean isAlreadyInit, boolean isSdkReady) { calls.add("first " + isSdkReady); }
        });
        // A listener registered while the start is still pending must also be called, after the
        // first one and with the same ready state.
        AdManager.checkInitSdk(new IAdListener() { // while the start is in progress
            public void initComplete(boolean isAlreadyInit, boolean isSdkReady) { calls.add("second " + isSdkReady); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first true", "second true"), calls);
    }

    @Test
    public void serverDownLeavesAdsClosedAndRetries() throws Exception {
        // The server is stopped before the check, and the level is preset to closed so that a
        // failed check cannot open ads.
        server.stop();
        AdManager.isFinalSet = false;
        RiskManager.resetRiskInit();
        AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "start");
        RiskManager.checkAndStartAdjustTask(false);
        assertFalse(RiskManager.isNeverCheckAdjust());
        // About 20 rounds of 20 ms give the failed request time to return and its callbacks time
        // to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(RiskManager.isFinalAdjust());
        assertFalse(AdManager.isHasAdOpen());
        // Even when the check fails, splash loading is marked as ended, so the app does not wait
        // on it.
        assertTrue("loading ends", OutSplashAdProcessor.getInstance().isSplashLoadEnd());

        // The server restarts on the port taken from its old URL, so the address the library
        // already holds still matches.
        server.start(java.net.URI.create(server.url()).getPort());
        long end = System.currentTimeMillis() + 10000;
        // Each loop advances the main looper one second so scheduled retries fire, for up to 10 s
        // of real time.
        while (!RiskManager.isFinalAdjust() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertTrue("the retry reaches the server once it is back", AdManager.isNormalAdOpen());
    }

    @Test
    public void privacyDialogAgreeDisagreeAndLinks() {
        IPolicyDialogCallback callback = new IPolicyDialogCallback() {
            public void onSure() { calls.add("sure"); }
            public void onCancel() { calls.add("cancel"); }
            public void onClickUserPolicy() { calls.add("user"); }
            public void onClickPrivacyPolicy() { calls.add("privacy"); }
        };
        PolicyDialogHelper.showPolicyDialog(activity, callback);
        Dialog policy = ShadowDialog.getLatestDialog();
        TextView desc = policy.findViewById(R.id.tv_desc);
        Spanned text = (Spanned) desc.getText();
        // Two clickable spans are expected, in order: the user agreement first, then the privacy
        // policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(desc);
        links[1].onClick(desc);

        // Cancel opens a second retention dialog instead of calling onCancel; onCancel fires only
        // from that dialog's exit button, which gives the order user, privacy, cancel.
        click(policy, R.id.btn_cancel);
        Dialog retention = ShadowDialog.getLatestDialog();
        assertNotSame(policy, retention);
        assertFalse(policy.isShowing());
        click(retention, R.id.btn_exit);
        assertEquals(List.of("user", "privacy", "cancel"), calls);
        waitFor(() -> received(TrackEvents.disagree_privacy2, null));

        // A second round shows that agreeing in the retention dialog ends in onSure.
        PolicyDialogHelper.showPolicyDialog(activity, callback);
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        click(ShadowDialog.getLatestDialog(), R.id.btn_agree);
        assertEquals("sure", calls.get(calls.size() - 1));

        // Agreeing through PolicyDialogHelper alone did not store consent; the
        // stepHomePrivacyAfterAd path stores it.
        assertFalse(SaveInfoManager.isAgreePolicy());
        StepProcessor.stepHomePrivacyAfterAd(activity, callback);
        click(ShadowDialog.getLatestDialog(), R.id.btn_agree);
        assertTrue("agree saves consent", SaveInfoManager.isAgreePolicy());
    }

    @Test
    public void exitDialogCancelClosesAndExitFinishes() {
        PolicyDialogHelper.showExitTipsDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The question is taken as the second child of the close button's parent and must fit on
        // one line.
        TextView question = (TextView) ((ViewGroup) dialog.findViewById(R.id.btn_close).getParent()).getChildAt(1);
        assertEquals("the question stands on one line", 1, question.getLineCount());
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        PolicyDialogHelper.showExitTipsDialog(activity);
        // The exit button ends in System.exit(0). The temporary SecurityManager turns that into an
        // exception so the test JVM keeps running, and its empty checkPermission allows the
        // previous manager to be restored.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is already finishing even though exit threw, so finishing happens before
        // the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAtTheRiskLevelEndsInTheExitDialog() throws Exception {
        setDeveloperMode(0);
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        adjust();
        assertTrue(AdManager.isRiskAdOpen());
        waitFor(AdManager::checkInitSdk); // the SDK start answers on the main thread
        // lastShowRiskTime is moved back by reflection at the end of each round to simulate 10 s
        // passing.
        Field lastShowRiskTime = StepProcessor.class.getDeclaredField("lastShowRiskTime");
        lastShowRiskTime.setAccessible(true);
        StepProcessor.setLastShowRiskTime(); // the risk splash at loading has just ended
        for (int back = 0; back < 3; back++) { // right after loading, 10 s later (a risk ad), once more
            Dialog before = ShadowDialog.getLatestDialog();
            StepProcessor.stepHomeBack(activity);
            // Waits until a new dialog, not the previous one, is showing.
            waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a risk ad loads, shows and closes
            // Exactly one exit dialog may be showing after each back press; earlier ones were
            // dismissed at the end of their round.
            List<Dialog> exitDialogs = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.btn_exit) != null).collect(Collectors.toList());
            assertEquals(1, exitDialogs.size());
            exitDialogs.get(0).dismiss();
            lastShowRiskTime.setLong(null, System.currentTimeMillis() - 10000L);
        }
        // Round 1 comes right after loading and shows no ad; rounds 2 and 3 each follow a 10 s
        // backdate, which gives exactly two show_cp_risk events tagged home_back.
        waitFor(() -> server.received().stream().filter(b -> b.has("eventID")
                && SelfEvents.show_cp_risk.equals(b.get("eventID").getAsString())
                && b.toString().contains("home_back")).count() == 2); // a risk ad again once the last one ended
    }

    /** Records what a caller of an ad hears: each show with its ecpm, and the end of the step. */
    private IShowListener recorder(List<String> heard) {
        return new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                // When the ecpm is empty the entry is exactly "show:".
                heard.add("show:" + ecpm);
            }

            @Override
            public void onEndNextStep(boolean isReward) {
                heard.add("end");
            }
        };
    }

    @Test
    public void interstitialCallersHearTheirShowAndEnd() throws Exception {
        setDeveloperMode(0);
        adjust();
        waitFor(AdManager::checkInitSdk);
        // shown and closed ads are destroyed: neither interstitial slot is ready
        FullInterstitialShower.loadAndShow(activity, null);
        FullInterstitialSecondShower.loadAndShow(activity, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FullInterstitialShower.closeAd();
        FullInterstitialSecondShower.closeAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // destroyed a second after their show

        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        FullInterstitialShower.loadAndShow(activity, recorder(first));
        // A second call made while the first is still loading hears only the end, never a show.
        FullInterstitialShower.loadAndShow(activity, recorder(second)); // while the first one loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("show:0", "end"), first);
        assertEquals(List.of("end"), second);

        FullInterstitialShower.closeAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // preLoad keeps the second slot busy, and setting adIndex to 1 makes the single show try
        // that slot first, so the first slot has to serve the caller.
        FullInterstitialSecondShower.preLoad(activity, null); // the second slot is busy loading
        Field adIndex = OutIntAdProcessor.class.getDeclaredField("adIndex");
        adIndex.setAccessible(true);
        adIndex.setInt(null, 1); // this single show starts with the second slot
        List<String> fallback = new ArrayList<>();
        OutIntAdProcessor.showSingleIntAd(activity, "scene_fallback", recorder(fallback));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the first slot shows for the caller", List.of("show:0", "end"), fallback);
    }

    @Test
    public void showsWithoutEcpmInfoReachTheirListenersAndReportNoDislike() {
        // The static flag makes shows arrive without ecpm info, and the finally block resets it
        // for the other tests.
        MediationBaseManager.showEcpmMissing = true;
        try {
            List<String> heard = new ArrayList<>();
            setDeveloperMode(0);
            adjust();
            waitFor(AdManager::checkInitSdk);
            FullInterstitialSecondShower.loadAndShow(activity, recorder(heard));
            NativeShower.loadAndShow(activity, new FrameLayout(activity), recorder(heard));
            NativeSecondShower.loadAndShow(activity, new FrameLayout(activity), recorder(heard));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                    .setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
            adjust();
            assertTrue(AdManager.isRiskAdOpen());
            FrameLayout splash = new FrameLayout(activity);
            // The container is set as the content view so the splash has an attached view to
            // render into.
            activity.setContentView(splash);
            RiskSplashShower.loadAndShow(activity, splash, recorder(heard));
            RiskRewardShower.loadAndShow(activity, recorder(heard));
            RiskNativeShower.loadAndShow(activity, new FrameLayout(activity), recorder(heard));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Three shows at the normal level and three at the risk level, each heard as "show:"
            // with an empty ecpm.
            assertEquals(6, heard.stream().filter("show:"::equals).count());
            assertFalse("no dislike unless the user dislikes", ShadowLog.getLogsForTag("AdSdkStandIn").stream()
                    .anyMatch(log -> log.msg.startsWith("uploadDislikeEvent")));
        } finally {
            MediationBaseManager.showEcpmMissing = false;
        }
    }

    @Test
    public void splashThatFailsToRenderEndsItsStep() {
        setDeveloperMode(0);
        adjust();
        waitFor(AdManager::checkInitSdk);
        // Every splash render fails while this static flag is set, so each caller must still hear
        // end and no show.
        TTAdNative.splashRenderFails = true;
        try {
            List<String> first = new ArrayList<>();
            List<String> second = new ArrayList<>();
            SplashShower.loadAndShow(activity, new FrameLayout(activity), recorder(first));
            SplashSecondShower.loadAndShow(activity, new FrameLayout(activity), recorder(second));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("end"), first);
            assertEquals(List.of("end"), second);
        } finally {
            TTAdNative.splashRenderFails = false;
        }
    }

    @Test
    public void crashIsReportedThenHandedOn() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            // stepInAppCreate installs the library's crash handler over the test handler set just
            // before, so the test handler is the one that receives the crash afterwards.
            StepProcessor.stepInAppCreate(app, new HashMap<>());
            RuntimeException crash = new RuntimeException("camera gone");
            // Calls the library's handler directly, so no thread actually dies.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);
            waitFor(() -> received(TrackEvents.app_crash, "camera gone"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void adsShowByScene() {
        setDeveloperMode(0);
        adjust();
        waitFor(AdManager::checkInitSdk);
        // One show of each kind, each tagged with its own scene; waitFor needs all three events
        // and the reward callback.
        OutIntAdProcessor.showSingleIntAd(activity, "scene_int");
        FrameLayout nativeContainer = new FrameLayout(activity);
        OutNativeProcessor.showNativeAd(activity, nativeContainer, "scene_native");
        OutRewardAdProcessor.showRewardAd(activity, "scene_reward", () -> calls.add("reward end"));
        waitFor(() -> received(SelfEvents.show_cp_1, "scene_int") && received(SelfEvents.show_xxl, "scene_native")
                && received(SelfEvents.show_jlsp, "scene_reward") && calls.contains("reward end"));
        assertEquals(1, nativeContainer.getChildCount());

        FrameLayout splashContainer = new FrameLayout(activity);
        activity.setContentView(splashContainer);
        // resetAdFlag allows the splash check to run again; the loop then drives the looper until
        // cancelProgressLoading records the loading end.
        OutSplashAdProcessor.getInstance().resetAdFlag();
        OutSplashAdProcessor.getInstance().checkSplashAd(activity, splashContainer, new SplashListener());
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains("loading end") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(calls.contains("loading end"));
        waitFor(() -> received(SelfEvents.show_kp_1, "page_loading"));
    }

    @Test
    public void closedAdsShowNothingButCallbacksRun() {
        // At the closed level no ad shows and no show event is sent, but the reward callback and
        // the end of splash loading still fire, in that order.
        setDeveloperMode(1);
        adjust();
        FrameLayout nativeContainer = new FrameLayout(activity);
        OutNativeProcessor.showNativeAd(activity, nativeContainer, "scene_native");
        OutIntAdProcessor.showSingleIntAd(activity, "closed_int");
        OutRewardAdProcessor.showRewardAd(activity, "scene_reward", () -> calls.add("reward end"));
        OutSplashAdProcessor.getInstance().checkSplashAd(activity, new FrameLayout(activity), new SplashListener());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("reward end", "loading end"), calls);
        assertEquals(0, nativeContainer.getChildCount());
        assertFalse(received(SelfEvents.show_cp_1, "closed_int"));
    }

    @Test
    public void reportsReachTheServer() {
        // ANDROID_ID is given a known value so the test can check whether reports include it
        // before and after consent.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        RiskManager.reportTrackLog(TrackEvents.privacy_show1);
        RiskManager.reportSelfLog(SelfEvents.show_xxl_2, "scene_self", "12");
        OutApiProcessor.feedback("标题", "相机打不开");
        waitFor(() -> received(TrackEvents.privacy_show1, null) && received(SelfEvents.show_xxl_2, "scene_self")
                && received("client_feedback_event", "标题#相机打不开"));
        assertFalse("no device ids before consent", received("client_feedback_event", "a1b2c3d4"));

        // After consent, a second feedback report must carry the device id.
        StepProcessor.stepAgreePolicy();
        OutApiProcessor.feedback("标题", "第二次");
        waitFor(() -> received("client_feedback_event", "a1b2c3d4"));
    }

    /**
     * Records only cancelProgressLoading, which the tests use as the signal that splash loading
     * has ended.
     */
    private class SplashListener extends ISplashListener {
        @Override
        public void showRisk2PrivacyDialog() {
        }

        @Override
        public void pauseProgressLoading() {
        }

        @Override
        public void resumeProgressLoading() {
        }

        @Override
        public void cancelProgressLoading() {
            calls.add("loading end");
        }
    }
}
