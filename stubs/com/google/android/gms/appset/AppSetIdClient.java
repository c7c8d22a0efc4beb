// Stand-in for Google Play services' App Set API (a device app's library, not to be had here).
// The App Set id is kept by the Play services app: with that app installed, the task succeeds
// on the main thread with the developer-scoped id, made once; without it, the task fails.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class AppSetIdClient {
    private final Context context;

    AppSetIdClient(Context context) {
        this.context = context;
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        Task<AppSetIdInfo> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            } catch (PackageManager.NameNotFoundException e) {
                task.complete(false, null);
                return;
            }
            // Kept in this app's own preferences, so another app of the same developer gets
            // another id, unlike the real developer-scoped id.
            SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appset", Context.MODE_PRIVATE);
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).apply();
            }
            task.complete(true, new AppSetIdInfo(id, AppSetIdInfo.SCOPE_DEVELOPER));
        });
        return task;
    }
}
