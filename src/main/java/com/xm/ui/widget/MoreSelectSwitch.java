/*
 * Draws a pill-shaped track split into switchCount square slots, with a white knob over the
 * selected slot and an open-color overlay reaching from the left edge to the knob. onMeasure keeps
 * the measured height and derives the width so each slot is square. Every state change becomes
 * animationWidth, the knob's left offset, and animationAlpha, the share of full travel. A touch
 * changes the state on ACTION_DOWN, slides the knob linearly between the two slot offsets and
 * reports the old and new state to the listener. setSwitchState does the same from code, with or
 * without the slide.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.xm.uilibrary.R;

/**
 * 多选switch
 */
public class MoreSelectSwitch extends View implements View.OnTouchListener {

    private static final int SWITCH_DEFAULT_COUNT = 3; // 默认最多按钮数量

    private Paint paint;

    private int switchCount = SWITCH_DEFAULT_COUNT; // 最多选择数量
    /**
     * Selected slot index; the knob rests at switchState * itemWidth.
     */
    private int switchState = 0; // 当前状态

    private int height; // 当前view高度
    private int itemWidth; // 子项宽度
    private int width; // 总宽度
    /**
     * Left plus right padding, added to the width; yPad is top plus bottom padding, taken off the
     * height.
     */
    private int xPad; // 最终计算的左右padding

    private int yPad; // 最终计算的上下padding

    /**
     * When false, states other than 0 draw the overlay fully opaque instead of fading with the
     * knob position.
     */
    private boolean isSupportGradient; // 是否支持渐变

    /**
     * Hold color values read with getColor and passed straight to Paint.setColor.
     */
    private int openColorId;
    private int closeColorId;

    /**
     * animationWidth is the knob's left offset in pixels; animationAlpha is that offset as a share
     * of itemWidth * (switchCount - 1), scaled to 0-255.
     */
    private int animationAlpha;
    private int animationWidth;
    private int animationDuration;
    /**
     * Running slide, or null; stopAnimator cancels it before a new state is applied.
     */
    private ValueAnimator animators;

    private OnMoreSelSwitchClickListener onMoreSelSwitchClickListener;

    public interface OnMoreSelSwitchClickListener {
        void onMoreClick(View view,
                         int switchCount,
                         int oldSwitchState,
                         int newSwitchState);
    }

    public MoreSelectSwitch(Context context) {
        this(context, null);
    }

