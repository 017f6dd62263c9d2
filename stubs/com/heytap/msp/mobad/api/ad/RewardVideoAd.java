// Stand-in for the OPPO ad SDK's reward video: the video plays through at once.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    /** Length of the placeholder video in seconds. */
    public static final long VIDEO_SECONDS = 15;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The params are ignored here, so their fetch timeout never bounds the load and this call acts
     * just like the no-argument one, whereas the SDK uses that timeout to limit how long an ad
     * fetch may take.
     */
    public void loadAd(RewardVideoAdParams params) {
        loadAd();
    }

    public void loadAd() {
        String error = MobAdManager.getInstance().loadError(posId);
        if (error != null) {
            listener.onAdFailed(-1, error);
            return;
        }
        ready = true;
        listener.onAdSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        MobAdManager.log("RewardVideoAd " + posId + " shown");
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(VIDEO_SECONDS);
    }
}
