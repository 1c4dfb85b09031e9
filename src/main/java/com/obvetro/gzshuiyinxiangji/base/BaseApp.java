/*
 * Sets up app-wide state at launch: a static AppViewModel, utility and ad-step libraries fed with
 * build config values, and a count of started activities that decides when a return from the
 * background reopens SplashActivity. AppViewModel finds the device location once, turns it into
 * nearby addresses on an IO thread, and publishes them with the altitude for other screens to
 * observe. Screens read BaseApp.appViewModel statically; it exists only after onCreate has run.
 */
package com.obvetro.gzshuiyinxiangji.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.utils.GlobalAppUtils;
import com.obvetro.gzshuiyinxiangji.BuildConfig;
import com.obvetro.gzshuiyinxiangji.activity.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseApp extends Application {

    /**
     * Static and assigned in onCreate, so it is null before the Application is created.
     */
    public static AppViewModel appViewModel;

    /**
     * Number of activities started and not yet stopped; 0 means none is visible.
     */
    private int startedActivities;
    /**
     * Set when the count drops to 0 through a real stop, and cleared on the next start.
     */
    private boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        appViewModel = new AppViewModel(this);
        GlobalAppUtils.initApp(this);
        Utils.init(this);
        // Keys come from StepProcessor and values from BuildConfig; stepInAppCreate receives them
        // at launch.
        Map<String, Object> map = new HashMap<>();
        map.put(StepProcessor.paramChannel, BuildConfig.adSparkChannel);
        map.put(StepProcessor.paramExpireTime, BuildConfig.expireTime);
        map.put(StepProcessor.paramDebug, BuildConfig.DEBUG);
        StepProcessor.stepInAppCreate(this, map);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Example: pressing Home stops activity A, so the count goes from 1 to 0 and
                // wasInBackground becomes true; on return A starts, the count goes from 0 to 1,
                // and if A is not SplashActivity and the step allows it, the splash opens on top.
                // Going from A to B starts B before A stops, so the count never reaches 0.
                startedActivities++;
                // 从后台回到前台时重新展示开屏
                if (startedActivities == 1 && wasInBackground && !(activity instanceof SplashActivity)
                        && StepProcessor.stepNeedAwakeSplash()) {
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                }
                // Cleared on every start, so only the first start after a background spell can
                // open the splash.
                wasInBackground = false;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivities--;
                // A rotation stops the activity with isChangingConfigurations true, so a brief
                // drop to 0 during rotation is not treated as going to the background.
                if (startedActivities == 0 && !activity.isChangingConfigurations()) {
                    wasInBackground = true;
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Holds location results shared by screens. startLocation is the only entry point, and results
     * arrive later through addressList.
     */
    public static class AppViewModel {
        private final Application app;
        private final Geocoder geocoder;
        /**
         * Posted from an IO thread with postValue; only non-empty results are posted, so observers
         * keep the last good list after a failed lookup.
         */
        public final MutableLiveData<List<Address>> addressList = new MutableLiveData<>();
        /** 地点显示格式 1~4 */
        public int addressFormat = 1;
        /**
         * Metres, rounded. It is written before the list is posted, even when the lookup returns
         * no addresses.
         */
        public int addressAltitude;
        /** 视频合成结果：2 已保存，3 失败 */
        public final MutableLiveData<Integer> videoMergerStatus = new MutableLiveData<>();

        AppViewModel(Application app) {
            this.app = app;
            // Locale.CHINA makes the Geocoder return address text in Chinese.
            this.geocoder = new Geocoder(app, Locale.CHINA);
        }

        /**
         * 定位一次，在子线程把位置解析成附近地址后发布
         */
        public void startLocation() {
            // A cached fix is used first. Only when no enabled provider has one does it wait for
            // one fresh update per enabled provider.
            LocationManager manager = (LocationManager) app.getSystemService(LOCATION_SERVICE);
            try {
                // getProviders(true) returns only enabled providers; the first one with a cached
                // location wins, and the method returns.
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        geocode(last);
                        return;
                    }
                }
                // 第一个定位结果到达后注销所有提供者的监听
                List<LocationListener> listeners = new ArrayList<>();
                // With no enabled provider, nothing is registered and addressList never changes.
                for (String provider : manager.getProviders(true)) {
                    LocationListener listener = new LocationListener() {
                        @Override
                        public void onLocationChanged(@NonNull Location location) {
                            // The first callback removes every listener, so the slower providers
                            // deliver nothing more.
                            for (LocationListener registered : listeners) {
                                manager.removeUpdates(registered);
                            }
                            geocode(location);
                        }
                    };
                    listeners.add(listener);
                    // Callbacks run on the main looper; geocode then moves the blocking lookup off
                    // it.
                    manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // 没有定位权限
            }
        }

        private void geocode(Location location) {
            ThreadUtils.getIoPool().execute(() -> {
                try {
                    // Up to 10 addresses. The Geocoder lookup blocks, which is why it runs on the
                    // IO pool; any exception leaves the previous values in place.
                    List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                    addressAltitude = (int) Math.round(location.getAltitude());
                    if (list != null && !list.isEmpty()) {
                        addressList.postValue(list);
                    }
                } catch (Exception e) {
                    // 地址解析失败，保留原有地址
                }
            });
        }
    }
}
