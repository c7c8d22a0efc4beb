/*
 * Robolectric tests of the prebid request path, run against a local PrebidGatewayServer whose url
 * is passed in a system property. A PrebidCallback records each success as its AdLoadParams and
 * each failure as its text into results, and single waits briefly, then requires exactly one
 * entry, so every case must call back once and only once. Failures are provoked by a blank unit, a
 * wrong path, a closed server, and by feeding raw answer bytes straight into
 * PrebidResponseListener; the request body is checked by parsing what PrebidParamsBuilder builds
 * from the seeded preference ids.
 */
package com.brinerix.gateway;

import static com.brinerix.gateway.GatewayInitTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.brinerix.gateway.prefs.PrefKeys;
import com.brinerix.gateway.prefs.PrefStore;
import com.brinerix.sdk.AdLoadParams;
import com.brinerix.sdk.MessageHandler;
import com.brinerix.sdk.PrebidBridge;
import com.brinerix.sdk.PrebidCallback;
import com.brinerix.sdk.common.module.InternalServiceManager;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import prebidgateway.PrebidGatewayServer;

@RunWith(RobolectricTestRunner.class)
public class GatewayPrebidTest {
    private final List<Object> results = new ArrayList<>();
    private PrebidGatewayServer server;

    @Before
    public void setUp() {
        InternalServiceManager.INSTANCE.appContext = null;
        InternalServiceManager.INSTANCE.attachContext(RuntimeEnvironment.getApplication());
        // Seeded ids that buildRequestBody is expected to copy into ifa and device_id.
        PrefStore.setValue(PrefKeys.deviceIdKey, "d3v1ce");
        PrefStore.setValue(PrefKeys.advertisingIdKey, "ifa-42");
        server = PrebidGatewayServer.start();
        // Cleared in tearDown so later tests don't point at a closed server.
        System.setProperty("brinerix.gateway.url", server.url());
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("brinerix.gateway.url");
    }

    @Test
    public void prebidDeliversTheBidAndTargetsTheAdRequest() throws Exception {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // The same request object is passed in; the test later reads the bid targeting that
        // loadPrebid writes into it.
        PrebidBridge.loadPrebid("/6499/example/banner", request, callback());
        await(() -> !results.isEmpty());

        AdLoadParams params = (AdLoadParams) single();
        assertEquals("/6499/example/banner", params.adUnitId);
        assertEquals("728", params.width);
        assertEquals("90", params.height);
        assertTrue(params.cpm > 0);
        assertEquals("hb_pb", params.cpmKey);
        assertTrue(params.cacheKey != null && params.cpmValue != null);
        Bundle targeting = request.getCustomTargeting();
        // The callback's cpmValue and cacheKey appear in the request's custom targeting under
        // hb_pb and cache_key.
        assertEquals(params.cpmValue, targeting.getString("hb_pb"));
        assertEquals(params.cacheKey, targeting.getString("cache_key"));
        assertEquals("/6499/example/banner", targeting.getString("adunitId"));
    }

    @Test
    public void prebidFailuresGiveOneFailedMessageEach() throws Exception {
        // The gateway has no bid for a blank unit.
        assertEquals("request server fail, success: false", failureFor(""));

        // An unknown path on the running server yields a failure message that starts with the HTTP
        // status.
        System.setProperty("brinerix.gateway.url", server.url() + "/nowhere");
        assertTrue(failureFor("unit").startsWith("HTTP 404"));

        // After closing, the same url refuses connections, and the failure text carries the
        // ConnectException.
        server.close();
        System.setProperty("brinerix.gateway.url", server.url());
        assertTrue(failureFor("unit").contains("ConnectException"));
    }

    @Test
    public void malformedAnswersFail() throws Exception {
        // A successful answer whose data is the array [1] fails with this fixed text.
        assertEquals("analysis data error", answerFailure("{\"success\":true,\"data\":[1]}"));
        assertTrue(answerFailure("<html>").contains("JSONObject"));
    }

    @Test
    public void requestBodyCarriesStoredIdsAndMappedConnectionType() throws Exception {
        JSONObject body = new JSONObject(PrebidParamsBuilder.buildRequestBody());
        assertEquals("ifa-42", body.getString("ifa"));
        assertEquals("d3v1ce", body.getString("device_id"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), body.getString("bundle"));
        // No network-state permission: unknown.
        assertEquals("0", body.getString("connectiontype"));

        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Re-installing the package info with ACCESS_NETWORK_STATE granted is what changes the
        // connection type read below.
        info.requestedPermissions = new String[]{Manifest.permission.ACCESS_NETWORK_STATE};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network then maps to connection type 2.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("2", new JSONObject(PrebidParamsBuilder.buildRequestBody()).getString("connectiontype"));
    }

    /**
     * GatewaySdk.prebid and PrebidRequestData take a MessageHandler rather than a callback, so
     * this wraps a fresh recording callback in one.
     */
    private MessageHandler handler() {
        MessageHandler handler = new MessageHandler();
        handler.callback = callback();
        return handler;
    }

    private PrebidCallback callback() {
        return new PrebidCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AdLoadParams params) {
                results.add(params);
            }

            @Override
            public void onFailed(String errInfo) {
                results.add(errInfo);
            }
        };
    }

    /**
     * Returns the single failure text; a success would put AdLoadParams there and fail the cast.
     */
    private String failureFor(String adUnitId) throws Exception {
        results.clear();
        GatewaySdk.prebid(adUnitId, handler());
        await(() -> !results.isEmpty());
        return (String) single();
    }

    /**
     * Skips the network: a PrebidResponseListener over a request built from fresh data receives
     * the given bytes directly, and one idle runs any work it posted to the main looper.
     */
    private String answerFailure(String answer) throws Exception {
        results.clear();
        PrebidRequestData data = new PrebidRequestData();
        data.handler = handler();
        new PrebidResponseListener(new PrebidRequest(data)).onGetDataSucceed(answer.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        return (String) single();
    }

    /** The one callback result; a second message would show up after a short wait. */
    private Object single() throws InterruptedException {
        // The pause and idle give a duplicate callback time to arrive, so a second message makes
        // the size check fail with the list printed.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(results.toString(), 1, results.size());
        return results.get(0);
    }
}
