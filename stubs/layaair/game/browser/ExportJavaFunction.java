// Stand-in for the LayaAir engine's Java-to-JS bridge: no JS runs here, so what JS would receive
// is logged under "ExportJavaFunction" as "<class>.<name> <value>".
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String name, String value) {
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + name + " " + value);
    }
}
