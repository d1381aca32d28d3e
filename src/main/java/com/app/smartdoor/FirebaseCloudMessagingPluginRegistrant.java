/*
 * registerWith checks alreadyRegisteredWith, which always returns false, then returns without
 * doing anything further.
 */
package com.app.smartdoor;

import io.flutter.plugin.common.PluginRegistry;

public final class FirebaseCloudMessagingPluginRegistrant {
  public static void registerWith(PluginRegistry registry) {
    if (alreadyRegisteredWith(registry)) {
      return;
    }
  }

  private static boolean alreadyRegisteredWith(PluginRegistry registry) {
    return false;
  }
}
