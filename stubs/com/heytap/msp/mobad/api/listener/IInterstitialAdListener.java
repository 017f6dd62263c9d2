// Stand-in for the OPPO ad SDK's interstitial listener.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdFailed(int errCode, String errMsg);

    void onAdClick();

    void onAdClose();
}
