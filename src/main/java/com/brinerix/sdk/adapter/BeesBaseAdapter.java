/*
 * Common base for ad-network adapters that load one ad type T for one ad unit and report through a
 * BeesAdLoadedListener. Subclasses supply parameter parsing, loading, readiness checks and
 * cleanup.
 */
package com.brinerix.sdk.adapter;

import android.content.Context;

import com.brinerix.sdk.bean.BeesAd;
import com.brinerix.sdk.listener.BeesAdLoadedListener;

import java.util.Map;

public abstract class BeesBaseAdapter<T extends BeesAd> {
    public final String adUnitId;
    protected BeesAdLoadedListener<T> mAdLoadListener;
    
    public BeesBaseAdapter(String unitId, Map<String, Object> params, BeesAdLoadedListener<T> listener){
        adUnitId = unitId;
        mAdLoadListener = listener;
        // Runs before the subclass's field initializers, so values it assigns to initialized
        // subclass fields can be overwritten by them.
        initParams(params);
    }
    
    public abstract void initParams(Map<String, Object> params);
    
    public abstract void loadAd(Context context);
    
    public abstract boolean isReady();
    
    public abstract void destroy();
    
    public String getAdUnitId(){
        return adUnitId;
    }
}
