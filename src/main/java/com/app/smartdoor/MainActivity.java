/*
 * Flutter host activity that passes runtime permission results on to the TTLock plugin attached to
 * its Flutter engine.
 */
package com.app.smartdoor;

import android.os.Bundle;

import com.ttlock.ttlock_flutter.TtlockFlutterPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    /**
     * A MethodChannel name must match the string used on the Dart side exactly.
     */
    private static final String CHANNEL="MyNativeChannel";
    private static final String KYC_CHANNEL="MyKycChannel";

    MethodChannel.Result resultt,kycresultt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class handles the result first, so the plugin sees it afterwards.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // get returns null when no TtlockFlutterPlugin is registered on the engine, which is why
        // the null check follows.
        TtlockFlutterPlugin plugin = (TtlockFlutterPlugin) getFlutterEngine().getPlugins().get(TtlockFlutterPlugin.class);
        if (plugin != null) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
