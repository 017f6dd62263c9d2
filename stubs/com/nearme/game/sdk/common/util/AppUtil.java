// Stand-in for the OPPO game center SDK's app helper: ends the game.
package com.nearme.game.sdk.common.util;

import android.app.Activity;

public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
