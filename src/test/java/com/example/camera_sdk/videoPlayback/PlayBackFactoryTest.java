/*
 * Checks that PlayBackFactory gives every PlayBackView it creates the one playback layout passed
 * to its constructor, and moves that layout between platform views as they are created and
 * disposed.
 */
package com.example.camera_sdk.videoPlayback;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import com.dom.camera.dom_camera.videoPlayback.PlayBackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayBackFactoryTest {

    @Test
    public void createShowsTheViewAndReplacesTheOldOne() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout playback = new FrameLayout(context);
        FrameLayout flutterParent = new FrameLayout(context);
        PlayBackFactory factory = new PlayBackFactory(playback);

        PlayBackView first = factory.create(context, 1, null);
        assertSame(playback, first.getView());
        flutterParent.addView(first.getView());

        // A second create takes the shared layout off its current parent, which it must do because
        // a view can have only one parent.
        PlayBackView second = factory.create(context, 1, null);
        assertNull(playback.getParent());
        assertNotSame(first, second);
        assertSame(playback, second.getView());

        flutterParent.addView(second.getView());
        // No view with id 2 exists, so disposing it leaves the layout attached; disposing id 1
        // detaches it.
        factory.disposeView(2);
        assertSame(flutterParent, playback.getParent());
        factory.disposeView(1);
        assertNull(playback.getParent());
    }
}
