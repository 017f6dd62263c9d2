/*
 * Probes for a notch and enables drawing into it on Huawei ROMs through reflection, so no vendor
 * classes are needed at compile time. Any exception, whether from a missing class or a missing
 * method, becomes false or a no-op.
 */
package utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/** Huawei's notch calls below API 28, reached by reflection; absent classes mean no notch. */
public class HwNotchUtils {
    /** Huawei's layout flag for drawing into the notch area. */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // This is a static call, so the receiver is null. A null result fails on unboxing
            // inside the try and also gives false.
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> paramsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object ex = paramsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(lp);
            paramsEx.getMethod("addHwFlags", int.class).invoke(ex, FLAG_NOTCH_SUPPORT);
            // The Huawei flag is added through a wrapper around lp. The window applies it only
            // when the same params are set back on it.
            window.setAttributes(lp);
        } catch (Exception e) {
            // Not a Huawei ROM: nothing to set.
        }
    }
}
