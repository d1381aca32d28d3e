/*
 * Checks AreaCodeSearchBar, a letter-indexed list of areas with a search field. Areas arrive as
 * bundles with title, content and areaCode, and the list shows each letter title once. A side
 * letter strip scrolls the list to a letter. Typing switches to a result list that matches names
 * or codes, highlights the match in the colorId colour and reports the plain area on click. The
 * recommended area and the current area are coloured with colorId, and the back button runs the
 * left-click callback.
 */
package com.xm.ui.widget.searchbar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchBarAdapter;
import com.xm.uilibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaCodeSearchBarTest {
    /**
     * colorId is red, so every check below that expects Color.RED is reading this attribute.
     */
    private final AreaCodeSearchBar bar = new AreaCodeSearchBar(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().addAttribute(R.attr.colorId, "#FF0000").build());
    private final List<String> clicked = new ArrayList<>();

    @Before
    public void inflate() {
        // Called directly because constructing a view does not run it, and the tests look up the
        // bar's children afterwards.
        bar.onFinishInflate();
        // Records each clicked area as its name, a space and its code, for example Albania +355.
        bar.setOnSearchResultClickListener(area -> clicked.add(area.getAreaContent() + " " + area.getAreaCode()));
    }

    private void setData() {
        ArrayList<Bundle> data = new ArrayList<>();
        // Six areas, two per letter, so rows 0, 2 and 4 each start a letter.
        String[][] areas = {{"A", "Albania", "+355"}, {"A", "Algeria", "+213"}, {"B", "Belgium", "+32"},
                {"B", "Brazil", "+55"}, {"C", "Canada", "+1"}, {"C", "Chile", "+56"}};
        for (String[] area : areas) {
            Bundle bundle = new Bundle();
            bundle.putString("title", area[0]);
            bundle.putString("content", area[1]);
            bundle.putString("areaCode", area[2]);
            data.add(bundle);
        }
        bar.setData(data);
        layout();
    }

    private void layout() {
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 260);
    }

    /**
     * Lays out again before each lookup so the lists have bound the latest data, filter or scroll.
     */
    private View row(int listId, int position) {
        layout();
        return ((RecyclerView) bar.findViewById(listId)).getChildAt(position);
    }

    private TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Setting the input text runs the search, as the assertions after each call show.
     */
    private void type(String text) {
        ((EditText) bar.findViewById(R.id.et_search_bar_input)).setText(text);
    }

    @Test
    public void listHasOneTitleALetterAndJumpsToIt() {
        setData();
        assertEquals("A", text(row(R.id.rv_pet_variety, 0), R.id.tv_title).getText().toString());
        // The second A row hides its title, so each letter heading appears once.
        assertEquals(View.GONE, text(row(R.id.rv_pet_variety, 1), R.id.tv_title).getVisibility());
        assertEquals("Algeria", text(row(R.id.rv_pet_variety, 1), R.id.tv_content).getText().toString());
        assertEquals("+213", text(row(R.id.rv_pet_variety, 1), R.id.tv_area_code).getText().toString());
        assertEquals("B", text(row(R.id.rv_pet_variety, 2), R.id.tv_title).getText().toString());
        // Each row is as wide as the list.
        assertEquals(bar.findViewById(R.id.rv_pet_variety).getWidth(), row(R.id.rv_pet_variety, 0).getWidth());

        View letters = bar.findViewById(R.id.letter_view);
        // The centre of the second of 26 equal bands, which is letter B if the strip splits its
        // height over A to Z; B's first row is Belgium at position 2.
        float letterB = letters.getHeight() * 1.5f / 26;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterB, 0));
        layout();
        RecyclerView list = bar.findViewById(R.id.rv_pet_variety);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void typingFiltersByNameOrCodeAndHandsBackThePlainArea() {
        setData();
        View results = bar.findViewById(R.id.ll_search_result_layout);
        // al matches Albania and Algeria by name, ignoring case.
        type("al");
        assertEquals(View.VISIBLE, results.getVisibility());
        // While results show, the letter-indexed list layout is hidden.
        assertEquals(View.GONE, bar.findViewById(R.id.fl_search_bar_layout).getVisibility());
        assertEquals("Search results: 2", text(bar, R.id.tv_search_result_count).getText().toString());
        TextView albania = text(row(R.id.rv_search_result, 0), R.id.tv_result);
        assertEquals("Albania", albania.getText().toString());
        ForegroundColorSpan[] marks = ((Spanned) albania.getText()).getSpans(0, 7, ForegroundColorSpan.class);
        // The alpha byte is forced to 0xFF so only the highlight's RGB is compared with the red
        // colorId.
        assertEquals(Color.RED, marks[0].getForegroundColor() | 0xFF000000);
        assertEquals("Algeria", text(row(R.id.rv_search_result, 1), R.id.tv_result).getText().toString());

        // 35 matches only the code +355, so Albania is found by its code.
        type("35");
        assertEquals("Search results: 1", text(bar, R.id.tv_search_result_count).getText().toString());
        assertEquals("+355", text(row(R.id.rv_search_result, 0), R.id.tv_area_code).getText().toString());
        row(R.id.rv_search_result, 0).performClick();
        type("gium");
        row(R.id.rv_search_result, 0).performClick();
        // Both clicks report the plain name and code, not the highlighted text.
        assertEquals(List.of("Albania +355", "Belgium +32"), clicked);

        type("  ");
        // Input made only of spaces hides the results.
        assertEquals(View.GONE, results.getVisibility());
        type("bra");
        bar.findViewById(R.id.iv_search_bar_clear).performClick();
        assertEquals("", text(bar, R.id.et_search_bar_input).getText().toString());
        // The clear button empties the input, which also hides the results.
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void recommendedAndCurrentAreaAndBack() {
        Bundle recommended = new Bundle();
        recommended.putString("area", "Albania");
        recommended.putString("areaCode", "+355");
        // The recommended-area bundle uses the keys area and areaCode, unlike the content key of
        // the list bundles.
        bar.setRecommendArea(recommended);
        bar.setCurrentIndex("Albania");
        setData();
        // The recommended area and the current area's row are red, and other rows stay black.
        assertEquals(Color.RED, text(bar, R.id.tv_area).getCurrentTextColor());
        assertEquals(Color.RED, text(row(R.id.rv_pet_variety, 0), R.id.tv_content).getCurrentTextColor());
        assertEquals(Color.RED, text(row(R.id.rv_pet_variety, 0), R.id.tv_area_code).getCurrentTextColor());
        assertEquals(Color.BLACK, text(row(R.id.rv_pet_variety, 1), R.id.tv_content).getCurrentTextColor());

        bar.findViewById(R.id.rl_recommend_area).performClick();
        assertEquals(List.of("Albania +355"), clicked);
        boolean[] back = {false};
        bar.setLeftClick(() -> back[0] = true);
        // The back button runs the callback given to setLeftClick.
        bar.findViewById(R.id.iv_back).performClick();
        assertTrue(back[0]);

        // the adapter alone marks the current area in the theme colour
        AreaCodeSearchBarAdapter alone = new AreaCodeSearchBarAdapter();
        Bundle albania = new Bundle();
        albania.putString("content", "Albania");
        // A bundle holding only content is enough for the adapter to bind its row.
        alone.setDataList(List.of(albania));
        alone.setCurrentContent("Albania");
        ((RecyclerView) bar.findViewById(R.id.rv_pet_variety)).setAdapter(alone);
        assertEquals(bar.getResources().getColor(R.color.theme_color),
                text(row(R.id.rv_pet_variety, 0), R.id.tv_content).getCurrentTextColor());
    }
}
