/*
 * Display-phase subset of the video callbacks, without load results: shown, failed to show,
 * hidden, clicks and taps, playback state and progress, and content pause and resume.
 */
package com.brinerix.sdk.listener;

import com.brinerix.sdk.error.SdkError;

public interface BeesVideoAdShowListener {

    void onAdDisplayed();

    void onAdDisplayFailed(SdkError sdkError);

    void onAdHidden();

    void onVideoAdClicked();

    void onVideoAdTapped();

    void onVideoAdStart();

    void onVideoAdCompleted();

    void onVideoAdPause();

    void onVideoAdResume();

    void onVideoAdSkip();

    void onVideoAdProgress(long allTime, long time);

    void onContentPause();

    void onContentResume();

}
