// Stand-in for Flutter's MessageCodec (a host that cannot run here): a plain type.
package io.flutter.plugin.common;

/**
 * Unlike Flutter's, declares no encode or decode methods.
 */
public interface MessageCodec<T> {
}
