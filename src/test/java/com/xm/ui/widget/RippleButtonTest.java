/*
 * Checks RippleButton's press feedback. Touching its background image swaps in the selected
 * drawable and shows the ripple waves, and a release or cancel restores the normal drawable and
 * hides the waves. Each event still reaches a touch listener set on the button. Also checks the
 * tab text, its margins, and a mode in which release does not clear the press.
 */
package com.xm.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RippleButtonTest {

    /**
     * Sets the normal, selected and ripple drawables from platform resources so imageRes can tell
     * them apart; onFinishInflate is called directly because building a view with its constructor
     * does not run it.
     */
    private static RippleButton inflate(String text) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.NormalBkg, "@android:drawable/star_off")
                .addAttribute(R.attr.SelectedBkg, "@android:drawable/star_on")
                .addAttribute(R.attr.RippleRes, "@android:drawable/presence_online");
        if (text != null) {
            attrs.addAttribute(R.attr.Text, text);
        }
        RippleButton button = new RippleButton(RuntimeEnvironment.getApplication(), attrs.build());
        button.onFinishInflate();
        return button;
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private static int imageRes(RippleButton button) {
        ImageView normal = button.findViewById(R.id.iv_ripple_bg);
        // The resource id from which the background image's current drawable was created.
        return shadowOf(normal.getDrawable()).getCreatedFromResId();
    }

    private static int waves(RippleButton button) {
        // The third wave view's visibility stands for the wave state.
        return button.findViewById(R.id.iv_ripple_action_3).getVisibility();
    }

    @Test
    public void pressShowsSelectedAndWavesReleaseClears() {
        RippleButton button = inflate("Talk");
        View normal = button.findViewById(R.id.iv_ripple_bg);
        TextView text = button.findViewById(R.id.tab_tv);
        assertEquals("Talk", text.getText().toString());
        List<Integer> outer = new ArrayList<>();
        button.setOnTouchListener((v, event) -> outer.add(event.getAction()));

        touch(normal, MotionEvent.ACTION_DOWN);
        assertEquals(android.R.drawable.star_on, imageRes(button));
        assertEquals(View.VISIBLE, waves(button));
        touch(normal, MotionEvent.ACTION_UP);
        assertEquals(android.R.drawable.star_off, imageRes(button));
        assertEquals(View.INVISIBLE, waves(button));
        touch(normal, MotionEvent.ACTION_DOWN);
        touch(normal, MotionEvent.ACTION_CANCEL);
        assertEquals(View.INVISIBLE, waves(button));
        // Four events, two downs, an up and a cancel, reached the button's own listener even
        // though they were sent to the inner image.
        assertEquals(4, outer.size());

        button.setTabText("Hold");
        assertEquals("Hold", text.getText().toString());
        button.setTabTextMargin(1, 2, 3, 4);
        // Margins go left, top, right, bottom, so 2 is the top.
        assertEquals(2, ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).topMargin);
    }

    @Test
    public void upGestureDisabledKeepsPressedAndNoTextHides() {
        RippleButton button = inflate(null);
        // With no Text attribute the label is gone.
        assertEquals(View.GONE, button.findViewById(R.id.tab_tv).getVisibility());
        View normal = button.findViewById(R.id.iv_ripple_bg);
        // With up gestures off, release keeps the selected drawable and the waves.
        button.setUpGestureEnable(false);
        touch(normal, MotionEvent.ACTION_DOWN);
        touch(normal, MotionEvent.ACTION_UP);
        assertEquals(android.R.drawable.star_on, imageRes(button));
        assertEquals(View.VISIBLE, waves(button));
    }
}
