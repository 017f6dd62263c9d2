/*
 * Matches Build.MANUFACTURER without regard to case, so Xiaomi and XIAOMI both match. A null maker
 * gives false.
 */
package utils;

import android.os.Build;

/** Tells the phone's maker from android.os.Build. */
public class RomUtils {
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
