/*
 * Robolectric tests of BeesSdk.initialize, driven by the app id that setAppId writes into the
 * manifest meta-data. Listeners record name:ok or name:error code in heard, so each test checks
 * who was told what and in which order. Initialization finishes only when the main looper runs, so
 * callers queued before that all hear one outcome together, while a caller arriving after a
 * success or a failure hears at once. setAppId and await are shared with BeesSdkLoadTest.
 */
package com.brinerix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BeesSdkInitTest {
    private final List<String> heard = new ArrayList<>();

    /** Puts the app id into the app's manifest meta-data; null leaves the manifest without meta-data. */
    static void setAppId(String appId) throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
        // Cleared first so an id written by an earlier call doesn't survive a null argument.
        pi.applicationInfo.metaData = null;
        if (appId != null) {
            pi.applicationInfo.metaData = new Bundle();
            pi.applicationInfo.metaData.putString("com.bees.ads.sdk.APP_ID", appId);
        }
        // Re-installing the package info makes the SDK's next manifest lookup see the change.
        shadowOf(pm).installPackage(pi);
    }

    /** Runs the main looper until done holds, for work that other threads post to it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of about 10 ms; unlike the gateway tests' await, it neither idles a
        // last time nor fails on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private OnSdkInitializationListener listener(String name) {
        return new OnSdkInitializationListener() {
            @Override
            public void onInitializeSuccess() {
                heard.add(name + ":ok");
            }

            @Override
            public void onInitializeFailed(SdkError sdkError) {
                heard.add(name + ":" + sdkError.getErrorCode());
            }
        };
    }

    @Test
    public void eightCharacterIdInitializesForQueuedAndLateListeners() throws Exception {
        setAppId("sdkinit1");
        Application app = RuntimeEnvironment.getApplication();
        BeesSdk.initialize(app, listener("first"));
        BeesSdk.initialize(app, listener("queued"));
        // Before the looper runs, neither listener has heard anything and the SDK isn't yet
        // initialized.
        assertTrue(heard.isEmpty());
        assertFalse(BeesSdk.getInstance(app).isInitialized());

        shadowOf(Looper.getMainLooper()).idle();
        // One idle tells both listeners, in the order they called.
        assertEquals(List.of("first:ok", "queued:ok"), heard);
        BeesSdk sdk = BeesSdk.getInstance(app);
        assertTrue(sdk.isInitialized());
        assertEquals("sdkinit1", sdk.getAppId());
        assertEquals("sdkinit1", sdk.getSettings().getAppId());
        assertEquals(app.getPackageName(), sdk.getSettings().getPackName());

        // After success a caller on the main thread hears it at once.
        BeesSdk.initialize(app, listener("late"));
        // No idle was needed: the late listener is the third entry straight after the call.
        assertEquals("late:ok", heard.get(2));
    }

    @Test
    public void otherIdsFailWithTheErrorForTheirKind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setAppId("");
        BeesSdk.initialize(app, listener("empty"));
        // Nine characters.
        setAppId("sdkinit09");
        BeesSdk.initialize(app, listener("long"));
        // Without the meta-data the id is the text "null".
        setAppId(null);
        BeesSdk.initialize(app, listener("absent"));
        // A single idle delivers all three outcomes, each from the id set just before its call.
        shadowOf(Looper.getMainLooper()).idle();

        // An empty id gives 101; nine characters and the missing meta-data both give 103.
        assertEquals(List.of("empty:101", "long:103", "absent:103"), heard);
        assertEquals("null", BeesSdk.getInstance(app).getAppId());
        assertFalse(BeesSdk.getInstance(app).isInitialized());

        // A failed initialization may be tried again; only the new caller hears of it.
        BeesSdk.initialize(app, listener("again"));
        // The retry's result arrives without an idle, and the meta-data is still absent, so it is
        // 103 again.
        assertEquals(List.of("empty:101", "long:103", "absent:103", "again:103"), heard);
    }
}
