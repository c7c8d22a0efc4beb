/*
 * Robolectric tests of the five mediation adapters, banner, interstitial, native, rewarded and
 * splash, driven as an ATBaseAdAdapter host drives them: internalLoad with a unit_id server extra,
 * then internalShow with the format's event listener. Every listener call is appended as text to
 * heard, so each test compares one ordered log of load, show, click, close and failure events.
 * setUp writes an eight-character app id into the manifest meta-data, re-attaches the new
 * Application and starts a local PrebidGatewayServer, whose bid must reach each ad's response info
 * as custom targeting. The last tests feed an empty unit id and short app ids to every format and
 * expect one load error each.
 */
package com.brinerix.mediation.adapters.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.brinerix.sdk.common.module.InternalServiceManager;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import prebidgateway.PrebidGatewayServer;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdaptersTest {
    private static final String UNIT = "/6499/example/topon";
    // A failed show reaches the impression listener, not the load listener.
    private static final String NO_AD = "failed::Didn't find valid adv.Show Failed!";
    /**
     * The doubled colon is an empty error code between the prefix and the message, as the show
     * listeners below format it.
     */
    private static final String NO_ACTIVITY = "failed::Activity is Null!";

    /**
     * Ordered log of every listener call, load and show alike, compared whole at the end of each
     * test.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Ads handed to onAdCacheLoaded; only the native adapter passes one, the others load with none
     * and log loaded:0.
     */
    private final List<BaseAd> ads = new ArrayList<>();
    private final ATCustomLoadListener loadListener = new ATCustomLoadListener() {
        @Override
        public void onAdCacheLoaded(BaseAd... baseAds) {
            heard.add("loaded:" + baseAds.length);
            ads.addAll(Arrays.asList(baseAds));
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            heard.add("error:" + errorCode + ":" + errorMsg);
        }
    };
    private PrebidGatewayServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // An eight-character id passes the SDK's check; sdkInitFailureIsEveryFormatsLoadError
        // swaps in shorter ones.
        setAppId("topon001");
        // The SDK keeps the first application context of the process; each test has a new one.
        InternalServiceManager.INSTANCE.appContext = null;
        InternalServiceManager.INSTANCE.attachContext(RuntimeEnvironment.getApplication());
        server = PrebidGatewayServer.start();
        System.setProperty("brinerix.gateway.url", server.url());
        // setup takes the activity through create, start and resume, so shows have a live
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("brinerix.gateway.url");
    }

    /**
     * Writes the id into this package's manifest meta-data under the key the SDK reads, and
     * re-installs the package info so later lookups see it.
     */
    private static void setAppId(String appId) throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
        pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putString("com.bees.ads.sdk.APP_ID", appId);
        shadowOf(pm).installPackage(pi);
    }

    /** The host's load: runs the main looper until the load listener hears of it. */
    private void load(ATBaseAdAdapter adapter, String unitId) throws InterruptedException {
        // Waits for the first new entry in heard, at most 500 rounds of about 10 ms; there is no
        // timeout assertion here, so a missing event shows up in the test's list comparison.
        int before = heard.size();
        // The unit id goes in the server extras under unit_id; the local extras are empty.
        adapter.internalLoad(activity, Collections.singletonMap("unit_id", unitId), Collections.emptyMap(), loadListener);
        for (int i = 0; i < 500 && heard.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gateway's bid for the unit became the ad request's targeting. */
    private static void assertBid(ResponseInfo info) {
        assertEquals(UNIT, info.getAdUnitId());
        assertEquals(UNIT, info.getCustomTargeting().getString("adunitId"));
    }

    @Test
    public void bannerLoadsWithBidAndReportsImpressionAndTap() throws Exception {
        BannerAdapter adapter = new BannerAdapter();
        adapter.setAdEventListener(new CustomBannerEventListener() {
            public void onBannerAdShow() { heard.add("show"); }
            public void onBannerAdClicked() { heard.add("clicked"); }
            public void onBannerAdClose() { heard.add("close"); }
        });
        load(adapter, UNIT);
        // The banner view is the AdManagerAdView itself, whose response info carries the bid.
        View view = adapter.getBannerView();
        assertBid(((AdManagerAdView) view).getResponseInfo());
        view.performClick();
        // The impression is already logged when the click comes, and the load reported no BaseAd.
        assertEquals(Arrays.asList("loaded:0", "show", "clicked"), heard);
    }

    @Test
    public void interstitialShowsOnceWithItsEvents() throws Exception {
        InterstitialAdapter adapter = new InterstitialAdapter();
        load(adapter, UNIT);
        assertBid(adapter.interstitialAd.getResponseInfo());
        assertTrue(adapter.isAdReady());
        CustomInterstitialEventListener events = new CustomInterstitialEventListener() {
            public void onInterstitialAdShow() { heard.add("show"); }
            public void onInterstitialAdClicked() { heard.add("clicked"); }
            public void onInterstitialAdClose() { heard.add("close"); }
            public void onInterstitialAdVideoError(String code, String msg) { heard.add("failed:" + code + ":" + msg); }
        };
        // Without an activity the ad stays ready for a later show.
        adapter.internalShow(null, events);
        assertTrue(adapter.isAdReady());
        // A show with an activity uses the ad up at once, before the looper runs its show and
        // close events.
        adapter.internalShow(activity, events);
        assertFalse(adapter.isAdReady());
        idle();
        // A third show after the ad was used reports the no-ad failure through the event listener.
        adapter.internalShow(activity, events);
        assertEquals(Arrays.asList("loaded:0", NO_ACTIVITY, "show", "close", NO_AD), heard);
    }

    @Test
    public void nativeLoadsOneAdWhoseViewsReportImpressionAndClick() throws Exception {
        NativeAdapter adapter = new NativeAdapter();
        load(adapter, UNIT);
        assertEquals(Collections.singletonList("loaded:1"), heard);
        CustomNativeAd ad = (CustomNativeAd) ads.get(0);
        // The BaseAd given to the load listener is the adapter's own wrapper, whose fields are
        // read from the wrapped NativeAd.
        assertSame(adapter.nativeAdWrapper, ad);
        assertBid(adapter.nativeAdWrapper.nativeAd.getResponseInfo());
        assertEquals("Ad: " + UNIT, ad.getTitle());
        assertEquals("Native ad of unit " + UNIT, ad.getDescriptionText());
        // Image fields are the URI strings of the wrapped ad's icon and first image.
        assertEquals(adapter.nativeAdWrapper.nativeAd.getIcon().getUri().toString(), ad.getIconImageUrl());
        assertEquals(adapter.nativeAdWrapper.nativeAd.getImages().get(0).getUri().toString(), ad.getMainImageUrl());
        assertEquals("Open", ad.getCallToActionText());
        assertEquals(4.0, ad.getStarRating(), 0);

        ad.setNativeEventListener(new CustomNativeAd.EventListener() {
            public void onAdImpressed() { heard.add("impression"); }
            public void onAdClicked() { heard.add("clicked"); }
            public void onAdVideoStart() { heard.add("video start"); }
            public void onAdVideoEnd() { heard.add("video end"); }
        });
        // The host may ask for the media view first, and for the container more than once: all
        // get the one container the media view is bound in.
        View media = ad.getAdMediaView();
        assertTrue(media instanceof MediaView);
        FrameLayout container = (FrameLayout) ad.getCustomAdContainer();
        assertTrue(container instanceof NativeAdView);
        // A second call returns the same container rather than building another.
        assertSame(container, ad.getCustomAdContainer());
        // Clicking the media view inside the container logs the click after the impression.
        media.performClick();
        assertEquals(Arrays.asList("loaded:1", "impression", "clicked"), heard);
    }

    @Test
    public void rewardedGrantsOneRewardPerShowing() throws Exception {
        RewardedAdapter adapter = new RewardedAdapter();
        load(adapter, UNIT);
        assertBid(adapter.rewardedAd.getResponseInfo());
        assertTrue(adapter.isAdReady());
        CustomRewardedVideoEventListener events = new CustomRewardedVideoEventListener() {
            public void onRewardedVideoAdPlayStart() { heard.add("start"); }
            public void onRewardedVideoAdPlayEnd() { heard.add("end"); }
            public void onRewardedVideoAdPlayFailed(String code, String msg) { heard.add("failed:" + code + ":" + msg); }
            public void onRewardedVideoAdClosed() { heard.add("close"); }
            public void onRewardedVideoAdPlayClicked() { heard.add("clicked"); }
            public void onReward() { heard.add("reward"); }
        };
        // As with the interstitial, a null activity fails the show but leaves the ad ready.
        adapter.internalShow(null, events);
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, events);
        // The showing logs start, end, reward and close in that order once the looper runs.
        idle();
        // A second reward callback of the same showing ends the play again but grants nothing.
        new RewardedEarnedRewardListener(adapter).onUserEarnedReward(null);
        assertFalse(adapter.isAdReady());
        // Showing the used ad fails through onRewardedVideoAdPlayFailed with the no-ad text.
        adapter.internalShow(activity, events);
        assertEquals(Arrays.asList("loaded:0", NO_ACTIVITY, "start", "end", "reward", "close", "end", NO_AD), heard);
    }

    @Test
    public void splashShowsWithItsEventsAndReportsAFailedShow() throws Exception {
        SplashAdapter adapter = new SplashAdapter();
        load(adapter, UNIT);
        assertBid(adapter.appOpenAd.getResponseInfo());
        assertTrue(adapter.isAdReady());
        CustomSplashEventListener events = new CustomSplashEventListener() {
            public void onSplashAdShow() { heard.add("show"); }
            public void onSplashAdClicked() { heard.add("clicked"); }
            public void onSplashAdDismiss() { heard.add("dismiss"); }
            public void onSplashAdShowFail(ErrorCode errorCode) { heard.add("fail " + errorCode); }
        };
        // The splash show also takes a container, null here; a null activity fails with ErrorCode
        // 4006 and is still followed by a dismiss.
        adapter.internalShow(null, null, events);
        adapter.internalShow(activity, null, events);
        // After the idle, the real show logs show then dismiss, and the ad is no longer ready.
        idle();
        assertFalse(adapter.isAdReady());
        adapter.internalShow(activity, null, events);
        assertEquals(Arrays.asList("loaded:0", "fail 4006 (: Activity is Null!)", "dismiss", "show", "dismiss",
                "fail 4006 (: Didn't find valid adv.Show Failed!)", "dismiss"), heard);

        // An ad shown a second time fails with the network's code, then is dismissed.
        load(adapter, UNIT);
        // Reloading above appends loaded:0 at index 7; showing the ad object directly then uses it
        // up outside the adapter, so the adapter's next show reaches the ad and gets its failure.
        adapter.appOpenAd.show(activity);
        idle();
        adapter.internalShow(activity, null, events);
        idle();
        // The failure text now carries the ad's own code 1 and message instead of an empty code.
        assertEquals(Arrays.asList("loaded:0", "fail 4006 (1: The ad has already been shown.)", "dismiss"),
                heard.subList(7, heard.size()));
    }

    /**
     * A fresh adapter per format, in banner, interstitial, native, rewarded, splash order.
     */
    private static List<ATBaseAdAdapter> everyFormat() {
        return Arrays.asList(new BannerAdapter(), new InterstitialAdapter(), new NativeAdapter(),
                new RewardedAdapter(), new SplashAdapter());
    }

    @Test
    public void emptyUnitIdFailsEveryFormatAtOnce() throws Exception {
        for (ATBaseAdAdapter adapter : everyFormat()) {
            // Each empty-id load errors with an empty code, one entry per adapter.
            load(adapter, "");
        }
        assertEquals(Collections.nCopies(5, "error::unitId is empty!"), heard);
    }

    @Test
    public void sdkInitFailureIsEveryFormatsLoadError() throws Exception {
        List<ATBaseAdAdapter> adapters = everyFormat();
        for (int i = 0; i < adapters.size(); i++) {
            // An id that isn't 8 characters long fails.
            setAppId("bad" + i);
            // The ids bad0 to bad4 are four characters each, one per adapter.
            load(adapters.get(i), UNIT);
        }
        // Every format turns the SDK's failed verification into the same load error.
        assertEquals(Collections.nCopies(5, "error::Bees SDK App Id Verification Failed"), heard);
    }
}
