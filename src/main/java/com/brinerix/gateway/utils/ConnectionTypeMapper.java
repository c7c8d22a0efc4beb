/*
 * Turns a raw network code into a connection type with one range check: raw 5 gives 3, raw 10 or
 * raw 2 gives 0.
 */
package com.brinerix.gateway.utils;

/**
 * Maps PrebidParamsBuilder's raw network codes to OpenRTB connection types: 0 unknown,
 * 1 ethernet, 2 wifi, 3 cellular unknown, 4 2G, 5 3G, 6 4G, 7 5G.
 */
public final class ConnectionTypeMapper {

    public static int toConnectionType(int rawCode) {
        // Raw 3..9 (ethernet..5G) shift down by two; 1 (no permission), 2 and others are unknown.
        return rawCode >= 3 && rawCode <= 9 ? rawCode - 2 : 0;
    }
}
