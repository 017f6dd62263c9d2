// Stand-in for the OPPO ad SDK's reward video listener.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errMsg);

    void onAdFailed(int errCode, String errMsg);

    void onAdClick(long progress);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errMsg);

    void onVideoPlayClose(long progress);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... args);
}
