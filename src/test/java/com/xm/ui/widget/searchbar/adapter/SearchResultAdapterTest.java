/*
 * Checks SearchResultAdapter with results whose matched part is wrapped in start and end markup
 * tags. Rows show the text without the tags, the row equal to the current content gets a check
 * mark, and a click hands back the plain text.
 */
package com.xm.ui.widget.searchbar.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchResultAdapterTest {

    @Test
    public void showsResultsChecksCurrentAndHandsBackPlainText() {
        String start = "<font color='#FF0000'>";
        String end = "</font>";
        SearchResultAdapter adapter = new SearchResultAdapter();
        adapter.setCurrentContent("English");
        // The tag strings are passed along with the results; the row texts shown carry neither
        // tag.
        adapter.setData(List.of(start + "Eng" + end + "lish", "Fr" + start + "en" + end + "ch"), start, end);
        List<String> clicked = new ArrayList<>();
        adapter.setOnSearchResultClickListener(clicked::add);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // The list needs a layout manager and a layout pass before rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View english = list.getChildAt(0);
        View french = list.getChildAt(1);
        assertEquals("English", ((TextView) english.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("French", ((TextView) french.findViewById(R.id.tv_result)).getText().toString());
        // Only English, which equals the current content, is checked.
        assertEquals(View.VISIBLE, english.findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, french.findViewById(R.id.iv_check).getVisibility());

        french.performClick();
        // The click reports French, not the tagged result string.
        assertEquals(List.of("French"), clicked);
    }
}
