// Stand-in for Google Play services' Cronet provider installer (the provider comes from the Play
// services device app): the task succeeds when that app is installed on the device, else it fails.
package com.google.android.gms.net;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.tasks.Task;

public final class CronetProviderInstaller {
    private CronetProviderInstaller() {
    }

    public static Task<Void> installProvider(Context context) {
        Task<Void> task = new Task<>();
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        // Completes at once after a package check; the real installer works asynchronously.
        task.complete(installed, null);
        return task;
    }
}
