// Stand-in for Flutter's MethodChannel (a host that cannot run here): a plain type.
package io.flutter.plugin.common;

public class MethodChannel {
    /**
     * Unlike Flutter's, declares no success, error or notImplemented.
     */
    public interface Result {
    }
}
