// Stand-in for Flutter's v1 plugin registry (a host that cannot run here): a plain type.
package io.flutter.plugin.common;

public interface PluginRegistry {
}
