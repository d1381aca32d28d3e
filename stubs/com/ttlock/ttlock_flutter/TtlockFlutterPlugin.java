// Stand-in for the TTLock Bluetooth lock plugin (a device bridge that cannot run here):
// it keeps the permission results it was handed.
package com.ttlock.ttlock_flutter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class TtlockFlutterPlugin implements FlutterPlugin {
    public int requestCode;
    public String[] permissions;
    public int[] grantResults;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
