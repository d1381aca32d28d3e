// Stand-in for Flutter's FlutterEngine (a host that cannot run here): it holds the registered plugins
// and hands permission results on to those that listen for them.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;

public class FlutterEngine {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new HashMap<>();

    private final PluginRegistry pluginRegistry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            // A repeated class overwrites the earlier plugin here; Flutter keeps the first one
            // instead.
            plugins.put(plugin.getClass(), plugin);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    };

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof RequestPermissionsResultListener) {
                ((RequestPermissionsResultListener) plugin).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
