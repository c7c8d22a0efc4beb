/*
 * Entry point of the SDK that keeps one BeesSdk per app id in a static map. It exposes static
 * calls to initialize the SDK and to load banner, interstitial, native, rewarded and splash ads.
 * Each static call resolves the instance through getInstance(context), which reads the app id from
 * the application's manifest meta-data, then hands off to a private instance method. The load
 * methods reject a null listener, report an uninitialized SDK straight to the listener, and
 * otherwise create the matching loader and start it. Initialization state and settings live in the
 * wrapped SdkInitializer.
 */
package com.brinerix.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.BeesBannerAdLoadListener;
import com.brinerix.sdk.listener.BeesInterstitialAdLoadListener;
import com.brinerix.sdk.listener.BeesNativeAdListener;
import com.brinerix.sdk.listener.BeesRewardedAdLoadListener;
import com.brinerix.sdk.listener.BeesSplashAdLoadListener;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.brinerix.sdk.loader.BeeAdsBannerLoader;
import com.brinerix.sdk.loader.BeeAdsInterstitialLoader;
import com.brinerix.sdk.loader.BeeAdsNativeLoader;
import com.brinerix.sdk.loader.BeeAdsRewardLoader;
import com.brinerix.sdk.loader.BeeAdsSplashLoader;
import com.brinerix.sdk.media.BeesMediaVideo;

import java.util.HashMap;
import java.util.Map;

public final class BeesSdk {
    private static final Object LOCK = new Object();
    /**
     * Keyed by app id. Entries are never removed, so each app id maps to the same instance for the
     * life of the process.
     */
    private static final Map<String, BeesSdk> SDK_INSTANCES = new HashMap(1);
    public static final String NAME = "BrineRixSdk";
    public static final String VERSION = "1.0.3";
    private final SdkInitializer sdkImp;

    /**
     * BeesLog.setDebug only changes the flag while it is off, so enableLog(false) after
     * enableLog(true) leaves debug output on. The separate info switch is not touched.
     */
    public static void enableLog(boolean enabled) {
        BeesLog.setDebug(enabled);
    }

    /**
     * 检查 SDK 是否已成功初始化。
     *
     * @return 如果 SDK 已初始化，则为 True，否则为假。
     */
    public boolean isInitialized() {
        return sdkImp.isInitialized();
    }

    /**
     * 返回 SDK 实例的 appId。
     */
    public String getAppId() {
        return sdkImp.appId;
    }

    /**
     * 返回当前的 {@link BeesSdkSettings}。
     */
    public BeesSdkSettings getSettings() {
        return sdkImp.settings;
    }

    /**
     * 获取实例，appId 读取自应用的 meta-data。
     *
     * @param context  应用程序上下文
     */
    public static BeesSdk getInstance(final Context context) {
        // A new settings object is built on every call but is used only if no instance exists yet
        // for the app id.
        return getInstance(context, new BeesSdkSettings(context));
    }

