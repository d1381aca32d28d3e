/*
 * Builds Flutter platform views for playback, giving each view id a new PlayBackView that shares
 * the ViewGroup from the constructor. It keeps these views in a map so disposeView can release
 * them by id.
 */
package com.example.camera_sdk.videoPlayback;

import android.content.Context;
import android.view.ViewGroup;

import com.dom.camera.dom_camera.videoPlayback.PlayBackView;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.HashMap;
import java.util.Map;

public class PlayBackFactory extends PlatformViewFactory {
    private final ViewGroup view;
    /**
     * Keyed by platform view id; entries leave only through disposeView.
     */
    private Map<Integer, PlayBackView> liveViewMap;
    /**
     * One flag for all ids, set by any create and cleared by any disposeView.
     */
    private boolean isMapped = false;

    public PlayBackFactory(ViewGroup view) {
        super(StandardMessageCodec.INSTANCE);
        this.view = view;
        this.liveViewMap = new HashMap<>();
    }

    /**
     * 创建viewID对应的view，若已有映射则先释放该viewID对应的旧view
     */
    @Override
    public PlayBackView create(Context context, int id, Object o) {
        if (isMapped) {
            disposeView(id);
        }
        PlayBackView liveCameraView = new PlayBackView(context, id, view);
        liveViewMap.put(id, liveCameraView);
        isMapped = true;
        return liveCameraView;

    }

    public void disposeView(int id) {
        isMapped = false;
        PlayBackView liveCameraView = liveViewMap.get(id);
        // Null for ids never created or already disposed, so nothing further happens.
        if (liveCameraView != null) {
            liveCameraView.dispose();
            liveViewMap.remove(id);
        }
    }

}