    public MoreSelectSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreSelectSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MoreSelectSwitch);
        if (typedArray != null) {
            this.switchCount = typedArray.getInteger(R.styleable.MoreSelectSwitch_SwitchCount,
                    SWITCH_DEFAULT_COUNT);
            this.openColorId = typedArray.getColor(R.styleable.MoreSelectSwitch_OpenColor,
                    context.getResources().getColor(R.color.theme_color));
            this.closeColorId = typedArray.getColor(R.styleable.MoreSelectSwitch_CloseColor,
                    context.getResources().getColor(R.color.btn_unselected));
            this.isSupportGradient = typedArray.getBoolean(R.styleable.MoreSelectSwitch_SupportGradient, true);
            // Default slide length is 200 ms.
            this.animationDuration = typedArray.getInteger(R.styleable.MoreSelectSwitch_Duration, 200);
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        setClickable(true);
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制关闭模式背景
        paint.setColor(closeColorId);
        // The off-color track is a half disc on the left, a rectangle between the end slot centers
        // and a half disc on the right; a 180-degree arc without its center fills a half disc
        // because its chord is the diameter.
        canvas.drawArc(new RectF(0, 0, itemWidth, itemWidth), 90, 180, false, paint);
        canvas.drawRect(new RectF(itemWidth / 2, 0, width - itemWidth / 2, itemWidth),
                paint);
        canvas.drawArc(new RectF(width - itemWidth, 0, width, itemWidth), 270, 180, false,
                paint);

        // 切换模式背景
        if (switchState >= 0) {
            // setColor resets alpha from the color, so setAlpha must follow it. At state 0 alpha
            // follows the knob position, which is 0 at rest, so the overlay is hidden.
            paint.setColor(openColorId);
            if (isSupportGradient || switchState == 0) {
                paint.setAlpha(animationAlpha);
            } else {
                paint.setAlpha(255);
            }
            canvas.drawArc(new RectF(0, 0, itemWidth, itemWidth), 90, 180, false,
                    paint);
            // The overlay rectangle extends one pixel into the half disc drawn at the knob.
            canvas.drawRect(new RectF(itemWidth / 2, 0, animationWidth + itemWidth
                    / 2 + 1, itemWidth), paint);
            canvas.drawArc(new RectF(animationWidth, 0, animationWidth + itemWidth,
                    itemWidth), 270, 180, false, paint);
        }

        // White paint also restores full alpha, so the knob is opaque; its radius is 5 px short of
        // half a slot, leaving a rim of track around it.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(animationWidth + itemWidth / 2, itemWidth / 2, itemWidth / 2
                - 5, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        xPad = getPaddingLeft() + getPaddingRight();
        yPad = getPaddingTop() + getPaddingBottom();
        height = getMeasuredHeight();
        // Each slot is as wide as the inner height. For example, height 60, vertical padding 10,
        // side padding 20 and 3 slots give 50 * 3 + 20 = 170 wide and itemWidth 170 / 3 = 56 by
        // integer division.
        width = (height - yPad) * switchCount + xPad;

        itemWidth = width / switchCount;

        // recheck width
        setMeasuredDimension(width, height);

        // Skipped while the slot width is 0; otherwise the knob snaps to the stored state, e.g.
        // state 1 of 3 with itemWidth 60 gives offset 60 and alpha 255 * 60 / 120 = 127.
        if (itemWidth > 0) {
            animationWidth = switchState * itemWidth;
            animationAlpha = (int) (255 * (1.0f * animationWidth / (itemWidth * (switchCount - 1))));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public int getSwitchCount() {
        return switchCount;
    }

    public void setSwitchCount(int switchCount) {
        if (this.switchCount == switchCount) {
            return;
        }
        this.switchCount = switchCount;
        // Uses the last measured height; before the first measure width stays 0 and only the count
        // is stored, leaving onMeasure to size the view.
        width = (height - yPad) * switchCount + xPad;
        itemWidth = width / switchCount;
        if (width > 0) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = width;
            requestLayout();
        }
        postInvalidate();
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState, boolean isAnimator) {
        stopAnimator();
        int tempForAnimator = this.switchState;
        // Wraps the index into the slot count, e.g. 4 with 3 slots becomes 1; the state is stored
        // even before measuring, and onMeasure later places the knob from it.
        this.switchState = switchState % (this.switchCount);

        // Needs at least two slots and a measured slot width, since the alpha divides by itemWidth
        // * (switchCount - 1).
        if (this.switchCount > 1 && itemWidth > 0) {
            if (isAnimator) {
                startAnimator(tempForAnimator, this.switchState);
            } else {
                animationWidth = this.switchState * itemWidth;
                animationAlpha = (int) (255 * (1.0f * animationWidth / (itemWidth * (switchCount - 1))));
                postInvalidate();
            }
        }
    }

    public void setOpenColorId(int openColorId) {
        // Zero is ignored; nothing is invalidated, so a new color shows at the next redraw.
        if (openColorId != 0) {
            this.openColorId = openColorId;
        }
    }

    public void setCloseColorId(int closeColorId) {
        if (closeColorId != 0) {
            this.closeColorId = closeColorId;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isClickable()) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 停止可能的动画
            stopAnimator();
            // Snaps the knob to the current state's resting offset, so the new slide starts from a
            // slot boundary even if an earlier slide was cut short.
            if (this.switchCount > 1 && itemWidth > 0) {
                animationWidth = this.switchState * itemWidth;
                animationAlpha = (int) (255 * (1.0f * animationWidth / (itemWidth * (this.switchCount - 1))));
                postInvalidate();
            }

            int temp = this.switchState;
            // 两项切换按照规律进行切换
            if (this.switchCount < 3) {
                // With fewer than three slots a touch cycles to the next state: 0, 1, 0 for two
                // slots, while one slot stays at 0.
                this.switchState++;
                this.switchState = this.switchState % (this.switchCount);
            } else {
                // 大于等于3项的切换，根据点击位置
                this.switchState = (int) (event.getX() / itemWidth);
            }
            // With three or more slots the new state is the touched slot, e.g. x 130 with
            // itemWidth 60 gives 2. The listener is called even when that slot was already
            // selected, and startAnimator then returns without sliding.
            startAnimator(temp, this.switchState);
            if (onMoreSelSwitchClickListener != null) {
                onMoreSelSwitchClickListener.onMoreClick(this, switchCount, temp, this.switchState);
            }
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }

    /**
     * Arguments are slot indices, multiplied by itemWidth to give the pixel offsets animated
     * linearly over animationDuration.
     */
    private void startAnimator(int startX, int endX) {
        if (itemWidth <= 0) {
            return;
        }

        if (startX == endX) {
            return;
        }
        animators = ValueAnimator.ofInt(startX * itemWidth, endX * itemWidth);
        animators.setDuration(animationDuration);
        animators.setInterpolator(new LinearInterpolator());
        animators
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame recomputes the alpha from the new offset in float math and
                        // redraws.
                        animationWidth = (Integer) animation
                                .getAnimatedValue();
                        animationAlpha = (int) (255 * (1.0f * animationWidth / (1.0f
                                * itemWidth * (MoreSelectSwitch.this.switchCount - 1))));
                        postInvalidate();
                    }
                });
        animators.start();
    }

    private void stopAnimator() {
        if (animators != null) {
            // Cancelling leaves animationWidth at its last frame; callers snap it or start a new
            // slide afterwards.
            animators.cancel();
            animators = null;
        }

    }

    public void setAnimationDuration(int duration) {
        // Non-positive values are ignored; the new length applies from the next slide.
        if (duration > 0) {
            animationDuration = duration;
        }
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setOnMoreSelSwitchClickListener(OnMoreSelSwitchClickListener listener) {
        this.onMoreSelSwitchClickListener = listener;
    }
}
