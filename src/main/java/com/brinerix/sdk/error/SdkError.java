/*
 * Immutable error value that pairs an integer code with a message and is passed to the SDK's
 * failure callbacks. The static factories each return a new instance with a fixed code from 100
 * upward and a fixed message. createGoogleAdError is the exception: it takes its message from the
 * caller.
 */
package com.brinerix.sdk.error;

public class SdkError {


    public final int errorCode;

    public final String errorMessage;

    /**
     * Neither argument is checked, and a null message is stored as is and prints as null in
     * toString.
     */
    public SdkError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static SdkError createUnSpecifiedError() {
        return new SdkError(100, "Unspecified error.");
    }

    public static SdkError createNoAppIdError() {
        // The message tells the integrator to declare the app id as meta-data in the manifest.
        return new SdkError(101, "Unable to find Bees SDK App Id. Please add " +
                " meta-data android:name=\"com.bees.ads.sdk.APP_ID\" android:value=\"YOUR_SDK_APP_ID_HERE\" into AndroidManifest.xml.");
    }

    public static SdkError createNoAdsError() {
        return new SdkError(102, "Unable to find Google Ads Dependency. Please add " +
                "\"com.google.android.gms:play-services-ads:x:x:x\" dependency into build.gradle.");
    }


    public static SdkError createAppIdError() {
        return new SdkError(103, "Bees SDK App Id Verification Failed");
    }


    public static SdkError createSdkInitFailError() {
        return new SdkError(104, "Bees SDK Init Failed");
    }


    public static SdkError createUnInitError() {
        return new SdkError(105, "Bees SDK Initialization Not Completed. Please complete initialization first!");
    }

    public static SdkError createAdUnitIdError() {
        return new SdkError(106, "Ad Unit Id Not Mismatch!");
    }

    public static SdkError createAdContainerViewError() {
        return new SdkError(107, "Ad Container View Is Null!");
    }

    public static SdkError createMediaVideoError() {
        return new SdkError(108, "VideoObject has type error!");
    }

    public static SdkError createAdTagUrlError() {
        return new SdkError(109, "Ad Tag Url Is Empty!");
    }

    public static SdkError createContextError() {
        return new SdkError(110, "Context Has Error");
    }

    /**
     * Wraps a message taken from the ad library under code 110.
     */
    public static SdkError createGoogleAdError(String error) {
        return new SdkError(110, error);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Renders as, for example, Error{code:109, message:Ad Tag Url Is Empty!}.
        return "Error{"
                + "code:" + errorCode + ", "
                + "message:" + errorMessage + '}';
    }
}
