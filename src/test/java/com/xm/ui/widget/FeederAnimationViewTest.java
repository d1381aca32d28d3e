/*
 * Checks FeederAnimationView's attribute parsing and its icon animation between two views. The
 * view gets source and target views plus drawable resources and is laid out inside a real
 * activity. animate() then plays once, calls the listener at start and end, and removes the icons
 * it added when it finishes.
 */
package com.xm.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeederAnimationViewTest {
    /**
     * Count listener calls across both animate() calls.
     */
    private int starts;
    private int ends;

    @Test
    public void iconsFlyFromSourceToTarget() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        FeederAnimationView feeder = new FeederAnimationView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.duration, "600")
                .addAttribute(R.attr.iconSize, "40px")
                .addAttribute(R.attr.scaleDuration, "100").build());
        // iconSize given as 40px reads back as 40 pixels; duration and scaleDuration keep the
        // numbers given.
        assertEquals(600, feeder.duration);
        assertEquals(40, feeder.imageSize);
        assertEquals(100, feeder.scaleDuration);

        FrameLayout root = new FrameLayout(activity);
        View source = new View(activity);
        View target = new View(activity);
        root.addView(source, new FrameLayout.LayoutParams(50, 50));
        FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(50, 50);
        // Places the target 300 px below the source, which sits at the top left.
        targetParams.topMargin = 300;
        root.addView(target, targetParams);
        root.addView(feeder);
        activity.setContentView(root);
        feeder.setAnimationPositionAndResource(source, target,
                Arrays.asList(android.R.drawable.star_on, android.R.drawable.star_off));
        controller.start().resume().visible();
        // Runs pending layout so the source and target have positions before animating.
        shadowOf(Looper.getMainLooper()).idle();

        FeederAnimationView.FeederAnimationListener listener = new FeederAnimationView.FeederAnimationListener() {
            @Override
            public void onAnimatorStart() {
                starts++;
            }

            @Override
            public void onAnimatorEnd() {
                ends++;
            }
        };
        feeder.animate(listener);
        // A second call while the first animation runs does not start another, so starts and ends
        // both stay at 1.
        feeder.animate(listener);
        // Advances the main looper two seconds, beyond the 600 ms duration, so the animation
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, starts);
        assertEquals(1, ends);
        assertEquals(0, feeder.getChildCount());
    }

    @Test
    public void animateBeforePositionsThrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeederAnimationView feeder = new FeederAnimationView(activity);
        // Without source and target views set first, animate throws.
        assertThrows(RuntimeException.class, () -> feeder.animate(null));
    }
}
