/*
 * Writes or clears values for PrefKey entries, following PrefKey.getValue's type mapping so each
 * value lands where it will be read back. Primitive wrappers and String go to the "default"
 * SharedPreferences file via apply(), which updates memory at once and writes to disk in the
 * background. Other classes go to the static memoryCache map. Passing null deletes the key from
 * both places, after which getValue returns the key's default.
 */
package com.brinerix.gateway.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinerix.gateway.utils.ContextHolder;

import java.util.HashMap;

public abstract class PrefStore {
    /**
     * Raw map from bucket name to a key/value map. Only the "default" bucket is used, and
     * whichever of setValue or PrefKey.getValue touches it first creates it.
     */
    public static final HashMap memoryCache = new HashMap();

    public static void setValue(PrefKey prefKey, Object value) {
        // Null is handled before the type switch, so clearing works for every valueType and
        // removes both the cached and the persisted entry.
        if (value == null) {
            HashMap<String, HashMap<String, Object>> buckets = memoryCache;
            HashMap<String, Object> defaultCache = buckets.get("default");
            if (defaultCache == null) {
                defaultCache = new HashMap();
                buckets.put("default", defaultCache);
            }

            defaultCache.remove(prefKey.key);
            SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(prefKey.key).apply();
        } else {
            // value must match valueType, or the casts below throw ClassCastException. Integer and
            // Short accept any Number instead, so a Long 5 is stored as int 5.
            Class valueType = prefKey.valueType;
            if (valueType == Boolean.class) {
                SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean(prefKey.key, (Boolean) value).apply();
            } else if (valueType == Integer.class || valueType == Short.class) {
                SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt(prefKey.key, ((Number) value).intValue()).apply();
            } else if (valueType == Float.class) {
                SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putFloat(prefKey.key, (Float) value).apply();
            } else if (valueType == Long.class) {
                SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putLong(prefKey.key, (Long) value).apply();
            } else if (valueType == Double.class) {
                SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Stored as text because SharedPreferences has no double type; PrefKey parses it
                // back with Double.parseDouble.
                edit.putString(prefKey.key, String.valueOf((Double) value)).apply();
            } else if (valueType == String.class) {
                SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(prefKey.key, (String) value).apply();
            } else {
                HashMap<String, HashMap<String, Object>> buckets = memoryCache;
                HashMap<String, Object> defaultCache = buckets.get("default");
                if (defaultCache == null) {
                    defaultCache = new HashMap();
                    buckets.put("default", defaultCache);
                }

                defaultCache.put(prefKey.key, value);
            }
        }
    }

}
