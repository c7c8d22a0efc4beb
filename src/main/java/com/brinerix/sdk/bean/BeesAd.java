/*
 * Base for loaded ads tied to one ad unit; subclasses expose the network object and release it.
 */
package com.brinerix.sdk.bean;

public abstract class BeesAd {
    public final String adUnitId;
    
    public BeesAd(String unitId){
        adUnitId = unitId;
    }
    
    public abstract Object getNetworkObject(); 
    public abstract void destroy();
    
    public String getAdUnitId(){
        return adUnitId;
    }
}
