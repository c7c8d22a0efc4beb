/*
 * Describes one typed preference (key, value class, fallback) and reads its current value.
 * getValue dispatches on valueType: Boolean, Integer, Short, Float, Long, Double and String are
 * read from the private "default" SharedPreferences file, and any other class is looked up in
 * PrefStore's static in-memory map. PrefStore.setValue writes with the same per-type mapping, so a
 * key has to be read and written with the same valueType.
 */
package com.brinerix.gateway.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinerix.gateway.utils.ContextHolder;

import java.util.HashMap;

public final class PrefKey<T> {
    public final String key;
    public final T defaultValue;
    /**
     * Compared by identity in getValue to pick the storage branch. A null defaultValue only works
     * for String and for unsupported classes, because every other branch unboxes the default
     * before reading.
     */
    public final Class valueType;

    public PrefKey(String key, Class valueType, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
    }

    @SuppressWarnings("unchecked")
    public final T getValue() {
        if (valueType == Boolean.class) {
            boolean value = ((Boolean) defaultValue).booleanValue();
            // Every branch here and in PrefStore opens the same "default" file.
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            return (T) Boolean.valueOf(sp.getBoolean(key, value));
        } else if (valueType == Integer.class || valueType == Short.class) {
            // Shorts are stored as ints and read back as Short.
            int value = ((Number) defaultValue).intValue();
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            int stored = sp.getInt(key, value);
            // The stored int is narrowed to its low 16 bits, so 40000 reads back as -25536. The
            // (Object) casts stop the conditional from promoting both arms to int, so a Short key
            // really yields a Short.
            return (T) (valueType == Short.class ? (Object) (short) stored : (Object) stored);
        } else if (valueType == Float.class) {
            float value = ((Float) defaultValue).floatValue();
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            return (T) Float.valueOf(sp.getFloat(key, value));
        } else if (valueType == Long.class) {
            long value = ((Long) defaultValue).longValue();
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            return (T) Long.valueOf(sp.getLong(key, value));
        } else if (valueType == Double.class) {
            double value = ((Double) defaultValue).doubleValue();
            // A read or parse failure, such as a stored "abc", is logged and leaves value at
            // defaultValue, because parseDouble throws before the assignment.
            try {
                SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE);
                String string = sp.getString(key, String.valueOf(value));
                value = Double.parseDouble(string);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return (T) Double.valueOf(value);
        } else if (valueType == String.class) {
            return (T) ContextHolder.getGlobalAppContext().getSharedPreferences("default", Context.MODE_PRIVATE).getString(key, (String) defaultValue);
        } else {
            // Unsupported classes never reach disk. They live only in the "default" bucket of
            // PrefStore.memoryCache, which is created here on first use so that later reads and
            // PrefStore writes share it.
            HashMap<String, HashMap<String, Object>> buckets = PrefStore.memoryCache;
            HashMap<String, Object> defaultCache = buckets.get("default");
            if (defaultCache == null) {
                defaultCache = new HashMap<String, Object>();
                buckets.put("default", defaultCache);
            }
            try {
                if (defaultCache.containsKey(key)) {
                    return (T) defaultCache.get(key);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                defaultCache.remove(key);
            }
            return defaultValue;
        }
    }
}
