// Stand-in for Google Play services' App Set API (a device app's library, not to be had here):
// see AppSetIdClient.
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet {

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient(context.getApplicationContext());
    }
}
