/*
 * Holds process-wide values: a Handler bound to the main looper, and the default locale's country
 * code, read once when the class loads.
 */
package com.brinerix.gateway.net;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class Const {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static String COUNTRY = Locale.getDefault().getCountry().toUpperCase();

}
