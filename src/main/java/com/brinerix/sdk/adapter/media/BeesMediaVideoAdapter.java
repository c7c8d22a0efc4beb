/*
 * Adds the state a video ad needs when it is shown to the base adapter: a container view, a player
 * of any type, and event and show listeners. Each is set through its own setter and held until it
 * is replaced or destroy runs.
 */
package com.brinerix.sdk.adapter.media;

import android.view.ViewGroup;

import com.brinerix.sdk.adapter.BeesBaseAdapter;
import com.brinerix.sdk.bean.BeesAd;
import com.brinerix.sdk.listener.BeesAdLoadedListener;
import com.brinerix.sdk.listener.BeesVideoAdEventListener;
import com.brinerix.sdk.listener.BeesVideoAdShowListener;

import java.util.Map;

public abstract class BeesMediaVideoAdapter<A extends BeesAd> extends BeesBaseAdapter<A> {
    
    protected BeesVideoAdEventListener mBeesVideoAdEventListener;
    protected ViewGroup mAdContainerView;
    /**
     * Typed as Object, so subclasses cast it to whatever player they handle.
     */
    protected Object mAdPlayerObject;
    protected BeesVideoAdShowListener mBeesVideoAdShowListener;
    
    public BeesMediaVideoAdapter(String unitId, Map<String, Object> params, BeesAdLoadedListener<A> listener) {
        super(unitId, params, listener);
    }
    
    public void setAdContainerView(ViewGroup container) {
        this.mAdContainerView = container;
    }
    
    public void setAdVideoPlayer(Object player) {
        this.mAdPlayerObject = player;
    }
    
    public void setAdEventListener(BeesVideoAdEventListener eventListener) {
        this.mBeesVideoAdEventListener = eventListener;
    }
    
    public void setAdShowListener(BeesVideoAdShowListener adShowListener) {
        this.mBeesVideoAdShowListener = adShowListener;
    }
    
    @Override
    public void destroy(){
        // Drops the load, show and event listeners so no further callbacks reach them, while the
        // container view and player reference stay set.
        mAdLoadListener = null;
        if(mBeesVideoAdShowListener != null){
            mBeesVideoAdShowListener = null;
        }
        if( mBeesVideoAdEventListener != null){
            mBeesVideoAdEventListener = null;
        }
    }
    
}
