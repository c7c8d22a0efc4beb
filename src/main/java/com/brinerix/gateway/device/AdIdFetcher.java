/*
 * Fetches identifiers and caches them in preferences: a device id made once from the Android ID or
 * from random hex, the GAID, and the App Set id. The GAID step runs on the calling thread and
 * delivers its result before the method moves on. The App Set id then comes either from the cache
 * or, through reflection, from Play services, whose task listener answers later. Both results end
 * in synchronized receivers that share two AtomicBoolean flags, so the completion callback fires
 * once, after the second of the two has arrived.
 */
package com.brinerix.gateway.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.brinerix.gateway.prefs.PrefKeys;
import com.brinerix.gateway.prefs.PrefStore;
import com.brinerix.gateway.utils.ContextHolder;
import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.BeesSdkUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdIdFetcher {
    /**
     * Set by a receiver that arrives first and cleared when the pair completes; the other flag
     * works the same way.
     */
    public static final AtomicBoolean gaidReady = new AtomicBoolean(false);
    /**
     * Example: GAID arrives first and sets gaidReady; ASID then sets asidReady, clears gaidReady
     * by compare-and-set, resets itself and fires the callback, which leaves both flags false.
     */
    public static final AtomicBoolean asidReady = new AtomicBoolean(false);
    /**
     * The callback may be null; both receivers check it before calling.
     */
    public static void fetchAdIds(Context context, CompletionCallback callback) {
        String did = PrefKeys.deviceIdKey.getValue();
        // A device id is made only when none is stored, so later calls keep the first value.
        if (TextUtils.isEmpty(did)) {
            String androidId = "";
            try {
                androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                // This constant and a null result are both treated as having no Android ID.
                if ("9774d56d682e549c".equals(androidId) || androidId == null) {
                    androidId = "";
                }
            } catch (Exception e) {
            }
            // if androidId null or equals default value, regenerate random string.
            if (TextUtils.isEmpty(androidId)) {
                androidId = BeesSdkUtils.getRandomHEXValue(16);
            }
            // A purely decimal id that parses to zero, such as sixteen zeros, is replaced as well;
            // a non-numeric id throws here and is kept.
            try {
                if (Integer.parseInt(androidId) == 0)
                    androidId = BeesSdkUtils.getRandomHEXValue(16);
            } catch (Exception e) {
            }
            PrefStore.setValue(PrefKeys.deviceIdKey, androidId);
        }
        // 1. GAID
        AdvertisingIdHelper.fetchAdvertisingId(ContextHolder.getGlobalAppContext(), id -> {
            onGaidReceived(callback, id);
        });
        // 2. ASID
        AppSetIdCallback appSetIdCallback = (id, scope) -> {
            onAsidReceived(callback, id, scope);
        };
        // Without a usable context the App Set step is skipped, even though the GAID step has
        // already run.
        if (context == null || context.getApplicationContext() == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            // A cached App Set id is reported at once with scope 0, and Play services is not
            // asked.
            String appSetId = PrefKeys.appSetIdKey.getValue();
            if (!TextUtils.isEmpty(appSetId)) {
                appSetIdCallback.onAppSetIdResult(appSetId, 0);
                return;
            }
            // Looked up by name, so an absent Play services library shows up as a
            // ClassNotFoundException caught below.
            final Class<?> appSetClass = Class.forName("com.google.android.gms.appset.AppSet");
            final Object appSetClient = appSetClass.getMethod("getClient", Context.class).invoke(null, appContext);
            Objects.requireNonNull(appSetClient);
            Method getAppSetIdInfoMethod = appSetClient.getClass().getMethod("getAppSetIdInfo");
            Object taskObj = getAppSetIdInfoMethod.invoke(appSetClient);
            Class<?> listenerClass = Class.forName("com.google.android.gms.tasks.OnSuccessListener");
            // A dynamic proxy implements OnSuccessListener, and AppSetIdHandler reads the result's
            // id and scope when onSuccess fires.
            Object fakeListener = Proxy.newProxyInstance(
                    listenerClass.getClassLoader(),
                    new Class[]{listenerClass},
                    new AppSetIdHandler(appSetIdCallback)
            );
            Objects.requireNonNull(taskObj);
            taskObj.getClass().getMethod("addOnSuccessListener", listenerClass).invoke(taskObj, fakeListener);
        } catch (Throwable th) {
            th.printStackTrace();
            // A failure anywhere in the lookup reports a null id, which onAsidReceived turns into
            // the cached id or the stored uid.
            appSetIdCallback.onAppSetIdResult(null, 0);
        }
    }



    // Asynchronous callback when GAID returns
    public static synchronized void onGaidReceived(CompletionCallback callback, String id) {
        // An empty id, as reported without consent or when the lookup fails, leaves any stored
        // GAID in place.
        if (!TextUtils.isEmpty(id)) {
            PrefStore.setValue(PrefKeys.advertisingIdKey, id);
        }
        BeesLog.i("GAID", PrefKeys.advertisingIdKey.getValue());
        // Completes only if this call sets gaidReady while asidReady was already set, and that
        // clears both for the next fetch. Both receivers hold the class lock, so only one of
        // them completes.
        if (gaidReady.compareAndSet(false, true) && asidReady.compareAndSet(true, false)) {
            gaidReady.set(false);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    // Asynchronous callback when ASID returns
    public static synchronized void onAsidReceived(CompletionCallback callback, String id, int scope) {
        String appSetId = id;
        // Non-empty ids replace the cached App Set id. An empty or null one leaves a cached id
        // unchanged; with none cached, the stored uid (made once) stands in for it.
        if (!TextUtils.isEmpty(id) || TextUtils.isEmpty(PrefKeys.appSetIdKey.getValue())) {
            if (TextUtils.isEmpty(appSetId)) {
                // Re-entrant lock on the class this method already holds; the uid is made at most
                // once and stored together with its creation time.
                synchronized (AdIdFetcher.class) {
                    String uid = PrefKeys.uidKey.getValue();
                    if (TextUtils.isEmpty(uid)) {
                        uid = UUID.randomUUID().toString();
                        PrefStore.setValue(PrefKeys.uidKey, uid);
                        Long createdAt = System.currentTimeMillis();
                        PrefStore.setValue(PrefKeys.uidCreatedAtKey, createdAt);
                    }
                    appSetId = uid;
                }
            }
            PrefStore.setValue(PrefKeys.appSetIdKey, appSetId);
        }
        BeesLog.i("ASID", PrefKeys.appSetIdKey.getValue());
        // Mirrors onGaidReceived: completes only if GAID had already arrived, and clears both.
        if (asidReady.compareAndSet(false, true) && gaidReady.compareAndSet(true, false)) {
            asidReady.set(false);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }



}
