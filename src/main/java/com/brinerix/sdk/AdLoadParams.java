/*
 * Holds one bid's fields. unSerialize fills them from a JSON object, and toBundle writes them back
 * under the same snake_case keys so a Bundle reader can rebuild them. toString prints every field
 * for logging.
 */
package com.brinerix.sdk;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * One bid from the prebid gateway. The gateway module reads it from the response's data object
 * and hands it on as a message bundle, which MessageHandler reads back under the same keys.
 */
public class AdLoadParams {
    public String adId;
    public String adapterCode;
    /**
     * Whole units only: a JSON cpm of 1.75 is stored as 1 by optInt.
     */
    public int cpm;
    public String cacheKey;
    public String cacheType;
    public int ttl;
    public String currency;
    /**
     * Width and height are kept as strings, so a JSON number 320 is stored as "320".
     */
    public String width;
    public String height;
    public String cpmKey;
    public String cpmValue;
    public String adUnitId;

    /**
     * A missing string key gives null through the explicit fallback. A missing or non-numeric cpm
     * or ttl gives 0, while a numeric string such as "12" gives 12. Every field is overwritten, so
     * fields left over from an earlier call never survive.
     */
    public void unSerialize(JSONObject data) {
        adId = data.optString("ad_id", null);
        adapterCode = data.optString("adapter_code", null);
        cpm = data.optInt("cpm");
        cacheKey = data.optString("cache_key", null);
        cacheType = data.optString("cache_type", null);
        ttl = data.optInt("ttl");
        currency = data.optString("currency", null);
        width = data.optString("width", null);
        height = data.optString("height", null);
        cpmKey = data.optString("cpm_key", null);
        cpmValue = data.optString("cpm_value", null);
        adUnitId = data.optString("adunit_id", null);
    }

    /**
     * A new Bundle on each call. Null strings are stored as null, so getString on the other side
     * returns null rather than a default.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ad_id", adId);
        bundle.putString("adapter_code", adapterCode);
        bundle.putInt("cpm", cpm);
        bundle.putString("cache_key", cacheKey);
        bundle.putString("cache_type", cacheType);
        bundle.putInt("ttl", ttl);
        bundle.putString("currency", currency);
        bundle.putString("width", width);
        bundle.putString("height", height);
        bundle.putString("cpm_key", cpmKey);
        bundle.putString("cpm_value", cpmValue);
        bundle.putString("adunit_id", adUnitId);
        return bundle;
    }

    @Override
    public String toString() {
        return "AdLoadParams{adId=" + adId + ", adapterCode=" + adapterCode + ", cpm=" + cpm
                + ", cacheKey=" + cacheKey + ", cacheType=" + cacheType + ", ttl=" + ttl
                + ", currency=" + currency + ", width=" + width + ", height=" + height
                + ", cpmKey=" + cpmKey + ", cpmValue=" + cpmValue + ", adUnitId=" + adUnitId + "}";
    }
}
