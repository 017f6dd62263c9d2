// Stand-in for the OPPO game center SDK, which can't be had here: no game center app runs, so the
// exit prompt is taken as confirmed and the leisure page is only logged under "GameCenterSDK".
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static GameCenterSDK instance;

    public static void init(String appSecret, Context context) {
        instance = new GameCenterSDK();
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.i(TAG, "exit prompt confirmed");
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "leisure page opened");
    }
}
