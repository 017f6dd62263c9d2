// Stand-in for the LayaAir engine's APK update check. No update server can be had here: it
// reports `result` to the callback, by default 1 (no update, go on); a test may set another.
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public static int result = 1;

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(result);
    }
}
