/*
 * Drives the ad SDK end to end inside Robolectric and prints one numbered line per job. run first
 * edits the package manager: the app id goes into the app's meta-data, the Play store and Play
 * services packages are installed, and the advertising identifier service is bound. It then starts
 * the local gateway server and publishes its URL as a system property before any job runs. The
 * jobs run in a fixed order: SDK calls, the video ad, the TopOn adapters, then the ad-services
 * registry. Each callback writes a local nullable string, and pump turns the main looper until
 * that string is set.
 */
package example

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.datastore.core.DataStore
import com.anythink.banner.unitgroup.api.CustomBannerEventListener
import com.anythink.core.api.ATBaseAdAdapter
import com.anythink.core.api.ATCustomLoadListener
import com.anythink.core.api.BaseAd
import com.anythink.core.api.ErrorCode
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener
import com.brinerix.gateway.GatewaySdk
import com.brinerix.gateway.prefs.PrefKeys
import com.brinerix.mediation.adapters.topon.BannerAdapter
import com.brinerix.mediation.adapters.topon.InterstitialAdapter
import com.brinerix.mediation.adapters.topon.NativeAdapter
import com.brinerix.mediation.adapters.topon.RewardedAdapter
import com.brinerix.mediation.adapters.topon.SplashAdapter
import com.brinerix.sdk.AdLoadParams
import com.brinerix.sdk.BeesSdk
import com.brinerix.sdk.MessageHandler
import com.brinerix.sdk.PrebidCallback
import com.brinerix.sdk.error.SdkError
import com.brinerix.sdk.listener.BeesBannerAdLoadListener
import com.brinerix.sdk.listener.BeesInterstitialAdLoadListener
import com.brinerix.sdk.listener.BeesNativeAdListener
import com.brinerix.sdk.listener.BeesRewardedAdLoadListener
import com.brinerix.sdk.listener.BeesSplashAdLoadListener
import com.brinerix.sdk.listener.BeesVideoAdListener
import com.brinerix.sdk.listener.OnSdkInitializationListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.identifier.IdentifierService
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.createHttpClient
import com.unity3d.services.core.di.loadConfiguration
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prebidgateway.PrebidGatewayServer
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * The hosts' part, run under Robolectric: an app whose manifest carries the SDK's app id, a device
 * with Play services, the prebid gateway stand-in on 127.0.0.1, the TopOn host and the ad-services
 * module. Each job prints what its calls returned.
 */
@RunWith(RobolectricTestRunner::class)
class BrinerixExample {
    /**
     * Robolectric's application object; the meta-data and packages that run installs go into this
     * application's package manager shadow.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shared by the prebid call and the banner load in sdkJobs, so both ask for the same unit.
     */
    private val unit = "/6499/example/banner"

    /**
     * Job numbers are labels and are printed in run order rather than numeric order (1, 8, 9, 2
     * ...); say(9, "x") prints "job 9: x".
     */
    private fun say(job: Int, text: String) = println("job $job: $text")

    /** Runs the main looper until [done] holds, as the app's main thread would. */
    private fun pump(done: () -> Boolean = { false }) {
        // At most 500 rounds with a 10 ms sleep each, so about five seconds of sleeping. If done
        // never holds, pump returns quietly and the caller prints whatever it has. With the
        // default predicate all 500 rounds always run, which the show calls use to let posted
        // events drain.
        for (i in 0 until 500) {
            // Runs every task now due on the paused main looper; callbacks posted to the main
            // thread run only here.
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after idling, so a callback that ran in this round ends the wait at once.
            if (done()) return
            // Gives background threads time to finish work and post their results before the next
            // idle.
            Thread.sleep(10)
        }
    }

    /**
     * The response's custom targeting is printed to show which key-values the load carried.
     */
    private fun describe(info: ResponseInfo) = "unit=${info.adUnitId} targeting=${info.customTargeting}"

    @Test
    fun run() {
        // The app's manifest meta-data.
        val pm = app.packageManager
        // The !! throws if the installed package has no ApplicationInfo.
        val pi = pm.getPackageInfo(app.packageName, 0)
        // Replaces the whole meta-data bundle; it then holds only the app id, under
        // com.bees.ads.sdk.APP_ID.
        pi.applicationInfo!!.metaData = Bundle().apply { putString("com.bees.ads.sdk.APP_ID", "example1") }
        // Re-installing the edited PackageInfo makes later lookups of the app's own package see
        // the new meta-data.
        shadowOf(pm).installPackage(pi)
        // Done before any SDK call, so the packages and the identifier binding are already in
        // place when the first job starts.
        installPlayServices()
        // Started first because the URL comes from the running server.
        val server = PrebidGatewayServer.start()
        // Set before sdkJobs, so the URL is already in place at the first SDK call.
        System.setProperty("brinerix.gateway.url", server.url())
        println("prebid gateway stand-in at ${server.url()}")
        try {
            sdkJobs()
            mediaJob()
            topOnJobs()
            serviceJobs()
        } finally {
            // Runs even when a job throws, so the server never outlives the test.
            server.close()
        }
    }

