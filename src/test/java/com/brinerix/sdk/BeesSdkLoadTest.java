/*
 * Robolectric tests of the five BeesSdk load calls against a local PrebidGatewayServer. LOADS
 * holds one call per format, indexed by the BANNER to SPLASH constants, and a single Recorder that
 * implements every format's listener logs ads, error texts and event names into one list. load
 * waits until the recorder holds something other than a LoadAdError object, then returns the log;
 * info pulls the ResponseInfo out of whichever ad type loaded so the bid's custom targeting can be
 * checked. Each test initializes the SDK first, except the one proving that loads before
 * initialization fail.
 */
package com.brinerix.sdk;

import static com.brinerix.sdk.BeesSdkInitTest.await;
import static com.brinerix.sdk.BeesSdkInitTest.setAppId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.brinerix.sdk.common.module.InternalServiceManager;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.BeesBannerAdLoadListener;
import com.brinerix.sdk.listener.BeesInterstitialAdLoadListener;
import com.brinerix.sdk.listener.BeesNativeAdListener;
import com.brinerix.sdk.listener.BeesRewardedAdLoadListener;
import com.brinerix.sdk.listener.BeesSplashAdLoadListener;
import com.brinerix.sdk.loader.BeeAdsBannerLoader;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import prebidgateway.PrebidGatewayServer;

@RunWith(RobolectricTestRunner.class)
public class BeesSdkLoadTest {
    private static final String UNIT = "/6499/example/ad";
    /**
     * The loops run from BANNER to SPLASH, so these must stay consecutive and match the order of
     * LOADS.
     */
    private static final int BANNER = 0, INTERSTITIAL = 1, NATIVE = 2, REWARDED = 3, SPLASH = 4;
    private static final List<BiConsumer<String, Recorder>> LOADS = Arrays.asList(
            (unit, r) -> BeesSdk.loadBannerAd(app(), unit, r),
            (unit, r) -> BeesSdk.loadInterstitialAd(app(), unit, r),
            (unit, r) -> BeesSdk.loadNativeAd(app(), unit, r),
            (unit, r) -> BeesSdk.loadRewardedAd(app(), unit, r),
            (unit, r) -> BeesSdk.loadSplashAd(app(), unit, r));

    private PrebidGatewayServer server;

