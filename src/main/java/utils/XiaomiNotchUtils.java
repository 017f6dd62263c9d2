/*
 * Reads MIUI's notch property and sets MIUI's extra window flags through reflection, so nothing
 * MIUI-specific is needed at compile time. Any exception becomes false or a no-op.
 */
package utils;

import android.content.Context;
import android.view.Window;

/** MIUI's notch calls below API 28, reached by reflection; absent members mean no notch. */
public class XiaomiNotchUtils {
    /** MIUI's extra window flags: enable, draw into the notch in portrait and in landscape. */
    public static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> props = context.getClassLoader().loadClass("android.os.SystemProperties");
            // A missing property falls back to 0, so only an explicit value of 1 counts as a
            // notch. StartTest overrides ro.miui.notch to 1 to get true.
            return (Integer) props.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        try {
            Window.class.getMethod("addExtraFlags", int.class).invoke(window, FLAG_NOTCH);
        } catch (Exception e) {
            // Not a MIUI ROM: nothing to set.
        }
    }
}
