/*
 * Checks how XCRoundRectImageView draws. With an image it paints that image through a rounded mask
 * and centres its text, using the text size and colour from its attributes. Without an image
 * nothing at all is drawn, not even the text.
 */
package com.xm.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.xm.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class XCRoundRectImageViewTest {
    // the image drawn into a view-sized bitmap, then the rounded mask over it
    private static final String MASKED_IMAGE = "Bitmap (100 x 100)\nBitmap (10 x 10)\nBitmap (100 x 100)";

    /**
     * A 100 x 100 view with a 30 px corner radius, 40 px green text and the label 8, optionally
     * holding a 10 x 10 bitmap.
     */
    private static XCRoundRectImageView laidOut(boolean withImage) {
        XCRoundRectImageView view = new XCRoundRectImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.xc_radius, "30px")
                        .addAttribute(R.attr.xc_textSize, "40px")
                        .addAttribute(R.attr.xc_textColor, "#00FF00").build());
        if (withImage) {
            Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            view.setImageDrawable(new BitmapDrawable(view.getResources(), image));
        }
        view.setText("8");
        view.layout(0, 0, 100, 100);
        return view;
    }

    @Test
    public void drawsMaskedImageWithCentredText() {
        XCRoundRectImageView view = laidOut(true);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        assertEquals(MASKED_IMAGE, ShadowCanvas.visualize(canvas));
        // The text is drawn once, at x 50, half the 100 px width, using the size and colour from
        // the attributes.
        assertEquals(1, shadowOf(canvas).getTextHistoryCount());
        assertEquals("8", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertEquals(50f, shadowOf(canvas).getDrawnTextEvent(0).x, 0f);
        assertEquals(40f, shadowOf(canvas).getDrawnTextEvent(0).paint.getTextSize(), 0f);
        assertEquals(Color.GREEN, shadowOf(canvas).getDrawnTextEvent(0).paint.getColor());

        // A new radius and colour leave the drawing steps the same; only the text paint changes.
        view.setImageRadius(10);
        view.setTextColor(Color.BLUE);
        Canvas again = new Canvas();
        view.draw(again);
        assertEquals(MASKED_IMAGE, ShadowCanvas.visualize(again));
        assertEquals(Color.BLUE, shadowOf(again).getDrawnTextEvent(0).paint.getColor());
    }

    @Test
    public void noImageDrawsNothing() {
        Canvas canvas = new Canvas();
        laidOut(false).draw(canvas);
        // No drawable means neither bitmaps nor the text are drawn, even though text was set.
        assertEquals("", ShadowCanvas.visualize(canvas));
        assertEquals(0, shadowOf(canvas).getTextHistoryCount());
    }
}
