// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// a host error code together with the ad network's own code and message.
package com.anythink.core.api;

public final class ErrorCode {
    public final String code;
    public final String platformCode;
    public final String platformMessage;

    private ErrorCode(String code, String platformCode, String platformMessage) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public static ErrorCode getErrorCode(String code, String platformCode, String platformMessage) {
        return new ErrorCode(code, platformCode, platformMessage);
    }

    @Override
    public String toString() {
        return code + " (" + platformCode + ": " + platformMessage + ")";
    }
}
