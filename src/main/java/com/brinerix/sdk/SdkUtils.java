/*
 * Static helpers: a Handler on the main looper, plus readers of Android system properties that
 * decide whether SDK debug or info logging is on. The properties are read by running the getprop
 * command.
 */
package com.brinerix.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class SdkUtils {
    public final static String PROPERTY_DEBUGGABLE = "debug.bees.sdk";
    public final static String PROPERTY_INFO = "debug.bees.sdk.info";
    public final static String DEBUGGABLE = "DEBUG";
    public final static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static String getSystemProperty(String key) {
        String result = "";
        BufferedReader reader = null;
        Process process = null;
        try {
            // Only the first output line is used. A null line or an IOException yields "", so
            // callers never receive null.
            process = Runtime.getRuntime().exec("getprop ".concat(key));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            result = reader.readLine();
            if (result != null)
                return result;
        } catch (IOException ignored) {
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException ex) {
            }
            if (process != null)
                process.destroy();
        }
        return "";
    }

    public static boolean isDebugEnabled() {
        return getSystemProperty(PROPERTY_DEBUGGABLE).equalsIgnoreCase(DEBUGGABLE);
    }

    public static boolean isInfoLogEnabled(String pkg) {
        // Info logging is on only when the property equals the given package name, ignoring case,
        // and a null pkg never matches.
        return getSystemProperty(PROPERTY_INFO).equalsIgnoreCase(pkg);
    }

}
