/*
 * Declares the shared PrefKey constants, each pairing a stored key with its value class and the
 * default that PrefKey.getValue returns when nothing is stored.
 */
package com.brinerix.gateway.prefs;

public abstract class PrefKeys {
    public static final PrefKey<String> uidKey = new PrefKey<>("uid", String.class, "");
    public static final PrefKey<String> advertisingIdKey = new PrefKey<>("AdvertisingId", String.class, "");
    public static final PrefKey<String> appSetIdKey = new PrefKey<>("app_set_id", String.class, "");
    public static final PrefKey<String> deviceIdKey = new PrefKey<>("device_id", String.class, "");
    public static final PrefKey<Long> uidCreatedAtKey = new PrefKey<>("flt", Long.class, 0L);
    /**
     * Consent reads as true until a false value is stored.
     */
    public static final PrefKey<Boolean> gdprConsentPrefKey = new PrefKey<>("zmaticoo.privacy_gdpr_consent", Boolean.class, true);


}
