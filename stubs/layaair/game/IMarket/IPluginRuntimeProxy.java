// Stand-in for the LayaAir engine's runtime proxy interface: the app answers what the engine asks.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
