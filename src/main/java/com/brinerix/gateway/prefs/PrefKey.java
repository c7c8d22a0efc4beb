package com.brinerix.gateway.prefs;

import android.content.SharedPreferences;

import com.brinerix.gateway.utils.ContextHolder;

import java.util.HashMap;

/**
 * Typed handle to one value in the "default" SharedPreferences file. valueType picks how the value
 * is read and written. It must match T and the class of defaultValue, because getValue casts
 * without checking.
 */
public final class PrefKey<T> {
    public final String key;
    public final T defaultValue;
    public final Class valueType;

    public PrefKey(String key, Class valueType, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
    }

    @SuppressWarnings("unchecked")
    public final T getValue() {
        T value2;
        Class valueType = this.valueType;
        Object defValue = defaultValue;

        // Each branch reads with the getter that matches valueType. If the key holds a value of
        // another type, SharedPreferences throws ClassCastException, and only the Double branch
        // catches it.
        if (valueType == Boolean.class) {
            String key = this.key;
            boolean value = ((Boolean) defaultValue).booleanValue();
            // Mode 0 is Context.MODE_PRIVATE. Every branch here and in PrefStore opens the same
            // "default" file.
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
            value2 = (T) Boolean.valueOf(sp.getBoolean(key, value));
            return value2;
        } else if (valueType == Integer.class || valueType == Short.class) {
            String key2 = key;
            // Shorts are stored as ints and read back as Short.
            int value = ((Number) defValue).intValue();
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
            int stored = sp.getInt(key2, value);
            value2 = (T) (valueType == Short.class ? (Object) (short) stored : (Object) stored);
            return value2;
        } else if (valueType == Float.class) {
            String key3 = key;
            float value = ((Float) defValue).floatValue();
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
            value2 = (T) Float.valueOf(sp.getFloat(key3, value));
            return value2;
        } else if (valueType == Long.class) {
            String key = this.key;
            long value = ((Long) defaultValue).longValue();
            SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
            value2 = (T) Long.valueOf(sp.getLong(key, value));
            return value2;
        } else if (valueType == Double.class) {
            // SharedPreferences has no double type, so doubles are stored as text. For example,
            // 1.5 is stored as "1.5" and parsed back to 1.5. A missing key yields the default's
            // text, and an unparsable string leaves the default in place.
            String key4 = key;
            double value = ((Double) defValue).doubleValue();
            try {
                SharedPreferences sp = ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0);
                String string = sp.getString(key4, String.valueOf(value));
                value = Double.parseDouble(string);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            value2 = (T) Double.valueOf(value);
            return value2;
        } else if (valueType == String.class) {
            String key = this.key;
            value2 = (T) ContextHolder.getGlobalAppContext().getSharedPreferences("default", 0).getString(key, (String) defaultValue);
            return value2;
        } else {
            String str6 = key;
            Object obj3 = defaultValue;
            HashMap<String, HashMap<String, Object>> hashMap5 = PrefStore.memoryCache;
            HashMap<String, Object> hashMap22 = hashMap5.get("default");
            // The "default" bucket is created on first use so that reads and PrefStore writes
            // share one map.
            if (hashMap22 == null) {
                hashMap22 = new HashMap<String, Object>();
                hashMap5.put("default", hashMap22);
            }
            String key5 = str6;
            try {
                if (hashMap22.containsKey(key5)) {
                    return (T) hashMap22.get(key5);
                }
            } catch (Exception exception2) {
                exception2.printStackTrace();
                hashMap22.remove(key5);
            }
            // Reached when the key was never cached or was removed by a null setValue.
            return (T) obj3;
        }
    }
}