    /**
     * 获取实例，appId 读取自应用的 meta-data。
     *
     * @param context  应用程序上下文
     * @param settings SDK配置
     */
    public static BeesSdk getInstance(final Context context, final BeesSdkSettings settings) {
        // A null context is rejected before any lookup; a null settings is checked only in the
        // three-argument overload.
        if (context == null) {
            throw new IllegalArgumentException("No context specified");
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String appId;
        try {
            // If the key or the whole meta-data is absent, String.valueOf turns the missing value
            // into the text "null". That text then serves as the instance key.
            Bundle metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            appId = String.valueOf(metaData != null ? metaData.get("com.bees.ads.sdk.APP_ID") : null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package falls back to the empty app id, which keys its own instance.
            appId = "";
        }
        return getInstance(context, settings, appId);
    }
    /**
     * 初始化 SDK，结果通过 {@link OnSdkInitializationListener} 回调。
     *
     * @param listener {@link OnSdkInitializationListener}
     */
    public static void initialize(final Context context, final OnSdkInitializationListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("No context specified");
        }
        // This goes through the same meta-data lookup as the static load calls, so initialization
        // reaches the instance those calls use.
        final BeesSdk sdk = getInstance(context);
        if (sdk != null) {
            sdk.initialize(listener);
        } else {
            BeesLog.e("Unable to initialize Bees SDK: SDK object not created");
        }
    }

    /**
     * 使用指定的 {@link BeesSdkSettings} 和 appId 获取实例，同一 appId 只创建一个实例。
     *
     * @param context  应用程序上下文
     * @param settings SDK设置
     * @param appId    appId.
     */
    public static BeesSdk getInstance(final Context context, final BeesSdkSettings settings, final String appId) {
        // Settings are checked before context, so a call with both null reports the missing
        // settings.
        if (settings == null) {
            throw new IllegalArgumentException("No settings specified");
        }

        if (context == null) {
            throw new IllegalArgumentException("No context specified");
        }

        // The lookup and insert run under one lock, so two threads asking for a new app id at the
        // same time end up with a single instance.
        synchronized (LOCK) {
            final BeesSdk sdk;

            // An existing instance is returned as is; the settings passed in this call are then
            // ignored and not attached.
            if (SDK_INSTANCES.containsKey(appId)) {
                sdk = SDK_INSTANCES.get(appId);
            } else {
                final SdkInitializer sdkInit = new SdkInitializer(context, settings, appId);
                sdk = new BeesSdk(sdkInit);
                // Attachment happens inside the lock, before the instance is published in the map.
                settings.attachBeesSdk(sdkInit);
                SDK_INSTANCES.put(appId, sdk);
            }

            return sdk;
        }
    }

    private BeesSdk(SdkInitializer sdkInit) {
        // Instances are built only inside getInstance, so each one wraps the SdkInitializer
        // created there for its app id.
        this.sdkImp = sdkInit;
    }

    /**
     * 初始化 SDK，结果通过 {@link OnSdkInitializationListener} 回调。
     *
     * @param listener {@link OnSdkInitializationListener}
     */
    private void initialize(final OnSdkInitializationListener listener) {
        sdkImp.initialize(listener);
    }

    /**
     * 根据指定的广告位创建视频广告
     *
     * @param context        上下文
     * @param unitId         广告位
     * @param specialPayload 附加数据，为 null 时使用空 Map
     */
    private BeesMediaVideo getMediaVideo(final Context context, final String unitId, final Map<String, Object> specialPayload) {
        // Unlike the load methods, this does not check initialization; it only builds the video
        // object.
        return new BeesMediaVideo(context, unitId, specialPayload != null
                ? specialPayload
                : new HashMap<>());
    }

    /**
     * 加载Banner类型的广告信息
     */
    private void loadBanner(final Context context, final String adUnitId, final BeesBannerAdLoadListener listener) {
        // A null listener throws rather than being reported, because there would be nothing to
        // report the failure to.
        if (listener == null) {
            throw new IllegalArgumentException("listener must not null");
        }

        // An uninitialized SDK fails the request synchronously on the caller's thread with the
        // error message text, and no loader is created.
        if (!sdkImp.isInitialized()) {
            listener.onAdFailedToLoad(SdkError.createUnInitError().getErrorMessage());
            return;
        }

        // The banner loader takes the context at construction, while the other loaders receive it
        // in loadAd.
        final BeeAdsBannerLoader loader = new BeeAdsBannerLoader(context);
        loader.loadAd(adUnitId, listener);
    }

    /**
     * 加载插页位广告
     */
    private void loadInterstitial(final Context context, final String adUnitId, final BeesInterstitialAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not null");
        }

        if (!sdkImp.isInitialized()) {
            listener.onAdFailedToLoad(SdkError.createUnInitError().getErrorMessage());
            return;
        }

        final BeeAdsInterstitialLoader loader = new BeeAdsInterstitialLoader();
        loader.loadAd(context, adUnitId, listener);
    }

    /**
     * 加载原生类型的广告
     */
    private void loadNative(final Context context, final String adUnitId, final BeesNativeAdListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not null");
        }

        if (!sdkImp.isInitialized()) {
            listener.onAdFailedToLoad(SdkError.createUnInitError().getErrorMessage());
            return;
        }

        final BeeAdsNativeLoader loader = new BeeAdsNativeLoader();
        loader.loadAd(context, adUnitId, listener);
    }

    /**
     * 加载Rewarded视频
     */
    private void loadRewarded(final Context context, final String adUnitId, final BeesRewardedAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not null");
        }

        if (!sdkImp.isInitialized()) {
            listener.onAdFailedToLoad(SdkError.createUnInitError().getErrorMessage());
            return;
        }

        final BeeAdsRewardLoader loader = new BeeAdsRewardLoader();
        loader.loadAd(context, adUnitId, listener);
    }

    /**
     * 加载Splash广告
     */
    private void loadSplash(final Context context, final String adUnitId, final BeesSplashAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not null");
        }

        if (!sdkImp.isInitialized()) {
            listener.onAdFailedToLoad(SdkError.createUnInitError().getErrorMessage());
            return;
        }

        final BeeAdsSplashLoader loader = new BeeAdsSplashLoader();
        loader.loadAd(context, adUnitId, listener);
    }

    /**
     * These static wrappers always act on the instance found for the manifest app id of the given
     * context; no other app id can be targeted through them.
     */
    public static BeesMediaVideo getMediaVideoAd(final Context context, final String adUnitId, final Map<String, Object> specialPayload) {
        return BeesSdk.getInstance(context)
                .getMediaVideo(context, adUnitId, specialPayload);
    }

    public static void loadBannerAd(final Context act, final String adUnitId, final BeesBannerAdLoadListener listener) {
        BeesSdk.getInstance(act)
                .loadBanner(act, adUnitId, listener);
    }

    public static void loadInterstitialAd(final Context act, final String adUnitId, final BeesInterstitialAdLoadListener listener) {
        BeesSdk.getInstance(act)
                .loadInterstitial(act, adUnitId, listener);
    }

    public static void loadNativeAd(final Context act, final String adUnitId, final BeesNativeAdListener listener) {
        BeesSdk.getInstance(act)
                .loadNative(act, adUnitId, listener);
    }

    public static void loadRewardedAd(final Context act, final String adUnitId, final BeesRewardedAdLoadListener listener) {
        BeesSdk.getInstance(act)
                .loadRewarded(act, adUnitId, listener);
    }

    public static void loadSplashAd(Context act, final String adUnitId, final BeesSplashAdLoadListener listener) {
        BeesSdk.getInstance(act)
                .loadSplash(act, adUnitId, listener);
    }


}
