/*
 * Callback set for a video ad across its whole life. It covers the load result keyed by ad unit
 * id, display and dismissal, taps and clicks, playback state and progress, and when the host
 * content should pause or resume.
 */
package com.brinerix.sdk.listener;

import com.brinerix.sdk.error.SdkError;

public interface BeesVideoAdListener {


    void onAdTapped();

    void onAdLoadSuccess(String adUnitId);

    void onAdLoadFailed(SdkError sdkError);

    void onAdDisplayed();

    void onAdDisplayFailed(SdkError sdkError);

    void onAdHidden();

    void onAdClicked();

    // ad video
    void onAdVideoStarted();

    void onAdVideoCompleted();

    void onAdPause();

    void onAdResume();

    void onAdSkip();

    void onAdProgress(long allTime, long time);



    // content (media)
    void onContentPause();

    void onContentResume();


}
