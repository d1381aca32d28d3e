// Stand-in for Flutter's PlatformViewFactory (a host that cannot run here): Flutter calls create for each view id.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    // the stand-in decodes no creation arguments, so the codec is not kept
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
