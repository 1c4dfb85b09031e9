package com.obvetro.gzshuiyinxiangji;

import static com.brivatec.gremorelib.TestHost.received;
import static com.brivatec.gremorelib.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivatec.gremorelib.TestHost;
import com.obvetro.gzshuiyinxiangji.activity.AddressListActivity;
import com.obvetro.gzshuiyinxiangji.activity.CommentActivity;
import com.obvetro.gzshuiyinxiangji.activity.ImagePreviewActivity;
import com.obvetro.gzshuiyinxiangji.activity.MyActivity;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.utils.VideoWatermarker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHost.startLibrary(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO);
        // Camera 0 is registered with a 90-degree orientation, so code that asks for camera info
        // finds a camera.
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        info.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Builds a Chinese-locale address whose feature name is the given place and whose first
     * address line puts the city name before it.
     */
    private static Address address(String name) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, "上海市" + name);
        return address;
    }

    @Test
    public void videoIsMergedWithItsWatermarkOrFailsCleanly() throws Exception {
        File dir = new File(app.getCacheDir(), "video");
        dir.mkdirs();
        File video = new File(dir, "in.mp4");
        // The input clip comes from the host's ffmpeg binary: one second of a 320x240 test pattern
        // at 10 frames per second, in yuv420p. This test therefore needs ffmpeg on the PATH.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", video.getPath()).redirectErrorStream(true).start();
        // Error output is merged into the same stream, which is read to its end, so the process
        // cannot stall on a full pipe before waitFor returns its exit code.
        ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        File watermark = new File(dir, "wm.jpg");
        // The watermark is a plain white 200 by 60 JPEG, written next to the clip.
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(watermark)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<Integer> status = new ArrayList<>();
        // observeForever needs no lifecycle owner, and each status the merger posts is collected
        // in order.
        BaseApp.appViewModel.videoMergerStatus.observeForever(status::add);

        File out = new File(dir, "out.mp4");
        // The merge reports through the status list. The first status must be 2, and the output
        // file must not be empty.
        VideoWatermarker.getInstance().addWatermark(video.getPath(), watermark.getPath(), out.getPath(), 240, 60);
        waitFor(() -> !status.isEmpty());
        assertEquals(Integer.valueOf(2), status.get(0));
        assertTrue(out.length() > 0);

        // A missing input must still report a status, 3, so the list grows to two entries.
        VideoWatermarker.getInstance().addWatermark(new File(dir, "missing.mp4").getPath(), watermark.getPath(),
                new File(dir, "out2.mp4").getPath(), 240, 60);
        waitFor(() -> status.size() == 2);
        assertEquals(Integer.valueOf(3), status.get(1));
    }

    @Test
    public void refreshingAndPickingAnAddressMakesItTheWatermarkPlace() throws Exception {
        List<Address> nearby = new ArrayList<>();
        nearby.add(address("人民广场"));
        nearby.add(address("外滩"));
        // The list is set before the activity is built, so its adapter starts with these two
        // entries.
        BaseApp.appViewModel.addressList.setValue(nearby);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Measuring and laying out the recycler makes it bind view holders. Without a layout,
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertEquals(2, recycler.getAdapter().getItemCount());
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the second entry is expected to move it to the front of the shared list.
        assertEquals("外滩", BaseApp.appViewModel.addressList.getValue().get(0).getFeatureName());

        // refresh: a new fix and its nearby addresses replace the list
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        // A refresh needs an enabled GPS provider, a last known fix and the fine-location
        // permission.
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, new android.location.Location("gps"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The geocoder is a private field of the view model. Reflection reaches it so its shadow
        // can be set to return a single address.
        java.lang.reflect.Field field = BaseApp.AppViewModel.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        org.robolectric.shadows.ShadowGeocoder geocoder = org.robolectric.shadow.api.Shadow.extract(field.get(BaseApp.appViewModel));
        geocoder.setFromLocation(java.util.Collections.singletonList(address("豫园")));
        list.findViewById(R.id.ll_shauxin).performClick();
        // Each poll advances the main looper by one second, so delayed posts from the refresh can
        // run. The wait ends when the list holds only the one new address.
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return recycler.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void feedbackRefusesEmptyFieldsAndSendsAFilledOne() {
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // An empty form shows a toast and stays open, and text without contact details shows a
        // second toast.
        comment.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_input1)).setText("闪光灯不亮");
        comment.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.et_input2)).setText("13800000000");
        // With both fields filled the activity finishes. The report that reaches the server joins
        // the text and the contact with a # in its body.
        comment.findViewById(R.id.tv_submit).performClick();
        assertTrue(comment.isFinishing());
        waitFor(() -> received("client_feedback_event", "闪光灯不亮#13800000000"));
    }

    @Test
    public void myPageShowsTheVersionAndOpensAgreementsAndTheIcpSite() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The version line shows a fixed label followed by the version name.
        assertEquals("当前版本：B4.5", ((TextView) my.findViewById(R.id.tv_version)).getText().toString());
        my.findViewById(R.id.ll_user_xieyi).performClick();
        // Both agreement rows open an activity whose url extra holds the page address. The ICP
        // link is passed as the intent's data instead.
        assertEquals("http://www.company.example/html/02shuiyinxiangji/user_policy.html",
                shadowOf(my).getNextStartedActivity().getStringExtra("url"));
        my.findViewById(R.id.ll_privacy).performClick();
        assertEquals("http://www.company.example/html/02shuiyinxiangji/privacy_policy.html",
                shadowOf(my).getNextStartedActivity().getStringExtra("url"));
        my.findViewById(R.id.tv_beian).performClick();
        assertEquals("https://beian.miit.gov.cn", shadowOf(my).getNextStartedActivity().getData().toString());
    }

    @Test
    public void albumWithoutALastShotPicksFromTheSystemGallery() {
        // With the path extra "empty", the activity starts a chooser for a result as soon as it is
        // set up.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(app, ImagePreviewActivity.class).putExtra("path", "empty")).setup().get();
        Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
        // The chooser wraps the real request, a GET_CONTENT for any image type.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A content URI is delivered as the picked result. Deleting it is then refused with a
        // toast, and the activity stays open.
        shadowOf(preview).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        preview.findViewById(R.id.ll_shanchu).performClick();
        assertEquals("相册文件不能删除", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }
}
