package com.brinerix.gateway.prefs;

import android.content.SharedPreferences;

import com.brinerix.gateway.utils.ContextHolder;

import java.util.HashMap;

/**
 * Write side of PrefKey.getValue. Each branch must store a value in the same form that getValue
 * reads it back.
 */
public abstract class PrefStore {
    /**
     * Maps a store name to that store's key/value map; only the "default" bucket is used. It holds
     * values whose type has no SharedPreferences branch, and it is never persisted.
     */
    public static final HashMap memoryCache = new HashMap();

    public static void setValue(PrefKey prefKey, Object value) {
        // A null value clears the key from both the memory cache and the file, so the next
        // getValue returns defaultValue.
        if (value == null) {
            HashMap<String, HashMap<String, Object>> stringHashMapHashMap = memoryCache;
            HashMap<String, Object> defCache = stringHashMapHashMap.get("default");
            if (defCache == null) {
                defCache = new HashMap();
                stringHashMapHashMap.put("default", defCache);
            }

            defCache.remove(prefKey.key);
            SharedPreferences sharedPreferences = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // apply() writes to disk asynchronously. Reads in this process see the change at once.
            edit.remove(prefKey.key).apply();
        } else {
            // The branch is chosen by prefKey.valueType, not by the value's class. A value of a
            // different class throws ClassCastException at the cast.
            Class valueType = prefKey.valueType;
            if (valueType == Boolean.class) {
                SharedPreferences sharedPreferences2 = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putBoolean(prefKey.key, (Boolean) value).apply();
            } else if (valueType == Integer.class || valueType == Short.class) {
                SharedPreferences sharedPreferences3 = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                edit2.putInt(prefKey.key, ((Number) value).intValue()).apply();
            } else if (valueType == Float.class) {
                SharedPreferences sharedPreferences4 = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                SharedPreferences.Editor edit3 = sharedPreferences4.edit();
                edit3.putFloat(prefKey.key, (Float) value).apply();
            } else if (valueType == Long.class) {
                SharedPreferences sharedPreferences5 = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                SharedPreferences.Editor edit4 = sharedPreferences5.edit();
                edit4.putLong(prefKey.key, (Long) value).apply();
            } else if (valueType == Double.class) {
                SharedPreferences sharedPreferences6 = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                SharedPreferences.Editor edit5 = sharedPreferences6.edit();
                // The value is stored as its String.valueOf text, which PrefKey.getValue parses
                // back with Double.parseDouble.
                edit5.putString(prefKey.key, String.valueOf((Double) value)).apply();
            } else if (valueType == String.class) {
                SharedPreferences sharedPreferences7 = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                SharedPreferences.Editor edit6 = sharedPreferences7.edit();
                edit6.putString(prefKey.key, (String) value).apply();
            } else {
                HashMap<String, HashMap<String, Object>> stringHashMapHashMap2 = memoryCache;
                HashMap<String, Object> defCache2 = stringHashMapHashMap2.get("default");
                if (defCache2 == null) {
                    defCache2 = new HashMap();
                    stringHashMapHashMap2.put("default", defCache2);
                }

                // Kept in memory only and never written to the file.
                defCache2.put(prefKey.key, value);
            }
        }
    }

}
