// Stand-in for Flutter's StandardMessageCodec (a host that cannot run here): a plain type.
package io.flutter.plugin.common;

/**
 * Encodes nothing here, unlike Flutter's codec.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
