/*
 * Only the key CacheDir, matched without regard to case, yields a value: the absolute path of the
 * activity's cache directory. Every other key, null included, gives null.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/** 运行时代理: answers the values that the engine asks of the app. */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Object laya_get_value(String key) {
        if ("CacheDir".equalsIgnoreCase(key)) {
            return mActivity.getCacheDir().getAbsolutePath();
        }
        return null;
    }
}
