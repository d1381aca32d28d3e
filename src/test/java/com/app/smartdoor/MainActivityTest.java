/*
 * Runs MainActivity under Robolectric to check its Flutter wiring. setup() drives onCreate, where
 * the engine is created and the generated plugins are registered; the tests then look plugins up
 * by class through the engine's registry. Permission results given to the activity must reach both
 * the lock plugin and any other plugin that listens for them.
 */
package com.app.smartdoor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ttlock.ttlock_flutter.TtlockFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.PluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // another plugin that asked for a permission
    static class CameraPlugin implements FlutterPlugin, PluginRegistry.RequestPermissionsResultListener {
        /**
         * Stays -1 until a result arrives, so the final assertion shows the call reached this
         * plugin.
         */
        int requestCode = -1;

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            return true;
        }
    }

    @Test
    public void startsResumesAndIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(controller.get().getFlutterEngine().getPlugins().get(TtlockFlutterPlugin.class) != null);
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void permissionResultsReachTheLockPlugin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraPlugin camera = new CameraPlugin();
        activity.getFlutterEngine().getPlugins().add(camera);
        String[] permissions = {"android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_FINE_LOCATION"};
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, so the scan
        // permission is granted and the location one denied.
        int[] grants = {0, -1};
        activity.onRequestPermissionsResult(7, permissions, grants);

        // TtlockFlutterPlugin is not a RequestPermissionsResultListener, so the engine's
        // forwarding loop skips it; its fields show the activity handed it the result as well.
        TtlockFlutterPlugin plugin = (TtlockFlutterPlugin) activity.getFlutterEngine().getPlugins().get(TtlockFlutterPlugin.class);
        assertEquals(7, plugin.requestCode);
        assertArrayEquals(permissions, plugin.permissions);
        assertArrayEquals(grants, plugin.grantResults);
        assertEquals(7, camera.requestCode);
    }
}
