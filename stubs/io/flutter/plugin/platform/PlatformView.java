// Stand-in for Flutter's PlatformView (a host that cannot run here).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
