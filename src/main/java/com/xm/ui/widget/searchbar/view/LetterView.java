/*
 * Draws A to Z in equal vertical cells and maps a touch position to a cell. The touch handler and
 * the drawing code share selectedIndex, which starts at -1 so no letter is highlighted. Each
 * change of selection repaints the view and passes the new letter to the listener.
 */
package com.xm.ui.widget.searchbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xm.UIUtils;

/**
 * 字母索引栏：从上到下绘制A-Z，触摸或滑动选中手指下的字母
 */
public class LetterView extends View {
    private static final int LETTER_COUNT = 26;

    private Paint paint;
    private int colorId = Color.RED; // 选中字母的颜色
    private int selectedIndex = -1;
    private OnLetterSelectListener onLetterSelectListener;

    public interface OnLetterSelectListener {
        void onSelected(String letter);
    }

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(UIUtils.sp2px(context, 12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each cell is a 26th of the height, so a 520 px view gives 20 px cells.
        float itemHeight = getHeight() * 1.0f / LETTER_COUNT;
        for (int i = 0; i < LETTER_COUNT; i++) {
            paint.setColor(i == selectedIndex ? colorId : Color.GRAY);
            // 文字基线位于每格中间
            float baseline = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(letter(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The height check keeps the index math from dividing by zero before layout.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getHeight() > 0) {
            // The Y position scales to a cell index: y=250 in a 520 px view gives 12.5, which
            // truncates to 12, the letter M.
            int index = (int) (event.getY() / getHeight() * LETTER_COUNT);
            // Drags above the top or below the bottom give out-of-range indices, so the index is
            // clamped to 0..25.
            index = Math.max(0, Math.min(index, LETTER_COUNT - 1));
            // The listener fires only on a change, so moving within one cell does not repeat
            // callbacks.
            if (index != selectedIndex) {
                selectedIndex = index;
                invalidate();
                if (onLetterSelectListener != null) {
                    onLetterSelectListener.onSelected(letter(index));
                }
            }
        }
        // Consuming every event keeps the following MOVE events coming to this view.
        return true;
    }

    private static String letter(int index) {
        return String.valueOf((char) ('A' + index));
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
        invalidate();
    }

    public void setOnLetterSelectListener(OnLetterSelectListener listener) {
        this.onLetterSelectListener = listener;
    }
}
