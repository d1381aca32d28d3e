/*
 * Hands an existing ViewGroup to Flutter as a platform view; dispose detaches it so it can be
 * attached elsewhere.
 */
package com.dom.camera.dom_camera.videoPlayback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import io.flutter.plugin.platform.PlatformView;

/**
 * 回放画面：把回放的ViewGroup交给Flutter显示
 */
public class PlayBackView implements PlatformView {
    private final ViewGroup view;

    public PlayBackView(Context context, int id, ViewGroup view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * 释放：从父布局中移除，下一个view才能显示它
     */
    @Override
    public void dispose() {
        // If the view is already detached, getParent returns null, the check fails and nothing
        // happens.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
