// Stand-in for the OPPO ad SDK, which can't be had here: no ad server is reached. Ads load at once
// with placeholder creatives once init has run and a position id is given, and fail otherwise;
// what the SDK would show is logged under "MobAd".
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();
    private String appId;

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
        log("init " + appId);
    }

    public void exit(Context context) {
        appId = null;
        log("exit");
    }

    /** Why an ad with this position id can't load, or null when it can. */
    public String loadError(String posId) {
        if (appId == null) {
            return "SDK not initialised";
        }
        return posId == null || posId.isEmpty() ? "empty position id" : null;
    }

    public static void log(String msg) {
        Log.i("MobAd", msg);
    }
}
