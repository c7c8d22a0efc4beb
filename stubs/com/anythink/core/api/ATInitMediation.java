// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// reading of the extras that the host passes to a load.
package com.anythink.core.api;

import java.util.Map;

public abstract class ATInitMediation {
    /**
     * The value under key as text, or "" when the map or the value is missing.
     */
    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
