/*
 * Drives MainActivity and the screens it opens under Robolectric, on the fake camera and recorder
 * from DeviceShadows. Each test grants what it needs, starts the activity through startMain and
 * presses views by id with click or clickInPopup. It then checks files saved under
 * CommonConsts.PHOTO_PATH or VIDEO_PATH, intents the activity started, or the text of the
 * watermark views. Private fields such as popups, the camera and the timer value are read by
 * reflection, and the click helpers idle the main looper so posted work runs before the next
 * assert.
 */
package com.obvetro.gzshuiyinxiangji;

import static com.brivatec.gremorelib.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.TestHost;
import com.brivatec.gremorelib.risk.manager.RiskManager;
import com.obvetro.gzshuiyinxiangji.activity.AddressFormatActivity;
import com.obvetro.gzshuiyinxiangji.activity.BeizhuActivity;
import com.obvetro.gzshuiyinxiangji.activity.ImagePreviewActivity;
import com.obvetro.gzshuiyinxiangji.activity.MainActivity;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.utils.CommonConsts;
import com.obvetro.gzshuiyinxiangji.view.CustomCameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Native graphics mode is needed because tests decode saved JPEGs and read real pixel colours and
 * image sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /**
     * main and controller are set only by startMain, so every helper that reads main must run
     * after it; controller lets a test pause and resume that same activity.
     */
    private Application app;
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    /**
     * The library host is started before any activity. Cameras 0 and 1 get facing equal to their
     * id, matching CAMERA_FACING_BACK (0) and CAMERA_FACING_FRONT (1), so the switch test has two
     * cameras to toggle between.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHost.startLibrary(app);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /**
     * Tests call this before startMain to start with camera access; permissionBannerAndRequests
     * skips it so the banner appears.
     */
    private void grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO);
    }

    private MainActivity startMain() {
        // setup() runs create, start, resume and makes the activity visible; idling afterwards
        // flushes work those callbacks posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * performClick runs the listener at once, and idling runs what it posted. Work scheduled for
     * later stays queued, which is why the timer test advances the clock with idleFor.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickInPopup(String pop, int id) throws Exception {
        // The named PopupWindow field is read from the activity, so an earlier click on its anchor
        // must have built it.
        PopupWindow popup = (PopupWindow) field(main, pop);
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * listFiles gives null when the folder does not exist yet, so a missing folder counts as zero
     * files. The order of the array is not defined, which is why the collage test compares file
     * sizes.
     */
    private File[] saved(String dir) {
        File[] files = new File(dir).listFiles();
        return files == null ? new File[0] : files;
    }

    private Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses, and throws
        // NoSuchFieldException when the field is declared elsewhere.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private String watermarkText(int id) {
        // The lookup is confined to ll_daka_tag, so a view elsewhere that reuses the id is not
        // read.
        return ((TextView) ((View) main.findViewById(R.id.ll_daka_tag)).findViewById(id)).getText().toString();
    }

    @Test
    public void permissionBannerAndRequests() {
        startMain();
        // Without camera permission the banner shows; its request button opens the explanation
        // panel and asks for CAMERA.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tip_perms).getVisibility());
        click(R.id.tv_request_perms);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_permission_tip).getVisibility());
        assertEquals("相机权限使用说明", ((TextView) main.findViewById(R.id.tv_tip_title)).getText().toString());
        // camera is the permissions array handed back in the result below.
        String[] camera = {Manifest.permission.CAMERA};
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        grantCamera();
        // Granting through the shadow does not call the activity back, so the result is delivered
        // directly, with request code 201 and 0, which is PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(201, camera, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        // After the grant, both the explanation panel and the banner are gone.
        assertEquals(View.GONE, main.findViewById(R.id.rl_permission_tip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_tip_perms).getVisibility());
    }

    @Test
    public void locationBannerIgnoreOrGrantShowsTheAddress() throws Exception {
        startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_top_no_loc).getVisibility());
        // Ignoring hides the location banner at once.
        click(R.id.tv_loc_hulue);
        assertEquals(View.GONE, main.findViewById(R.id.ll_top_no_loc).getVisibility());

        LocationManager manager = app.getSystemService(LocationManager.class);
        // GPS is enabled with a last known fix, so reading the location needs no live update.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setFeatureName("人民广场");
        address.setLatitude(31.23);
        address.setLongitude(121.47);
        // The view model's own Geocoder is reached by reflection, and its shadow is given one
        // canned address that a reverse lookup then returns.
        ShadowGeocoder geocoder = Shadow.extract(field(BaseApp.appViewModel, "geocoder"));
        geocoder.setFromLocation(Collections.singletonList(address));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        click(R.id.tv_loc_permission);
        // Passes once the watermark's place text equals that address's feature name.
        waitFor(() -> "人民广场".equals(watermarkText(R.id.tv_daka_weizhi)));
    }

    @Test
    public void photoWithTimerAndCollage() throws Exception {
        grantCamera();
        startMain();
        // Picks the 3 second timer and presses the shutter: the countdown label shows 3 and
        // nothing is saved yet.
        click(R.id.iv_yanshi);
        clickInPopup("yanshiPop", R.id.iv_yanshi_3);
        click(R.id.iv_mid);
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_yanshi_time)).getText().toString());
        assertEquals(0, saved(CommonConsts.PHOTO_PATH).length);
        // Advances the main looper clock 3.5 s, past the 3 s countdown, so the delayed capture
        // runs and saves one photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("taken when the 3 s timer ends", 1, saved(CommonConsts.PHOTO_PATH).length);
        File[] saved = saved(CommonConsts.PHOTO_PATH);
        byte[] bytes = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The camera returns solid blue, so in the bottom-left quarter (x below half the width, y
        // in the lower half) a pixel counts when its blue is under 200 or its red over 60. A pure
        // blue pixel (red 0, blue 255) never counts, so more than 100 counted pixels shows
        // something was drawn there.
        int marked = 0;
        for (int x = 0; x < result.getWidth() / 2; x++) {
            for (int y = result.getHeight() / 2; y < result.getHeight(); y++) {
                int pixel = result.getPixel(x, y);
                if (Color.blue(pixel) < 200 || Color.red(pixel) > 60) {
                    marked++;
                }
            }
        }
        assertTrue("watermark drawn over the bottom-left: " + marked, marked > 100);

        // With the timer back at 0 and collage mode on, the first two shots of a collage save
        // nothing, so the count stays at the single timer photo.
        click(R.id.iv_yanshi);
        clickInPopup("yanshiPop", R.id.iv_yanshi_0);
        click(R.id.ll_pintu);
        click(R.id.iv_mid);
        click(R.id.iv_mid);
        assertEquals(1, saved(CommonConsts.PHOTO_PATH).length);
        // The third shot writes the whole collage as one file.
        click(R.id.iv_mid);
        assertEquals(2, saved(CommonConsts.PHOTO_PATH).length);
        // Since the listing order is not fixed, the larger of the two files is taken as the
        // collage.
        File collage = saved(CommonConsts.PHOTO_PATH)[0].length() > saved(CommonConsts.PHOTO_PATH)[1].length()
                ? saved(CommonConsts.PHOTO_PATH)[0] : saved(CommonConsts.PHOTO_PATH)[1];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the size without loading pixels; a height over twice the
        // width is taken as photos stacked vertically.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(collage.getPath(), options);
        assertTrue("three photos stacked", options.outHeight > 2 * options.outWidth);

        // Two more shots save nothing and the third adds a second collage, so the count goes 2, 2,
        // 3: counting restarts after each collage.
        click(R.id.iv_mid);
        click(R.id.iv_mid);
        assertEquals("the next collage starts again at its first photo", 2, saved(CommonConsts.PHOTO_PATH).length);
        click(R.id.iv_mid);
        assertEquals(3, saved(CommonConsts.PHOTO_PATH).length);
    }

    @Test
    public void videoRecordPauseResumeStopIsSavedWithItsWatermark() throws Exception {
        grantCamera();
        startMain();
        // ll_shipin switches to video, and the shutter then starts recording, which shows the
        // recording bar.
        click(R.id.ll_shipin);
        click(R.id.iv_mid);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_video_record).getVisibility());
        // calls is static and kept across tests, so it is emptied before this test counts.
        DeviceShadows.FileRecorder.calls.clear();
        // The same button alternates: the first click pauses, the second resumes.
        click(R.id.iv_video_pause);
        assertEquals("the paused icon pauses", List.of("pause"), DeviceShadows.FileRecorder.calls);
        click(R.id.iv_video_pause);
        assertEquals(List.of("pause", "resume"), DeviceShadows.FileRecorder.calls);
        // Stopping runs FileRecorder.stop, which writes a real one-second clip. The wait needs
        // both the saved video and a merge status, and that status must then be 2.
        click(R.id.iv_video_stop);
        waitFor(() -> saved(CommonConsts.VIDEO_PATH).length == 1 && BaseApp.appViewModel.videoMergerStatus.getValue() != null);
        assertEquals(Integer.valueOf(2), BaseApp.appViewModel.videoMergerStatus.getValue());
        // The album button now opens VideoPlayActivity with the saved clip's path as the path
        // extra.
        click(R.id.ll_xiangce);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(com.obvetro.gzshuiyinxiangji.activity.VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(saved(CommonConsts.VIDEO_PATH)[0].getPath(), player.getStringExtra("path"));

        // With recordsNothing set, the recorder leaves no file and the app answers with a toast.
        // The finally block resets the static flag even when the wait fails, so later tests still
        // record.
        DeviceShadows.FileRecorder.recordsNothing = true;
        try {
            click(R.id.iv_mid);
            click(R.id.iv_video_stop);
            waitFor(() -> "视频保存失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            DeviceShadows.FileRecorder.recordsNothing = false;
        }
    }

    @Test
    public void ratioFlashAndTimerPopupsAndCameraSwitch() throws Exception {
        grantCamera();
        startMain();
        CustomCameraPreview preview = main.findViewById(R.id.camera_preview);
        click(R.id.iv_bili);
        // All shadow sizes are landscape, so the 9:16 choice is served by the 1920x1080 size.
        clickInPopup("biliPop", R.id.iv_bili_169);
        Camera.Size size = ((Camera) field(preview, "camera")).getParameters().getPreviewSize();
        assertEquals("9:16 takes the 16:9 size", "1920x1080", size.width + "x" + size.height);
        click(R.id.iv_bili);
        clickInPopup("biliPop", R.id.iv_bili_11);
        // biliType holds 3 after the 1:1 choice.
        assertEquals(3, field(preview, "biliType"));
        click(R.id.iv_shanguang);
        clickInPopup("shanguangPop", R.id.iv_sg_kai);
        // The on choice in the flash popup sets torch mode in the camera parameters.
        assertEquals("torch", ((Camera) field(preview, "camera")).getParameters().getFlashMode());
        click(R.id.iv_yanshi);
        clickInPopup("yanshiPop", R.id.iv_yanshi_15);
        // The timer popup stores its choice in yanshiTime, 15 and then 0, and leaves biliType at
        // 3.
        assertEquals(15, field(main, "yanshiTime"));
        click(R.id.iv_yanshi);
        clickInPopup("yanshiPop", R.id.iv_yanshi_0);
        assertEquals(0, field(main, "yanshiTime"));
        assertEquals("the timer leaves the ratio", 3, field(preview, "biliType"));
        // Each press reopens the other of the two cameras registered in setUp: id 1, then id 0.
        click(R.id.iv_qiehuan);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(R.id.iv_qiehuan);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void watermarkTemplateAndFieldsShowOnTheMainWatermark() {
        // Puts the library's ad and risk state back to the start and waits until both of its
        // checks report true before MainActivity is built.
        AdManager.isFinalSet = false;
        RiskManager.resetRiskInit();
        RiskManager.checkAndStartAdjustTask(false);
        waitFor(AdManager::isNormalAdOpen);
        waitFor(AdManager::checkInitSdk);
        grantCamera();
        startMain();
        click(R.id.ll_shuiyin);
        com.obvetro.gzshuiyinxiangji.view.WaterListLayout list = main.findViewById(R.id.water_list_layout);
        // The watermark button opens the template list, and the wait ends once that sheet leaves
        // the hidden state.
        waitFor(() -> list.bottomSheetBehavior.getState() != com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN);
        // Templates are found by their view tag inside the list's content.
        View zhiqing = list.contentFl.findViewWithTag("zhiqing");
        assertEquals("保安巡检", ((TextView) zhiqing.findViewById(R.id.tv_daka_title)).getText().toString());
        View wuye = list.contentFl.findViewWithTag("wuye");
        wuye.performClick();
        list.rootView.findViewById(R.id.iv_show).performClick();

        // The note editor is built as its own activity with type beizhu; submitting the text
        // finishes it, and the main watermark later shows that note.
        Intent beizhu = new Intent(app, BeizhuActivity.class).putExtra("type", "beizhu");
        BeizhuActivity edit = Robolectric.buildActivity(BeizhuActivity.class, beizhu).setup().get();
        ((TextView) edit.findViewById(R.id.et_input2)).setText("三号楼巡检");
        edit.findViewById(R.id.tv_submit).performClick();
        assertTrue(edit.isFinishing());

        com.obvetro.gzshuiyinxiangji.view.WaterEditLayout editLayout = main.findViewById(R.id.water_edit_layout);
        editLayout.show();
        editLayout.findViewById(R.id.ll_edit_leixing).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        // Earlier clicks may have queued other started activities, so intents are taken from the
        // queue until the one for BeizhuActivity.
        while (editor != null && !BeizhuActivity.class.getName().equals(editor.getComponent().getClassName())) {
            editor = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("xunjian", editor.getStringExtra("type"));
        ((android.widget.Switch) editLayout.findViewById(R.id.switch_haiba)).setChecked(true);
        // The watermark is checked after a pause and resume of the same activity, the cycle the
        // address test also uses to pick up changed settings.
        controller.pause().resume();
        assertEquals("物业巡检", watermarkText(R.id.tv_daka_title));
        assertEquals("三号楼巡检", watermarkText(R.id.tv_daka_beizhu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_daka_tag).findViewById(R.id.tv_daka_haiba).getVisibility());

        // Reopens the list, advancing the clock 2 s after it shows and again after iv_hide and
        // iv_show are pressed; the first child of ll_daka_tag is then gone.
        list.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.rootView.findViewById(R.id.iv_hide).performClick();
        list.rootView.findViewById(R.id.iv_show).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("hidden template: no watermark", View.GONE,
                ((android.view.ViewGroup) main.findViewById(R.id.ll_daka_tag)).getChildAt(0).getVisibility());
    }

    @Test
    public void addressFormatsChangeThePlaceText() {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName("人民广场");
        address.setLocality("黄浦区");
        address.setAdminArea("上海市");
        address.setLatitude(31.23);
        address.setLongitude(121.47);
        // addressList is filled before either activity starts, so both read the same address.
        BaseApp.appViewModel.addressList.setValue(Collections.singletonList(address));
        AddressFormatActivity format = Robolectric.buildActivity(AddressFormatActivity.class).setup().get();
        // Format 4, chosen before MainActivity starts, joins admin area, locality and feature with
        // a dot: 上海市•黄浦区•人民广场.
        format.findViewById(R.id.ll_format4).performClick();
        startMain();
        assertEquals("上海市•黄浦区•人民广场", watermarkText(R.id.tv_daka_weizhi));
        // Format 2 drops the admin area, giving 黄浦区•人民广场, seen after a pause and resume.
        format.findViewById(R.id.ll_format2).performClick();
        controller.pause().resume();
        assertEquals("黄浦区•人民广场", watermarkText(R.id.tv_daka_weizhi));
    }

    @Test
    public void albumOpensTheLastPhotoAndDeletesItAfterConfirming() {
        grantCamera();
        startMain();
        // With no timer, one shutter press saves a single photo right away.
        click(R.id.iv_mid);
        File photo = saved(CommonConsts.PHOTO_PATH)[0];
        click(R.id.ll_xiangce);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(photo.getPath(), preview.getStringExtra("path"));

        // The preview is built from the started intent, so it receives the same path extra.
        ImagePreviewActivity image = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        image.findViewById(R.id.ll_fenxiang).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent.
        Intent share = shadowOf(image).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Delete asks first: cancel keeps the file, and confirm removes it and finishes the
        // preview.
        image.findViewById(R.id.ll_shanchu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(photo.exists());
        image.findViewById(R.id.ll_shanchu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(!photo.exists());
        assertTrue(image.isFinishing());
    }

    @Test
    public void backShowsTheExitDialog() {
        grantCamera();
        startMain();
        main.onBackPressed();
        // The exit dialog's button id comes from the library's resources. The wait requires both a
        // dialog and a btn_exit inside it, so an earlier, unrelated dialog cannot satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.brivatec.gremorelib.R.id.btn_exit) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.brivatec.gremorelib.R.id.btn_exit));
    }
}
