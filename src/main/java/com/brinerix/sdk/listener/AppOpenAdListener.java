/*
 * Declares no callbacks, so implementing it adds no behaviour.
 */
package com.brinerix.sdk.listener;

public interface AppOpenAdListener {
}
