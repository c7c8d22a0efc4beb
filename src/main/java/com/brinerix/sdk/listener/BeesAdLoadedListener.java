/*
 * Generic load-result callback typed by the BeesAd subtype, which receives either the ad or an
 * SdkError.
 */
package com.brinerix.sdk.listener;

import com.brinerix.sdk.bean.BeesAd;
import com.brinerix.sdk.error.SdkError;

public interface BeesAdLoadedListener<T extends BeesAd> {

    void onAdLoadSuccess(T t);

    void onAdLoadFailed(SdkError sdkError);
}
