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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startLibrary(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartAgreeLoadsIntoMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog policy = ShadowDialog.getLatestDialog();
        policy.findViewById(R.id.btn_agree).performClick();
        assertTrue(SaveInfoManager.isAgreePolicy());
        Intent next = null;
        long end = System.currentTimeMillis() + 20000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("loading ends in the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
