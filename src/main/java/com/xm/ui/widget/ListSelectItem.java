/*
 * Builds a horizontal row in code with a title on the left and a checkbox icon at the right end.
 * Callers set the title text, its color and the icon state after construction.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表项：左侧标题，右侧选中图标
 */
public class ListSelectItem extends LinearLayout {
    private TextView tvTitle;
    private ImageView ivRight;

    public ListSelectItem(Context context) {
        this(context, null);
    }

    public ListSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        // Zero width with weight 1 lets the title take all spare width, which pushes the icon to
        // the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivRight = new ImageView(context);
        ivRight.setImageResource(android.R.drawable.checkbox_on_background);
        addView(ivRight);
        // The icon starts hidden.
        setRightImage(0);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * @param state 1：显示选中图标，0：不显示
     */
    public void setRightImage(int state) {
        // Only 1 shows the icon; any other value hides it with GONE, so it takes no layout space.
        ivRight.setVisibility(state == 1 ? VISIBLE : GONE);
    }
}
