// Stand-in for Flutter's v1 plugin registry (a host that cannot run here): a plain type with its permission-result listener.
package io.flutter.plugin.common;

public interface PluginRegistry {
    // a plugin that takes the results of the permission requests made for it
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
