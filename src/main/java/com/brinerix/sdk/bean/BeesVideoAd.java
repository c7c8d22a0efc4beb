/*
 * Extends BeesAd with start, pause and resume methods that subclasses must implement.
 */
package com.brinerix.sdk.bean;

public abstract class BeesVideoAd extends BeesAd {
    public BeesVideoAd(String unitId) {
        super(unitId);
    }

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

}
