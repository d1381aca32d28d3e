/*
 * Checks ExtraSpinner as a single-choice list. initData pairs each name with the value at the same
 * index, and setValue or a row click checks one row and unchecks the rest, with the selected name
 * and value following. Also checks the dark-mode text colour and that names and values of
 * different lengths are rejected.
 */
package com.xm.ui.widget.listselectitem.extra.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.ListSelectItem;
import com.xm.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtraSpinnerTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty spinner.
     */
    private final ExtraSpinner<Integer> spinner = new ExtraSpinner<>(RuntimeEnvironment.getApplication());

    /**
     * Measures and lays out at 480 x 800 on every call so the list binds the latest data and state
     * before a row is read.
     */
    private ListSelectItem row(int position) {
        spinner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 480, 800);
        RecyclerView list = spinner.findViewById(R.id.rv_extraspinner);
        return (ListSelectItem) list.getChildAt(position);
    }

    /**
     * A row's title is its first child; its check mark, the second child, is visible only on the
     * selected row.
     */
    private static String title(ListSelectItem item) {
        return ((TextView) item.getChildAt(0)).getText().toString();
    }

    private static boolean checked(ListSelectItem item) {
        return item.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void singleChoiceFromKeysAndValues() {
        spinner.initData(new String[]{"Low", "Mid", "High"}, new Integer[]{10, 20, 30});
        // Three names give three rows in the list.
        assertEquals(3, ((ViewGroup) row(0).getParent()).getChildCount());
        assertEquals("Mid", title(row(1)));

        spinner.setValue(30);
        assertFalse(checked(row(0)));
        assertTrue(checked(row(2)));
        assertEquals(Integer.valueOf(30), spinner.getSelectedValue());
        assertEquals("High", spinner.getSelectedName());

        List<Object> clicked = new ArrayList<>();
        spinner.setOnExtraSpinnerItemListener((position, key, value) -> {
            clicked.add(position);
            clicked.add(key);
            clicked.add(value);
        });
        row(0).performClick();
        // The listener gets the position, name and value: 0, Low and 10.
        assertEquals(List.of(0, "Low", 10), clicked);
        assertTrue(checked(row(0)));
        assertFalse(checked(row(2)));
        assertEquals("Low", spinner.getSelectedName());
    }

    @Test
    public void darkModeAndMismatchedData() {
        spinner.initData(new String[]{"On"}, new Integer[]{1});
        int normal = spinner.getResources().getColor(R.color.default_normal_text_color);
        int white = spinner.getResources().getColor(R.color.white);
        assertEquals(normal, ((TextView) row(0).getChildAt(0)).getCurrentTextColor());
        spinner.setIsDarkMode(true);
        // Dark mode switches the row titles from the normal text colour to white.
        assertEquals(white, ((TextView) row(0).getChildAt(0)).getCurrentTextColor());

        // Two names against one value throws.
        assertThrows(RuntimeException.class, () -> spinner.initData(new String[]{"a", "b"}, new Integer[]{1}));
    }
}
