/*
 * Robolectric tests that take a video ad through loading, playback with pause and resume, destroy,
 * taps and failed loads. Every listener call is recorded as text in heard and every ad event type
 * in events, so each assertion checks both which callbacks fired and in what order. setUp puts an
 * app id into the package's metadata before each test. The video helper builds the ad from an
 * ad-tag map and attaches a proxy listener that records every call. idle runs the main looper's
 * pending tasks, and the tests call it whenever a result only arrives on the looper.
 */
package com.brinerix.sdk.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.BeesVideoAdListener;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeesMediaVideoTest {
    private static final String AD_TAG = "https://ads.example.com/vast?unit=video";
    /**
     * Each entry is the listener method's name followed by its argument text, for example
     * onAdLoadSuccess[video-unit], onContentPause or onAdLoadFailed109.
     */
    private final List<String> heard = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();
    private final VideoAdPlayer player = new VideoAdPlayer() {
    };
    private Application app;
    private FrameLayout container;

    @Before
    public void setUp() throws PackageManager.NameNotFoundException {
        app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
        // The metadata gets a fresh Bundle holding only the app id, and the edited PackageInfo is
        // installed again through the shadow package manager so that the package is registered
        // with it.
        pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putString("com.bees.ads.sdk.APP_ID", "media-app");
        shadowOf(pm).installPackage(pi);
        container = new FrameLayout(app);
    }

    private BeesMediaVideo video(String adTag) {
        return video("video-unit", adTag);
    }

    /** Gets the video ad with the given ad tag (none when null), heard by heard and events. */
    private BeesMediaVideo video(String unit, String adTag) {
        // A null ad tag passes null for the whole extras map rather than an empty map; any other
        // tag becomes a one-entry map under ad_tag_url.
        BeesMediaVideo video = BeesSdk.getMediaVideoAd(app, unit,
                adTag == null ? null : Collections.singletonMap("ad_tag_url", adTag));
        // The proxy records every interface method and returns null, which suits void methods; a
        // listener method with a primitive return type would throw on that null.
        video.setAdListener((BeesVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BeesVideoAdListener.class}, (proxy, method, args) -> {
                    // With no arguments the name alone is recorded; an SdkError first argument
                    // gives its error code; any other arguments go through Arrays.toString, e.g.
                    // [3000, 1000].
                    Object arg = args == null ? "" : args[0] instanceof SdkError
                            ? ((SdkError) args[0]).getErrorCode() : Arrays.toString(args);
                    heard.add(method.getName() + arg);
                    return null;
                }));
        // Only the event type is kept, so the list can be compared with AdEventType constants.
        video.setAdEventListener(event -> events.add(((AdEvent) event).getType()));
        return video;
    }

    private void idle() {
        // idle runs the tasks that are already due without moving the clock; the tests use idleFor
        // wherever time must pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsAndPlaysTheAdUntilDestroyed() {
        BeesMediaVideo video = video(AD_TAG);
        video.loadAd(container, player);
        // The load result is posted to the main looper, so the ad is not ready until idle runs it.
        assertFalse(video.isReady());
        idle();
        assertEquals(List.of("onAdLoadSuccess[video-unit]"), heard);
        assertTrue(video.isReady());

        video.start();
        assertEquals(1, container.getChildCount());
        // The progress entries read as [duration, position]. 1000 ms of play gives [3000, 1000];
        // the 5000 ms pause adds nothing; after resume, 2000 ms gives 2000 and then 3000, which
        // equals the duration, so the ad completes within that last idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        video.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        video.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("onAdLoadSuccess[video-unit]", "onContentPause", "onAdDisplayed",
                "onAdVideoStarted", "onAdProgress[3000, 1000]", "onAdPause", "onAdResume",
                "onAdProgress[3000, 2000]", "onAdProgress[3000, 3000]", "onAdVideoCompleted",
                "onContentResume", "onAdHidden"), heard);
        // Once onAdHidden fires, the view that start added has been removed from the container.
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList(AdEvent.AdEventType.LOADED, AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
                AdEvent.AdEventType.STARTED, AdEvent.AdEventType.AD_PROGRESS, AdEvent.AdEventType.PAUSED,
                AdEvent.AdEventType.RESUMED, AdEvent.AdEventType.AD_PROGRESS, AdEvent.AdEventType.AD_PROGRESS,
                AdEvent.AdEventType.COMPLETED, AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
                AdEvent.AdEventType.ALL_ADS_COMPLETED), events);

        // After destroy, a new loadAd reports nothing, even after the looper is idled.
        video.destroy();
        assertFalse(video.isReady());
        heard.clear();
        video.loadAd(container, player);
        idle();
        assertEquals(List.of(), heard);
    }

    @Test
    public void aSecondVideoHearsOnlyItsOwnLoad() {
        // Both videos report into the same heard list, so the single entry shows that the first
        // video's pending load is never reported once the second one loads.
        video("first-unit", AD_TAG).loadAd(container, player);
        BeesMediaVideo second = video("second-unit", AD_TAG);
        second.loadAd(new FrameLayout(app), player);
        idle();
        assertEquals(List.of("onAdLoadSuccess[second-unit]"), heard);
        assertTrue(second.isReady());
    }

    @Test
    public void tapClickAndSkipReachTheListener() {
        BeesMediaVideo video = video(AD_TAG);
        video.loadAd(container, player);
        idle();
        video.start();
        heard.clear();
        // start added one view to the container. Clicking its children in order gives tap, click
        // and skip, and the skip ends the ad with onContentResume and onAdHidden.
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        for (int i = 0; i < adView.getChildCount(); i++) {
            adView.getChildAt(i).performClick();
        }
        assertEquals(List.of("onAdTapped", "onAdClicked", "onAdSkip", "onContentResume", "onAdHidden"), heard);
    }

    @Test
    public void loadFailsWithTheErrorOfItsCause() {
        // These three failures are reported at once, before any idle: no ad tag gives 109, a null
        // container 107, and a player that is not a VideoAdPlayer 108.
        video(null).loadAd(container, player);
        video(AD_TAG).loadAd(null, player);
        video(AD_TAG).loadAd(container, "player");
        video("not a url").loadAd(container, player);
        assertEquals(List.of("onAdLoadFailed109", "onAdLoadFailed107", "onAdLoadFailed108"), heard);
        idle();
        // A tag that is not a URL fails only after the looper runs, so its 110 is the fourth
        // entry.
        assertEquals("onAdLoadFailed110", heard.get(3));
    }
}
