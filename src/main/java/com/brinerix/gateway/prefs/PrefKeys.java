package com.brinerix.gateway.prefs;

/**
 * Shared key definitions. String keys default to an empty string, the Long key to 0, and the
 * consent flag to true when nothing is stored.
 */
public abstract class PrefKeys {
    public static final PrefKey uidKey = new PrefKey<String>("uid", String.class, "");
    public static final PrefKey advertisingIdKey = new PrefKey<String>("AdvertisingId", String.class, "");
    public static final PrefKey appSetIdKey = new PrefKey<String>("app_set_id", String.class, "");
    public static final PrefKey deviceIdKey = new PrefKey<String>("device_id", String.class, "");
    public static final PrefKey uidCreatedAtKey = new PrefKey<Long>("flt", Long.class, 0L);
    public static final PrefKey gdprConsentPrefKey = new PrefKey<Boolean>("zmaticoo.privacy_gdpr_consent", Boolean.class, true);


}
