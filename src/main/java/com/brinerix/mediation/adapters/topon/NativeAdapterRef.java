package com.brinerix.mediation.adapters.topon;

/**
 * Holds a NativeAdapter so a NativeAdWrapper can drop its adapter link by nulling one field.
 */
public final class NativeAdapterRef {
    public final NativeAdapter adapter;

    public NativeAdapterRef(NativeAdapter adapter) {
        this.adapter = adapter;
    }
}
