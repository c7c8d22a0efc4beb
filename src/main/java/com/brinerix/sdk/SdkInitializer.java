/*
 * Runs the SDK's one-time startup and reports the result to listeners. The constructor stores the
 * app id in the settings, attaches the context to InternalServiceManager and sets the log flags.
 * initialize moves state from 0 to 1 and queues its listener. Callers arriving during startup are
 * queued too, and callers arriving after success are answered at once. Startup tries an optional
 * gateway class through reflection, checks the app id and starts Google Mobile Ads. The Mobile Ads
 * completion callback either sets state 2 and notifies the queue, or hands an error to
 * notifyInitFailed, which resets state to 0.
 */
package com.brinerix.sdk;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.brinerix.sdk.common.module.InternalServiceManager;
import com.brinerix.sdk.error.SdkError;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class SdkInitializer{
    public final String appId;
    public final BeesSdkSettings settings;
    public final Context appContext;
    
    public SdkInitializer(Context context, BeesSdkSettings settings, String appId) {
        this.appId = appId;
        this.settings = settings;
        // Only the application context is stored, so this object never holds on to an Activity.
        appContext = context.getApplicationContext();

        this.settings.setAppId(appId);

        //Init background services.
        InternalServiceManager.INSTANCE.attachContext(context);

        // Sets the debug logger flags.
        BeesLog.setDebug(SdkUtils.isDebugEnabled() || settings.isDebug());

        // Sets the verbose logger flags.
        BeesLog.setEnableLog(SdkUtils.isInfoLogEnabled(settings.getPackName()));
    }

    /**
     * Static, so every SdkInitializer instance shares one lock while each keeps its own state.
     */
    public static final Object LOCK = new Object();
    // 0 = not initialized, 1 = initializing, 2 = initialized
    public int state = 0;

    public final int getState() {
        synchronized (LOCK) {
            return state;
        }
    }

    public final boolean isInitialized() {
        synchronized (LOCK) {
            return state == 2;
        }
    }

    public final ArrayList<OnSdkInitializationListener> listeners = new ArrayList<>();

    public final void initialize(OnSdkInitializationListener listener) {
        boolean initialized;
        synchronized (LOCK) {
            initialized = state == 2;
        }

        if (initialized) {
            if (listener != null) {
                // Once initialized, the listener is answered straight away: inline when already on
                // the main thread, or posted to it from any other thread.
                Runnable task = () -> listener.onInitializeSuccess();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run();
                } else {
                    SdkUtils.MAIN_HANDLER.post(task);
                }
            }
        } else {
            // A call made during startup only joins the queue and is answered by whichever of
            // onMobileAdsInitialized or notifyInitFailed runs next.
            if (getState() == 1) {
                listeners.add(listener);
            } else {
                state = 1;
                BeesLog.log("Initializing BrineRix SDK...");
                BeesLog.d("BrineRix SDK Version: " + BeesSdk.VERSION);
                listeners.add(listener);
                BeesLog.i("Initializing Ad Server");

                try {
                    // The gateway module is optional. Its absence is logged, any other failure in
                    // its init is ignored, and startup continues in every case.
                    Class<?> commonAdService = Class.forName("com.brinerix.gateway.GatewaySdk");
                    Method method = commonAdService.getMethod("init");
                    method.invoke(null);
                } catch (ClassNotFoundException ce) {
                    BeesLog.d("Unable to find Bees Ad Service.");
                } catch (Throwable ignore) {

                }

                initAdCore();
            }
        }
    }

    public final void initAdCore() {
        SdkError sdkError;
        BeesLog.i("Initializing Ad Core");
        if (TextUtils.isEmpty(appId)) {
            sdkError = SdkError.createNoAppIdError();
        } else if (appId.length() != 8) {
            sdkError = SdkError.createAppIdError();
        } else {
            try {
                // Mediation adapters are kept from starting. The return skips the failure path
                // because the outcome now arrives through onMobileAdsInitialized.
                MobileAds.disableMediationAdapterInitialization(appContext);
                MobileAds.initialize(appContext, this::onMobileAdsInitialized);
                return;
            } catch (NoClassDefFoundError e) {
                sdkError = SdkError.createNoAdsError();
            }
        }
        BeesLog.e(sdkError.getErrorMessage());
        notifyInitFailed(sdkError);
    }

    public final void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Readiness is judged from the one adapter entry keyed by the Mobile Ads class name, and a
        // missing entry counts as not ready.
        AdapterStatus adapterStatus = initializationStatus.getAdapterStatusMap()
                .get("com.google.android.gms.ads.MobileAds");
        AdapterStatus.State adState = adapterStatus != null ? adapterStatus.getInitializationState() : null;
        if (adState == AdapterStatus.State.READY) {
            synchronized (LOCK) {
                // state is set to 2 only here. A failure sets it back to 0 in notifyInitFailed.
                state = 2;
            }
            BeesLog.log("Initializing BrineRix SDK Success!");
            if(!listeners.isEmpty()){
                for(OnSdkInitializationListener lis : listeners){
                    if (lis != null) {
                        lis.onInitializeSuccess();
                    }
                }
            }
        } else {
            SdkError sdkError = SdkError.createSdkInitFailError();
            notifyInitFailed(sdkError);
        }
    }

    /**
     * Logs the error and passes it to every queued listener, skipping null entries. State goes
     * back to 0 and the queue is emptied first, so a later initialize starts again.
     */
    public final void notifyInitFailed(SdkError sdkError){
        Object[] queued;
        synchronized (LOCK) {
            state = 0;
            // The queue is copied and cleared under the lock so the callbacks run outside it. A
            // listener that calls initialize again from onInitializeFailed therefore starts a
            // fresh attempt.
            queued = listeners.toArray();
            listeners.clear();
        }
        String prefix = "Initializing BrineRix SDK Failed! ";
        BeesLog.log(prefix + sdkError.getErrorMessage());
        if(queued.length > 0){
            for(Object lis : queued){
                if (lis != null) {
                    ((OnSdkInitializationListener) lis).onInitializeFailed(sdkError);
                }
            }
        }
    }
}
