/*
 * Assembles the prebid request body as a JSON string of device and app facts: stored advertising
 * and device ids, build fields, package name and version, orientation, screen size, network
 * connection type and carrier. It also adds fixed SDK version and ad size values. Numbers such as
 * the timestamp, sizes and connection type are put as strings. The identifiers are read from
 * preferences that AdIdFetcher fills, so the body carries whatever that fetch has saved by the
 * time of the call.
 */
package com.brinerix.gateway;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brinerix.gateway.prefs.PrefKeys;
import com.brinerix.gateway.utils.ConnectionTypeMapper;
import com.brinerix.gateway.utils.ContextHolder;
import com.brinerix.sdk.BeesLog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrebidParamsBuilder {
    /**
     * Device type is sent as this fixed string on every request.
     */
    private final static String DEFAULT_DEVICE_TYPE = "4";
    private final static Pattern pctEncodingIgnore = Pattern.compile("(?i)%(?![\\da-f]{2})");

    /**
     * Any JSONException thrown here is caught by GatewaySdk.prebid and becomes a failed message
     * carrying the exception text.
     */
    public static String buildRequestBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> params = new HashMap<>();
        String adId = PrefKeys.advertisingIdKey.getValue();
        // A null or empty stored advertising id is sent as an empty string, so the ifa key is
        // always present in the body.
        if (TextUtils.isEmpty(adId)) {
            adId = "";
        }
        params.put("ifa", adId);
        params.put("devicetype", DEFAULT_DEVICE_TYPE);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        final Context context = ContextHolder.getGlobalAppContext();
        jsonObject.put("os", "android");
        // Milliseconds since the epoch, sent as a string.
        jsonObject.put("ts", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("bundle", context != null ? context.getPackageName() : "");
        jsonObject.put("make", Build.MANUFACTURER);
        jsonObject.put("brand", Build.BRAND);
        jsonObject.put("model", Build.MODEL);
        jsonObject.put("osv", Build.VERSION.RELEASE);
        jsonObject.put("build", Build.DISPLAY);

        String versionName = "";
        if (context != null) {
            try {
                // On NameNotFoundException the version stays empty and only a log line is written.
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                BeesLog.i("getVersionName has exception", e);
            }
        }
        jsonObject.put("appv", versionName);
        // Only ORIENTATION_LANDSCAPE maps to horizontal; portrait and undefined both report
        // vertical.
        jsonObject.put("screen_orientation", ContextHolder.getGlobalAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "horizontal" : "vertical");
        // Pixel sizes come from the app resources' display metrics.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        jsonObject.put("w", String.valueOf(width));
        jsonObject.put("h",  String.valueOf(height));
        // Raw codes: 1 no permission, 2 unknown, 3 ethernet, 4 wifi, 5 cellular unknown, 6..9 2G..5G
        int connectivity = 0;
        // Starting code, used when the permission is granted but no active network was found.
        int connectionType = 2;
        // Without ACCESS_NETWORK_STATE the whole probe is skipped and the raw code is 1.
        if (context.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            NetworkInfo activeNetworkInfo = null;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                switch (activeNetworkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        connectivity = 4;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        connectivity = 3;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // A mobile network also needs READ_PHONE_STATE to read the radio type;
                        // without it the raw code is 1 (no permission), not 5.
                        if (context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                                context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                            connectivity = 1;
                            break;
                        }
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            try {
                                // Example: an LTE network type yields 8, and an NR network type
                                // yields 9.
                                int networkType = telephonyManager.getNetworkType();
                                switch (networkType) {
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_GSM:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        connectivity = 6;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                        connectivity = 7;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        connectivity = 8;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        connectivity = 9;
                                        break;
                                    // Any radio type not listed above, including unknown, reports
                                    // cellular unknown (5).
                                    default:
                                        connectivity = 5;
                                }
                            } catch (Exception e) {
                                // A throw from getNetworkType also reports cellular unknown.
                                connectivity = 5;
                            }
                        } else {
                            connectivity = 5;
                        }
                        break;
                    // Active network types other than wifi, ethernet and mobile report unknown
                    // (2).
                    default:
                        connectivity = 2;
                        break;
                }
            }
            if (connectivity != 0) {
                connectionType = connectivity;
            }
        } else {
            connectionType = 1;
        }
        // The body carries ConnectionTypeMapper's result for the raw code, as a string, not the
        // raw code itself.
        jsonObject.put("connectiontype", String.valueOf(ConnectionTypeMapper.toConnectionType(connectionType)));
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The numeric operator code is followed directly by the operator name, with no separator
        // between them.
        jsonObject.put("carrier", tm.getNetworkOperator() + tm.getNetworkOperatorName());
        jsonObject.put("device_id", PrefKeys.deviceIdKey.getValue());
        // The SDK version and the 728 by 90 ad size are the same on every request.
        jsonObject.put("sdk_version", "1.0.2");
        jsonObject.put("ad_width", "728");
        jsonObject.put("ad_height", "90");
        return jsonObject.toString();
    }

}
