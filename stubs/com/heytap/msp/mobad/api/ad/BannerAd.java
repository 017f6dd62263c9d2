// Stand-in for the OPPO ad SDK's banner: a plain coloured bar that says "AD".
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String posId;
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(200, 60, 40));
    }

    public View getAdView() {
        return adView;
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = MobAdManager.getInstance().loadError(posId);
        if (error != null) {
            listener.onAdFailed(-1, error);
            return;
        }
        MobAdManager.log("BannerAd " + posId + " ready");
        listener.onAdReady();
        listener.onAdShow();
    }

    public void destroyAd() {
        MobAdManager.log("BannerAd " + posId + " destroyed");
    }
}
