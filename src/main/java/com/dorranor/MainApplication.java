package com.dorranor;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;
import com.dorranor.base.AppInfoKeys;
import com.dorranor.bridge.rnBridge.AppPackage;
import com.dorranor.bridge.rnBridge.HouseDetailPackage;
import com.dorranor.bridge.rnBridge.PermissionPackage;
import com.dorranor.bridge.rnBridge.RNTestPackage;
import com.dorranor.bridge.rnBridge.RNUniMPPackage;
import com.dorranor.bridge.rnBridge.UtilPackage;
import com.dorranor.broadcast.OnNetworkChangeReceiver;
import com.dorranor.uni.UniMPModule;
import com.dorranor.utils.DataStoreUtil;
import com.dorranor.utils.PushUtils;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXPlayerGlobalSetting;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.common.UniException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;

/**
 * The application: app-wide state and the start of the SDKs, which waits for the user's consent
 * to the privacy terms (initSDK).
 */
public class MainApplication extends Application implements ReactApplication {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static MainApplication instance;

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /** Component name the React Native bundle registers. */
    public static final String moduleName = "App";

    /** Time the process started, in milliseconds. */
    public static long appStartTimestamp = System.currentTimeMillis();

    /** Page the user came from, for the buried points. */
    public static String buriedpointPrevPageName = "";

    /** WeChat SDK handle, set by initSDK. */
    public IWXAPI api;

    /** React Native instance shared by the RN screens. */
    public ReactInstanceManager mReactInstanceManager;

    /** Activities alive now, oldest first. */
    public final List<Activity> stackActivities = new ArrayList<>();

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(new MainReactPackage(), new HouseDetailPackage(), new PermissionPackage(),
                    new RNUniMPPackage(), new RNTestPackage(), new AppPackage(), new UtilPackage());
        }
    };

    public static MainApplication instance() {
        return instance;
    }

    public static String getBuriedpointPrevPageName() {
        return buriedpointPrevPageName;
    }

    public static void setBuriedpointPrevPageName(String name) {
        buriedpointPrevPageName = name;
    }

    public void setMReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // A SmartRefreshLayout finishes a refresh only with a header: those that set none get this one. (A footer, which a
        // load-more needs, stays in the layouts that load more: a default one would turn load-more on in every layout.)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                stackActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                stackActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        registerReceiver(new OnNetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (DataStoreUtil.INSTANCE.getAgreeIn()) initSDK();
    }

    /** Starts the SDKs; runs once the user has agreed to the privacy terms. */
    public void initSDK() {
        AppInfoKeys.Companion.instance();
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SoLoader.init(this, false);
        PushUtils.INSTANCE.initPushSDK(this);
        // LiveNotifierBroadcastReceiver posts the trailer reminders to the channel named by the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(getPackageName(), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        TXPlayerGlobalSetting.setCacheFolderPath(getExternalFilesDir(null) + "/txcache");
        DCUniMPSDK.getInstance().initialize(this, new DCSDKInitConfig.Builder().build());
        try {
            UniSDKEngine.registerUniModule("UniMPModule", UniMPModule.class);
        } catch (UniException e) {
            e.printStackTrace();
        }
    }
}
