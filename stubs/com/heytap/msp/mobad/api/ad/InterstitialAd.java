// Stand-in for the OPPO ad SDK's interstitial: shown and closed by the player at once.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    protected final String posId;
    protected IInterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = MobAdManager.getInstance().loadError(posId);
        if (error != null) {
            listener.onAdFailed(-1, error);
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        MobAdManager.log(getClass().getSimpleName() + " " + posId + " shown");
        listener.onAdShow();
        played();
        listener.onAdClose();
    }

    /** What plays between show and close. */
    protected void played() {
    }

    public void destroyAd() {
        ready = false;
        MobAdManager.log(getClass().getSimpleName() + " " + posId + " destroyed");
    }
}
