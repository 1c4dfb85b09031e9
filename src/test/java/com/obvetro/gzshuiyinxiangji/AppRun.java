package com.obvetro.gzshuiyinxiangji;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.brivatec.gremorelib.TestHost;
import com.obvetro.gzshuiyinxiangji.activity.SplashActivity;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/**
 * The start: the real app in its host, Robolectric, with the config-server stand-in.
 * mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * Counts the screenshots taken so far. Each file name starts with the new count, so the files
     * sort in the order they were taken.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.startLibrary(app);
        // The ACTION_MAIN intent gives the splash the launcher intent it would get on a real
        // start.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle(2);
        // After two seconds of idling, the privacy dialog is expected to be the latest dialog
        // shown.
        Dialog policy = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so its decor view is drawn rather than the activity's.
        screen(splash, "SplashActivity, privacy dialog", policy.getWindow().getDecorView());
        policy.findViewById(com.brivatec.gremorelib.R.id.btn_agree).performClick();
        screen(splash, "SplashActivity, loading", splash.getWindow().getDecorView());

        // a user grants camera and location; the device has a camera, a location fix and addresses
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Camera 0 is a back camera with a 90-degree orientation.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The fix gets a latitude, longitude and altitude. The geocoder shadow below answers
        // location lookups with one address at the same coordinates.
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        location.setAltitude(12);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setFeatureName("人民广场");
        address.setLocality("上海市");
        address.setAdminArea("上海市");
        address.setAddressLine(0, "上海市黄浦区人民大道");
        address.setLatitude(31.2304);
        address.setLongitude(121.4737);
        // The geocoder is private in the view model, so reflection reaches it to set its shadow's
        // answer.
        java.lang.reflect.Field geocoder = BaseApp.AppViewModel.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        ShadowGeocoder shadowGeocoder = org.robolectric.shadow.api.Shadow.extract(geocoder.get(BaseApp.appViewModel));
        shadowGeocoder.setFromLocation(Collections.singletonList(address));

        Intent next = null;
        // Up to 60 one-second idles, so loading gets about a minute before the loop stops.
        for (int i = 0; i < 60 && next == null; i++) {
            idle(1);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The started activity is built from the class named in its intent, and with that intent,
        // rather than from a fixed class.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle(3);
        screen(main, "MainActivity", main.getWindow().getDecorView());
        // a user opens the address list and the my page from the bottom bar
        for (int id : new int[]{R.id.ll_dingwei, R.id.ll_wode}) {
            main.findViewById(id).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            Activity opened = Robolectric.buildActivity(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page).setup().get();
            idle(1);
            screen(opened, opened.getClass().getSimpleName(), opened.getWindow().getDecorView());
        }
        System.out.println("[run] config server received " + TestHost.server.received().size() + " reports");
    }

    /**
     * Each step advances the main looper's clock by 250 ms, then sleeps 20 ms of real time so
     * other threads can post their results. For example, idle(2) takes 8 steps, which is 2 seconds
     * of looper time.
     */
    private void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    private void screen(Activity activity, String name, View view) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        // A view not yet laid out has zero width or height, which Bitmap.createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The third shot, of MainActivity, is saved as 3-MainActivity.png.
        File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[run] screen: " + name + " -> " + file);
    }
}
