/*
 * Message ids where what is the ordinal: success is 0 and failure is 1, so reordering the
 * constants changes both values.
 */
package com.brinerix.sdk;

/**
 * Constants shared by the SDK and the gateway module. A message's what is its MsgEnum ordinal.
 */
public final class BeeAdsConstant {

    public enum MsgEnum {
        MSG_ID_PREBID_SUCCESS,
        MSG_ID_PREBID_FAILED
    }
}
