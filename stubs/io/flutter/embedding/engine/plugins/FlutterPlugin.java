// Stand-in for Flutter's FlutterPlugin (a host that cannot run here): a plain type.
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
}
