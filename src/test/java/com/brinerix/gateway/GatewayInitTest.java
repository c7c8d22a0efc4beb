/*
 * Robolectric tests of GatewaySdk.init and of PrefKey reads, checking which device, advertising
 * and App Set ids end up in the preference store. installPlayServices registers the Play Store and
 * Play services packages and routes the advertising-id bind intent to a real IdentifierService
 * binder, which the tests also query for the expected value. Because init does part of its work on
 * other threads and posts back to the main looper, await alternates idling that looper with short
 * sleeps until the stored keys change. setUp re-attaches the fresh test Application before each
 * test.
 */
package com.brinerix.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.brinerix.gateway.device.AdvertisingIdService;
import com.brinerix.gateway.prefs.PrefKey;
import com.brinerix.gateway.prefs.PrefKeys;
import com.brinerix.gateway.prefs.PrefStore;
import com.brinerix.sdk.common.module.InternalServiceManager;
import com.google.android.gms.ads.identifier.IdentifierService;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GatewayInitTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The SDK's initialize hands its application context over here.
        InternalServiceManager.INSTANCE.appContext = null;
        // With the field cleared above, attachContext takes this test's new Application instead of
        // one kept from an earlier test.
        InternalServiceManager.INSTANCE.attachContext(app);
    }

    @Test
    public void initStoresDeviceAdvertisingAndAppSetIdsOnce() throws Exception {
        IBinder adIdBinder = installPlayServices(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0ffee0ddba11");

        GatewaySdk.init();
        // Returns once both ids read non-empty, so both asynchronous lookups have stored their
        // results.
        await(() -> !PrefKeys.advertisingIdKey.getValue().equals("") && !PrefKeys.appSetIdKey.getValue().equals(""));

        assertEquals("5e1c0ffee0ddba11", PrefKeys.deviceIdKey.getValue());
        // The expected id is read from the same bound service rather than written out, so the test
        // follows whatever that service returns.
        assertEquals(new AdvertisingIdService(adIdBinder).getAdvertisingId(), PrefKeys.advertisingIdKey.getValue());
        Task<AppSetIdInfo> task = AppSet.getClient(app).getAppSetIdInfo();
        // Idling lets the App Set task complete; getResult on an unfinished task throws
        // IllegalStateException.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(task.getResult().getId(), PrefKeys.appSetIdKey.getValue());

        // The device id is made once: a new ANDROID_ID doesn't replace it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Clearing the App Set id gives the second init's await something to wait for, so the
        // device-id check runs after that init's work.
        PrefStore.setValue(PrefKeys.appSetIdKey, null);
        GatewaySdk.init();
        await(() -> !PrefKeys.appSetIdKey.getValue().equals(""));
        assertEquals("5e1c0ffee0ddba11", PrefKeys.deviceIdKey.getValue());
    }

    @Test
    public void initWithoutConsentOrAndroidIdStoresRandomDeviceIdAndNoAdvertisingId() throws Exception {
        installPlayServices(app);
        PrefStore.setValue(PrefKeys.gdprConsentPrefKey, false);
        // With this ANDROID_ID the test expects a random 16-digit hex device id instead of the
        // system value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        GatewaySdk.init();
        // The advertising id is settled before the App Set step starts.
        await(() -> !PrefKeys.appSetIdKey.getValue().equals(""));

        assertTrue(((String) PrefKeys.deviceIdKey.getValue()).matches("[0-9a-f]{16}"));
        assertEquals("", PrefKeys.advertisingIdKey.getValue());
    }

    @Test
    public void shortPreferenceReadsItsDefaultThenWhatWasStored() {
        // A Short-typed key with default 3 checks that short values round-trip through PrefStore.
        PrefKey<Short> key = new PrefKey<>("short_pref", Short.class, (short) 3);
        assertEquals(Short.valueOf((short) 3), key.getValue());
        PrefStore.setValue(key, (short) 7);
        assertEquals(Short.valueOf((short) 7), key.getValue());
    }

    /** Puts Play services on the device as a phone has it: Play Store, Play services and its advertising-id service. */
    static IBinder installPlayServices(Application app) {
        for (String name : new String[]{"com.android.vending", "com.google.android.gms"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // A bind with an intent equal to this one, same action and same package, is answered by
        // the component and binder registered below.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        // setupService runs the service's creation, and onBind returns the binder handed back for
        // that bind.
        IBinder binder = Robolectric.setupService(IdentifierService.class).onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", IdentifierService.class.getName()), binder);
        return binder;
    }

    /** Runs main-looper work until done holds, while pool threads do theirs. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of roughly 10 ms each, about ten seconds, before the final check
        // fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle flushes work posted during the last sleep, so a result that arrived then
        // still passes the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
