// Stand-in for the LayaAir engine, which can't be had here: no game runs; its view is a plain
// game-coloured frame, and it logs under "GameEngine" what the app hands it.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final FrameLayout view;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;

    public GameEngine(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(30, 90, 160));
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode + " " + options + " cache " + proxy.laya_get_value("CacheDir"));
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }
}
