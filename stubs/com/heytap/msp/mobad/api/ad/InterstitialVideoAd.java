// Stand-in for the OPPO ad SDK's interstitial video: an interstitial whose video plays through.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends InterstitialAd {
    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        setAdListener(listener);
    }

    @Override
    protected void played() {
        ((IInterstitialVideoAdListener) listener).onVideoPlayComplete();
    }
}
