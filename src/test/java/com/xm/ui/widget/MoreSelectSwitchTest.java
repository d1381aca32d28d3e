/*
 * Checks MoreSelectSwitch's measuring, its tap handling for two and three positions, and the old
 * and new states it reports to its listener.
 */
package com.xm.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.xm.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreSelectSwitchTest {
    private final List<int[]> clicks = new ArrayList<>();

    /**
     * Builds a switch with the given SwitchCount, 5 px padding all round, an exact 40 px height
     * and free width, lays it out at its measured size, and records each listener call as {count,
     * old state, new state}.
     */
    private MoreSelectSwitch laidOut(String count) {
        MoreSelectSwitch sw = new MoreSelectSwitch(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.SwitchCount, count).build());
        sw.setPadding(5, 5, 5, 5);
        sw.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        sw.layout(0, 0, sw.getMeasuredWidth(), 40);
        sw.setOnMoreSelSwitchClickListener((view, switchCount, oldState, newState) ->
                clicks.add(new int[]{switchCount, oldState, newState}));
        return sw;
    }

    private static void tap(View view, float x) {
        // Down then up at y 20, the vertical middle of the 40 px switch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 20, 0));
    }

    @Test
    public void twoPositionsToggleOnTap() {
        MoreSelectSwitch sw = laidOut("2");
        assertEquals(2, sw.getSwitchCount());
        // Each position is as wide as the inner height: (40 - 10) * 2 + 10 = 70 for two positions.
        assertEquals((40 - 10) * 2 + 10, sw.getMeasuredWidth());

        // With two positions a tap toggles wherever it lands, so x 5 still moves state 0 to 1.
        tap(sw, 5);
        assertEquals(1, sw.getSwitchState());
        tap(sw, 5);
        assertEquals(0, sw.getSwitchState());
        assertArrayEquals(new int[]{2, 0, 1}, clicks.get(0));
        assertArrayEquals(new int[]{2, 1, 0}, clicks.get(1));
    }

    @Test
    public void threePositionsPickByTouchAndState() {
        MoreSelectSwitch sw = laidOut("3");
        tap(sw, sw.getMeasuredWidth() - 2);
        assertEquals(2, sw.getSwitchState());
        assertArrayEquals(new int[]{3, 0, 2}, clicks.get(0));

        // Setting the state in code does not report to the listener, as the final count of one
        // shows.
        sw.setSwitchState(1, false);
        assertEquals(1, sw.getSwitchState());

        sw.setClickable(false);
        // Once the switch is not clickable, a tap changes nothing and reports nothing.
        tap(sw, 2);
        assertEquals(1, sw.getSwitchState());
        assertEquals(1, clicks.size());
    }
}
