// Stand-in for the TopOn mediation SDK (the host that loads these adapters, not to be had here):
// the host's listener for a shown splash ad.
package com.anythink.splashad.unitgroup.api;

import com.anythink.core.api.ErrorCode;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onSplashAdShowFail(ErrorCode errorCode);
}