    /**
     * Each test has a new Application, so it is looked up on every call rather than captured in
     * the static LOADS.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        // The SDK keeps the first application context of the process; each test has a new one.
        InternalServiceManager.INSTANCE.appContext = null;
        InternalServiceManager.INSTANCE.attachContext(app());
        server = PrebidGatewayServer.start();
        System.setProperty("brinerix.gateway.url", server.url());
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("brinerix.gateway.url");
    }

    /**
     * A null listener is passed; the idle lets initialization finish, and the assert stops the
     * test if the id was refused.
     */
    private static void initialize(String appId) throws Exception {
        setAppId(appId);
        BeesSdk.initialize(app(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BeesSdk.getInstance(app()).isInitialized());
    }

    /** Starts one load and returns what the listener heard of it. */
    private static List<Object> load(int format, String unit) throws Exception {
        Recorder recorder = new Recorder();
        LOADS.get(format).accept(unit, recorder);
        // A native failure first delivers the LoadAdError object, then its text, so waiting past
        // error objects makes sure the text is in; there is no timeout assertion, so an empty log
        // shows up as a failed get in the caller.
        await(() -> recorder.events.stream().anyMatch(e -> !(e instanceof LoadAdError)));
        return recorder.events;
    }

    private static ResponseInfo info(Object ad) {
        if (ad instanceof AdManagerAdView) {
            return ((AdManagerAdView) ad).getResponseInfo();
        }
        // Interstitial, rewarded and app-open ads all take the FullScreenAd branch.
        return ad instanceof NativeAd ? ((NativeAd) ad).getResponseInfo() : ((FullScreenAd) ad).getResponseInfo();
    }

    /** Loads with the gateway's bid, which becomes the request's custom targeting. */
    private static List<Object> loadedWithBid(int format) throws Exception {
        initialize("sdkload1");
        List<Object> events = load(format, UNIT);
        // The loaded ad is the first event.
        ResponseInfo info = info(events.get(0));
        assertEquals(UNIT, info.getAdUnitId());
        Bundle targeting = info.getCustomTargeting();
        assertNotNull(targeting.getString("hb_pb"));
        assertNotNull(targeting.getString("cache_key"));
        // Every format, not only the banner, expects the cache_type banner here.
        assertEquals("banner", targeting.getString("cache_type"));
        assertEquals(UNIT, targeting.getString("adunitId"));
        return events;
    }

    @Test
    public void bannerLoadsWithBidAndForwardsItsEvents() throws Exception {
        List<Object> events = loadedWithBid(BANNER);
        AdManagerAdView view = (AdManagerAdView) events.get(0);
        view.performClick();
        // Impression and opened precede the click in the log.
        assertEquals(Arrays.asList(view, "impression", "opened", "clicked"), events);
    }

    @Test
    public void bannerLoaderRefreshesItsOneView() throws Exception {
        initialize("sdkload1");
        BeeAdsBannerLoader loader = new BeeAdsBannerLoader(app());
        Recorder recorder = new Recorder();
        loader.loadAd(UNIT, recorder);
        // The first load logs the view and its impression.
        await(() -> recorder.events.size() == 2);
        loader.loadAd(UNIT, recorder);
        await(() -> recorder.events.size() == 4);
        // Both loads hand back the loader's one adView, so the second load reused the view instead
        // of creating another.
        assertEquals(Arrays.asList(loader.adView, "impression", loader.adView, "impression"), recorder.events);
    }

    @Test
    public void interstitialLoadsWithBid() throws Exception {
        assertTrue(loadedWithBid(INTERSTITIAL).get(0) instanceof AdManagerInterstitialAd);
    }

    @Test
    public void nativeLoadsWithBidAndForwardsItsEvents() throws Exception {
        List<Object> events = loadedWithBid(NATIVE);
        NativeAd ad = (NativeAd) events.get(0);
        // The native ad's targeting also holds adstag_bid with this fixed text.
        assertEquals("YOUR_ADSTAG_BID", ad.getResponseInfo().getCustomTargeting().getString("adstag_bid"));

        NativeAdView view = new NativeAdView(app());
        // The click is made on a NativeAdView that holds the ad.
        view.setNativeAd(ad);
        view.performClick();
        assertEquals(Arrays.asList(ad, "impression", "opened", "clicked"), events);
    }

    @Test
    public void rewardedLoadsWithBid() throws Exception {
        assertTrue(loadedWithBid(REWARDED).get(0) instanceof RewardedAd);
    }

    @Test
    public void splashLoadsWithBid() throws Exception {
        assertTrue(loadedWithBid(SPLASH).get(0) instanceof AppOpenAd);
    }

    @Test
    public void withoutTheGatewayEveryFormatLoadsWithoutBid() throws Exception {
        initialize("sdkload1");
        // With the server closed, every format still loads, only without the bid's cache_key.
        server.close();
        for (int format = BANNER; format <= SPLASH; format++) {
            ResponseInfo info = info(load(format, UNIT).get(0));
            assertEquals(UNIT, info.getAdUnitId());
            assertFalse(info.getCustomTargeting().containsKey("cache_key"));
        }
    }

    @Test
    public void emptyUnitIdEndsInTheLoadErrorText() throws Exception {
        initialize("sdkload1");
        for (int format = BANNER; format <= SPLASH; format++) {
            List<Object> events = load(format, "");
            // The error text is the last event; for native the LoadAdError object comes before it.
            String text = (String) events.get(events.size() - 1);
            assertTrue(text, text.startsWith("LoadAdError{code=1,"));
            // The native listener hears the error object first, then its text.
            assertEquals(format == NATIVE ? 2 : 1, events.size());
            // The first event's string form equals the text, whether it is the error object or the
            // text itself.
            assertEquals(text, events.get(0).toString());
        }
    }

    @Test
    public void loadsBeforeInitializationFailWithError105() throws Exception {
        // The id is valid but initialize is never called, so each load fails with the
        // un-initialized error.
        setAppId("sdkidle1");
        List<Recorder> recorders = new ArrayList<>();
        for (BiConsumer<String, Recorder> load : LOADS) {
            recorders.add(new Recorder());
            // Each format gets its own recorder so the checks below count one message per load.
            load.accept(UNIT, recorders.get(recorders.size() - 1));
        }
        // Nothing else comes later.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        for (Recorder recorder : recorders) {
            // Each recorder heard only the error's message, as a string, and no ad.
            assertEquals(List.of(SdkError.createUnInitError().getErrorMessage()), recorder.events);
        }
    }

    /**
     * One listener for every format: each onAdLoaded overload logs its ad, the two
     * onAdFailedToLoad overloads log a text or a LoadAdError object, and the other callbacks log a
     * short name.
     */
    static final class Recorder implements BeesBannerAdLoadListener, BeesInterstitialAdLoadListener,
            BeesNativeAdListener, BeesRewardedAdLoadListener, BeesSplashAdLoadListener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onAdLoaded(AdManagerAdView adManagerAdView) {
            events.add(adManagerAdView);
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
            events.add(adManagerInterstitialAd);
        }

        @Override
        public void onAdLoaded(NativeAd nativeAd) {
            events.add(nativeAd);
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            events.add(rewardedAd);
        }

        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            events.add(appOpenAd);
        }

        @Override
        public void onAdFailedToLoad(String loadAdError) {
            events.add(loadAdError);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            events.add(loadAdError);
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdOpened() {
            events.add("opened");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdImpression() {
            events.add("impression");
        }

        @Override
        public void onAdSwipeGestureClicked() {
            events.add("swipe");
        }
    }
}
