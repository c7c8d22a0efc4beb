/*
 * Appends a suffix to a caller-supplied builder, which is changed in place, and logs the full text
 * at debug level under the given tag.
 */
package com.brinerix.mediation.adapters.topon;

import com.brinerix.sdk.BeesLog;

public abstract class AdLogHelper {
    public static void appendAndLog(StringBuilder builder, String appendString, String tag) {
        BeesLog.d(tag, builder.append(appendString).toString());
    }
}