    /**
     * Each package gets a minimal PackageInfo carrying only its name, enough for lookups by
     * package name to succeed.
     */
    private fun installPlayServices() {
        for (name in listOf("com.android.vending", "com.google.android.gms")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        // The shadow hands the binder only to a bindService whose intent equals this one, so the
        // action and package must match exactly.
        val intent = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        // setupService creates the service and runs its onCreate; onBind then yields the binder
        // that the shadow hands out.
        val binder = Robolectric.setupService(IdentifierService::class.java).onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("com.google.android.gms", IdentifierService::class.java.name), binder
        )
    }

    private fun sdkJobs() {
        // Stays null until one of the two callbacks fires; pump waits on it, and it prints as null
        // if neither fires in time.
        var initialized: String? = null
        BeesSdk.initialize(app, object : OnSdkInitializationListener {
            override fun onInitializeSuccess() { initialized = "success" }
            override fun onInitializeFailed(error: SdkError) { initialized = "failed $error" }
        })
        pump { initialized != null }
        // Read after initialization, so appId shows the meta-data value that run installed.
        val sdk = BeesSdk.getInstance(app)
        say(1, "initialize: $initialized; isInitialized=${sdk.isInitialized} appId=${sdk.appId} settings=${sdk.settings}")

        // Waits only for the advertising id and the app set id; the device id is printed as it
        // stands.
        pump { PrefKeys.advertisingIdKey.value != "" && PrefKeys.appSetIdKey.value != "" }
        say(8, "GatewaySdk.init stored device_id=${PrefKeys.deviceIdKey.value} " +
                "AdvertisingId=${PrefKeys.advertisingIdKey.value} app_set_id=${PrefKeys.appSetIdKey.value}")

        var bid: String? = null
        // The prebid result comes back through the MessageHandler's callback; onStart is ignored,
        // and only success or failure ends the wait.
        GatewaySdk.prebid(unit, MessageHandler().apply {
            callback = object : PrebidCallback {
                override fun onStart() {}
                override fun onSuccess(params: AdLoadParams) { bid = "success $params" }
                override fun onFailed(errInfo: String) { bid = "failed $errInfo" }
            }
        })
        pump { bid != null }
        say(9, "GatewaySdk.prebid: $bid")

        var banner: String? = null
        BeesSdk.loadBannerAd(app, unit, object : BeesBannerAdLoadListener {
            override fun onAdLoaded(view: AdManagerAdView) { banner = "loaded ${describe(view.responseInfo)}" }
            override fun onAdFailedToLoad(error: String) { banner = "failed $error" }
            override fun onAdClosed() {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdImpression() {}
            override fun onAdSwipeGestureClicked() {}
        })
        pump { banner != null }
        say(2, "loadBannerAd: $banner")

        var interstitial: String? = null
        BeesSdk.loadInterstitialAd(app, "/6499/example/interstitial", object : BeesInterstitialAdLoadListener {
            override fun onAdLoaded(ad: AdManagerInterstitialAd) { interstitial = "loaded ${describe(ad.responseInfo)}" }
            override fun onAdFailedToLoad(error: String) { interstitial = "failed $error" }
        })
        pump { interstitial != null }
        say(3, "loadInterstitialAd: $interstitial")

        var native: String? = null
        BeesSdk.loadNativeAd(app, "/6499/example/native", object : BeesNativeAdListener {
            override fun onAdLoaded(ad: NativeAd) { native = "loaded '${ad.headline}' ${describe(ad.responseInfo)}" }
            // This overload leaves native unset, so a failure reported only here runs pump out and
            // prints null.
            override fun onAdFailedToLoad(error: LoadAdError) {}
            override fun onAdFailedToLoad(error: String) { native = "failed $error" }
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdImpression() {}
            override fun onAdOpened() {}
        })
        pump { native != null }
        say(4, "loadNativeAd: $native")

        var rewarded: String? = null
        BeesSdk.loadRewardedAd(app, "/6499/example/rewarded", object : BeesRewardedAdLoadListener {
            override fun onAdLoaded(ad: RewardedAd) { rewarded = "loaded ${describe(ad.responseInfo)}" }
            override fun onAdFailedToLoad(error: String) { rewarded = "failed $error" }
        })
        pump { rewarded != null }
        say(5, "loadRewardedAd: $rewarded")

        var splash: String? = null
        BeesSdk.loadSplashAd(app, "/6499/example/splash", object : BeesSplashAdLoadListener {
            override fun onAdLoaded(ad: AppOpenAd) { splash = "loaded ${describe(ad.responseInfo)}" }
            override fun onAdFailedToLoad(error: String) { splash = "failed $error" }
        })
        pump { splash != null }
        say(6, "loadSplashAd: $splash")
    }

    private fun mediaJob() {
        val heard = mutableListOf<String>()
        // The ad_tag_url entry is the params key that BeesImaVideoAdapter reads as its ad tag URL.
        val video = BeesSdk.getMediaVideoAd(app, "/6499/example/video",
            mapOf<String, Any>("ad_tag_url" to "https://ads.example.com/vast?unit=video"))
        // A dynamic proxy records every listener method with its arguments, so any
        // BeesVideoAdListener callback is heard without writing each override; returning null
        // suits void callbacks.
        video.setAdListener(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(BeesVideoAdListener::class.java)) { _, method, args ->
            heard.add(method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: ""))
            null
        } as BeesVideoAdListener)
        val events = mutableListOf<Any>()
        // Keeps only each event's type; the cast assumes every event delivered here is an IMA
        // AdEvent.
        video.setAdEventListener { events.add((it as AdEvent).type) }
        // An empty VideoAdPlayer object is enough for BeesImaVideoAdapter.loadAd's instanceof
        // check; the FrameLayout is the ad container.
        video.loadAd(FrameLayout(app), object : VideoAdPlayer {})
        // Ends on the first listener call, whether it reports success or failure.
        pump { heard.isNotEmpty() }
        // Read before start, so it shows the state right after loading.
        val ready = video.isReady
        video.start()
        // idleFor advances the looper clock by one second and runs delayed tasks falling due in
        // that window, which idle alone would not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        video.pause()
        video.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        video.destroy()
        // isReady is read again after destroy to show the state destroy leaves.
        say(7, "media video: ready after load=$ready, heard $heard, events $events, ready after destroy=${video.isReady}")
    }

    private fun topOnJobs() {
        // setup takes the activity through create, start and resume, so the adapters get an
        // activity that is already resumed.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Passes the unit under the unit_id server extra with no local extras. The !! throws if
        // neither callback fires within pump's wait.
        fun load(adapter: ATBaseAdAdapter, unitId: String): String {
            var result: String? = null
            adapter.internalLoad(activity, mapOf("unit_id" to unitId), emptyMap(), object : ATCustomLoadListener {
                override fun onAdCacheLoaded(vararg ads: BaseAd) { result = "onAdCacheLoaded(${ads.size} ad(s))" }
                override fun onAdLoadError(code: String, message: String) { result = "onAdLoadError($code, $message)" }
            })
            pump { result != null }
            return result!!
        }
        // One list shared by all adapters; it is cleared before each adapter so every printout
        // shows only that adapter's events.
        val shown = mutableListOf<String>()

        val banner = BannerAdapter()
        banner.setAdEventListener(object : CustomBannerEventListener {
            override fun onBannerAdShow() { shown.add("show") }
            override fun onBannerAdClicked() { shown.add("clicked") }
            override fun onBannerAdClose() { shown.add("close") }
        })
        val bannerLoad = load(banner, "/6499/example/topon-banner")
        // Clicking the banner view checks that the click reaches the event listener; the safe call
        // skips the click if no view was made.
        banner.bannerView?.performClick()
        // The second load uses a fresh adapter with an empty unit_id to print the error path.
        say(10, "TopOn banner: $bannerLoad, view=${banner.bannerView?.javaClass?.simpleName}, events $shown; " +
                "empty unit_id: ${load(BannerAdapter(), "")}")

        shown.clear()
        val interstitial = InterstitialAdapter()
        val interstitialLoad = load(interstitial, "/6499/example/topon-interstitial")
        // Read between load and show, so it reflects the load alone.
        val interstitialReady = interstitial.isAdReady
        interstitial.internalShow(activity, object : CustomInterstitialEventListener {
            override fun onInterstitialAdShow() { shown.add("show") }
            override fun onInterstitialAdClicked() { shown.add("clicked") }
            override fun onInterstitialAdClose() { shown.add("close") }
            override fun onInterstitialAdVideoError(code: String, msg: String) { shown.add("video error") }
        })
        // Full pump run with no predicate, so the events the show posts can arrive.
        pump()
        say(11, "TopOn interstitial: $interstitialLoad, ready=$interstitialReady, show events $shown")

        shown.clear()
        val native = NativeAdapter()
        val nativeLoad = load(native, "/6499/example/topon-native")
        // The native ad object comes from the adapter after loading; its listener is set before
        // the click so the click can be recorded.
        val ad = native.nativeAdWrapper
        ad.setNativeEventListener(object : CustomNativeAd.EventListener {
            override fun onAdImpressed() { shown.add("impression") }
            override fun onAdClicked() { shown.add("clicked") }
            override fun onAdVideoStart() {}
            override fun onAdVideoEnd() {}
        })
        val container = ad.customAdContainer
        ad.getAdMediaView().performClick()
        say(12, "TopOn native: $nativeLoad, '${ad.title}' / '${ad.descriptionText}' cta=${ad.callToActionText} " +
                "rating=${ad.starRating} container=${container.javaClass.simpleName}, events $shown")

        shown.clear()
        val rewarded = RewardedAdapter()
        val rewardedLoad = load(rewarded, "/6499/example/topon-rewarded")
        val rewardedReady = rewarded.isAdReady
        rewarded.internalShow(activity, object : CustomRewardedVideoEventListener {
            override fun onRewardedVideoAdPlayStart() { shown.add("start") }
            override fun onRewardedVideoAdPlayEnd() { shown.add("end") }
            override fun onRewardedVideoAdPlayFailed(code: String, msg: String) { shown.add("failed") }
            override fun onRewardedVideoAdClosed() { shown.add("close") }
            override fun onRewardedVideoAdPlayClicked() { shown.add("clicked") }
            override fun onReward() { shown.add("reward") }
        })
        pump()
        say(13, "TopOn rewarded: $rewardedLoad, ready=$rewardedReady, show events $shown")

        shown.clear()
        val splash = SplashAdapter()
        val splashLoad = load(splash, "/6499/example/topon-splash")
        val splashReady = splash.isAdReady
        // The splash is shown with null for the second argument.
        splash.internalShow(activity, null, object : CustomSplashEventListener {
            override fun onSplashAdShow() { shown.add("show") }
            override fun onSplashAdClicked() { shown.add("clicked") }
            override fun onSplashAdDismiss() { shown.add("dismiss") }
            override fun onSplashAdShowFail(errorCode: ErrorCode) { shown.add("fail $errorCode") }
        })
        pump()
        say(14, "TopOn splash: $splashLoad, ready=$splashReady, show events $shown")
    }

    /**
     * runBlocking lets the suspend DataStore calls below run inside this plain method.
     */
    private fun serviceJobs() = runBlocking {
        val context: Context = app
        // The application context is set before any service below is built.
        ClientProperties.setApplicationContext(context)
        val dispatchers = object : ISDKDispatchers {
            override val default = Dispatchers.Default
        }
        // Config file at files/config.json; the same path is overwritten later to test
        // loadConfiguration.
        val config = ConfigFileFromLocalStorage(File(context.filesDir, "config.json"))
        val registry = ServiceProvider.initialize()
        // The services of the rest of the ad-services module.
        listOf(
            dispatchers, GetUniversalRequestForPayLoad(), GetSharedDataTimestamps(), LegacyUserConsentRepository(),
            SDKMetricsSender(), StorageManager(), SDKPropertiesManager(), AdRepository(), CampaignRepository(),
            Refresh(), GetOperativeEventApi(), GetInitializationState(), config
        ).forEach { service ->
            val type = if (service is ISDKDispatchers) ISDKDispatchers::class else service::class
            // Each instance is registered with an empty name and a provider that always returns
            // that same object.
            registry.single(ServiceKey("", type)) { service }
        }
        // These four types are resolved without being registered above; the printout shows the
        // class each key yields.
        val resolved = listOf(InitializeBoldSDK::class, LegacyShowUseCase::class,
            HandleInvocationsFromAdViewer::class, SessionRepository::class).map {
            it.simpleName + "=" + registry.resolveService(ServiceKey("", it)).javaClass.simpleName
        }
        say(15, "ServiceProvider registered the providers and resolved $resolved")

        val cronet = createHttpClient(context, dispatchers)
        // Removing Play services between the two calls shows which client createHttpClient picks
        // with and without it.
        shadowOf(context.packageManager).deletePackage("com.google.android.gms")
        val okHttp = createHttpClient(context, dispatchers)
        say(16, "createHttpClient: ${cronet.javaClass.simpleName} with the Cronet provider, " +
                "${okHttp.javaClass.simpleName} without it")

        @Suppress("UNCHECKED_CAST")
        val store = registry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<ByteStringStore>
        // updateData writes a new ByteStringStore holding consent=1 as UTF-8 bytes; first() then
        // reads back the current value.
        store.updateData { ByteStringStore.newBuilder().setData(ByteString.copyFromUtf8("consent=1")).build() }
        val stored = store.data.first().data.toStringUtf8()
        // Invalid JSON is written just before loadConfiguration, so the printout shows its result
        // for a config file that can't be parsed.
        File(context.filesDir, "config.json").writeText("{ not json")
        say(17, "privacy.pb keeps '$stored', file files/datastore/privacy.pb exists=${File(context.filesDir, "datastore/privacy.pb").exists()}" +
                "; loadConfiguration of an unreadable file: ${loadConfiguration(config)}")
    }
}
