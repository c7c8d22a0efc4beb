/*
 * Invocation handler behind the OnSuccessListener proxy. On onSuccess it reads getScope and getId
 * from the App Set result by reflection, caches a non-empty id, and forwards the id and scope to
 * the callback. Other method names do nothing and return null. A reflection failure forwards a
 * null id with scope 0.
 */
package com.brinerix.gateway.device;

import android.text.TextUtils;

import com.brinerix.gateway.prefs.PrefKeys;
import com.brinerix.gateway.prefs.PrefStore;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * ASID (App Set ID).
 */
public final class AppSetIdHandler implements InvocationHandler {
    public final AppSetIdCallback callback;

    public AppSetIdHandler(AppSetIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            final String methodName = method.getName();
            if (methodName.equals("onSuccess")) {
                Object appResult = args[0];
                Method getScopeMethod = appResult.getClass().getMethod("getScope");
                Object scopeObj = getScopeMethod.invoke(appResult);
                int scope = 0;
                // A scope result that is not an Integer leaves the scope at 0.
                if (scopeObj instanceof Integer) {
                    scope = (int) scopeObj;
                }
                Method getIdMethod = appResult.getClass().getMethod("getId");
                String id = (String) getIdMethod.invoke(appResult);
                // onAsidReceived writes the same non-empty id again when the callback runs.
                if (!TextUtils.isEmpty(id)) {
                    PrefStore.setValue(PrefKeys.appSetIdKey, id);
                }
                if (callback != null) {
                    callback.onAppSetIdResult(id, scope);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (callback != null) {
                callback.onAppSetIdResult(null, 0);
            }
        }
        // Null is the result for the listener's void method.
        return null;
    }
}
