package com.obvetro.gzshuiyinxiangji;

import static com.brivatec.gremorelib.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.TestHost;
import com.brivatec.gremorelib.risk.SaveInfoManager;
import com.obvetro.gzshuiyinxiangji.activity.MainActivity;
import com.obvetro.gzshuiyinxiangji.activity.SplashActivity;
import com.obvetro.gzshuiyinxiangji.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox for all tests that share the config-server stand-in
public class AppFlowTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startLibrary(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartAgreeLoadsIntoMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog appears only after the splash's own work on the main looper, so the test
        // polls until it is showing rather than reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog policy = ShadowDialog.getLatestDialog();
        policy.findViewById(R.id.btn_agree).performClick();
        // The agreement is stored at once, before any loading finishes.
        assertTrue(SaveInfoManager.isAgreePolicy());
        Intent next = null;
        // Loading waits on network answers from other threads. So the main looper is advanced 500
        // ms at a time, for up to 20 seconds of real time, until the splash starts its next
        // activity.
        long end = System.currentTimeMillis() + 20000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("loading ends in the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeTwiceClosesAndLinksOpenTheAgreements() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc);
        android.text.Spanned text = (android.text.Spanned) desc.getText();
        // The description text holds clickable spans, and the second one opens WebViewActivity
        // with the privacy policy address in its url extra.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[1].onClick(desc);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.company.example/html/02shuiyinxiangji/privacy_policy.html", web.getStringExtra("url"));

        // Each click fetches the latest dialog again, so the exit button comes from whichever
        // dialog the cancel click left showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(splash.isFinishing());
        // Declining leaves no agreement stored.
        assertTrue(!SaveInfoManager.isAgreePolicy());
    }

    @Test
    public void returningFromTheBackgroundWithFullAdsShowsTheSplashAgain() {
        // These static flags are cleared before the adjust task runs again. The wait then holds
        // until normal ads are reported open.
        com.brivatec.gremorelib.AdManager.isFinalSet = false;
        com.brivatec.gremorelib.risk.manager.RiskManager.resetRiskInit();
        com.brivatec.gremorelib.risk.manager.RiskManager.checkAndStartAdjustTask(false);
        waitFor(com.brivatec.gremorelib.AdManager::isNormalAdOpen);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping, then restarting and resuming, is the background-and-return cycle
        // expected to show the splash.
        main.pause().stop();
        main.restart().start().resume();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // Other activities may have been started first, so started intents are drained until one
        // targets SplashActivity or none remain.
        while (next != null && !SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull("the splash is shown again", next);
    }
}
