/*
 * Single callback that takes an untyped Object event, so receivers must check its type.
 */
package com.brinerix.sdk.listener;

public interface BeesVideoAdEventListener {
    void onEvent(Object videoEvent);

}
