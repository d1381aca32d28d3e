/*
 * Builds a tab-like button from an inflated layout: a background image, a text label and three
 * wave images that pulse outward while the button is pressed. The constructor reads attributes for
 * the normal and selected backgrounds, the wave image, two text colors, the text size and the
 * label. onFinishInflate then finds the child views and applies those values, so the children
 * exist only after inflation finishes. Touches on the background image drive actionDown and
 * actionCancel, which swap images and colors and start or stop three copies of one scale-and-fade
 * animation, staggered through a handler. An external touch listener sees each event on the
 * background image after this internal handling and decides the return value.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.UIUtils;
import com.xm.uilibrary.R;

public class RippleButton extends RelativeLayout implements View.OnTouchListener {

    private ImageView mNormal, mWave1, mWave2, mWave3;
    private TextView mTextView;
    private ViewGroup mLayoutContent;
    /**
     * Resource ids: index 0 is the normal background, 1 the selected background and 2 the wave
     * image; a missing attribute leaves 0.
     */
    private int[] mImageId = new int[3];
    /**
     * Holds ARGB colors rather than ids: index 0 is the normal text color and 1 the selected one,
     * both defaulting to black, and mBtnValue indexes it.
     */
    private int[] mTextId = new int[2];

    private static final float TEXT_DEFAULT_SIZE = 12f;
    private float mTextSize;
    private String mText;

    /**
     * 0 while released and 1 while pressed; it is used directly as the index into mTextId.
     */
    private int mBtnValue = 0;
    /**
     * Stored here because setOnTouchListener is overridden; it is never attached to a view and is
     * only called from onTouch.
     */
    private OnTouchListener mOnTouchLs;
    /**
     * Base delay in milliseconds. Each wave cycle lasts 3 * OFFSET = 1800 ms, and waves two and
     * three start 600 ms and 1200 ms after the first, so the three rings sit a third of a cycle
     * apart.
     */
    private static final int OFFSET = 600;
    private AnimationSet mAnimationSet1, mAnimationSet2, mAnimationSet3;
    private static final int MSG_WAVE2_ANIMATION = 2;

    private static final int MSG_WAVE3_ANIMATION = 3;

    /**
     * When false, ACTION_UP and ACTION_CANCEL leave the pressed look in place until actionUp,
     * actionCancel or clearState is called.
     */
    private boolean mUpGestureEnable = true;
    /**
     * Runs on the creating thread's looper and starts the delayed second and third waves;
     * clearWaveAnimation removes pending messages so no wave starts after release.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WAVE2_ANIMATION:
                    mWave2.startAnimation(mAnimationSet2);
                    break;
                case MSG_WAVE3_ANIMATION:
                    mWave3.startAnimation(mAnimationSet3);
                    break;
                default:
                    break;
            }
        }
    };

    public RippleButton(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context, attrs);
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaches the layout's children directly to this view; they are looked up later in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.xm_ui_ripple_tab_btn, this, true);

        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.ButtonCheck);
        mImageId[0] = typeArray.getResourceId(
                R.styleable.ButtonCheck_NormalBkg, 0);
        mImageId[1] = typeArray.getResourceId(
                R.styleable.ButtonCheck_SelectedBkg, 0);
        mImageId[2] = typeArray.getResourceId(
                R.styleable.ButtonCheck_RippleRes, 0);
        mTextId[0] = typeArray.getColor(R.styleable.ButtonCheck_TextNormalColor, Color.BLACK);
        mTextId[1] = typeArray.getColor(R.styleable.ButtonCheck_TextSelectedColor, Color.BLACK);
        mTextSize = typeArray.getDimension(R.styleable.ButtonCheck_TextSize, UIUtils.sp2px(context, TEXT_DEFAULT_SIZE));
        mText = typeArray.getString(R.styleable.ButtonCheck_Text);

        typeArray.recycle();

        // Each wave gets its own set, so starting wave two or three does not restart the animation
        // already running on another wave.
        mAnimationSet1 = initAnimationSet();
        mAnimationSet2 = initAnimationSet();
        mAnimationSet3 = initAnimationSet();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNormal = findViewById(R.id.iv_ripple_bg);
        mWave1 = findViewById(R.id.iv_ripple_action_1);
        mWave2 = findViewById(R.id.iv_ripple_action_2);
        mWave3 = findViewById(R.id.iv_ripple_action_3);
        mTextView = findViewById(R.id.tab_tv);
        mLayoutContent = findViewById(R.id.fl_content);

        // Without a Text attribute the label is hidden, and setTabText can show it later.
        // mBtnValue is still 0 here, so the normal color applies.
        if (mText != null) {
            mTextView.setText(mText);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mTextView.setTextColor(mTextId[mBtnValue]);
        } else {
            mTextView.setVisibility(View.GONE);
        }

        // Only the background image receives touches, and its listener is this view's onTouch.
        mNormal.setOnTouchListener(this);
        mNormal.setImageResource(mImageId[0]);
        mWave1.setImageResource(mImageId[2]);
        mWave2.setImageResource(mImageId[2]);
        mWave3.setImageResource(mImageId[2]);
    }

    /**
     * Switches to the pressed look and starts the waves; a second call while pressed restarts wave
     * one and queues two more delayed starts.
     */
    public void actionDown() {
        mBtnValue = 1;
        mNormal.setImageResource(mImageId[1]);
        mTextView.setTextColor(mTextId[mBtnValue]);
        mWave1.setVisibility(View.VISIBLE);
        mWave2.setVisibility(View.VISIBLE);
        mWave3.setVisibility(View.VISIBLE);
        setPressed(true);
        showWaveAnimation();
    }

    /**
     * Restores the released look with the same steps as actionCancel.
     */
    public void actionUp() {
        mBtnValue = 0;
        mNormal.setImageResource(mImageId[0]);
        mTextView.setTextColor(mTextId[mBtnValue]);
        mWave1.setVisibility(View.INVISIBLE);
        mWave2.setVisibility(View.INVISIBLE);
        mWave3.setVisibility(View.INVISIBLE);
        setPressed(false);
        clearWaveAnimation();
    }

    /**
     * The argument order differs from setShadowLayer, which takes the radius first; this does
     * nothing before inflation.
     */
    public void setRippleButtonTextShadowStyle(float dx, float dy, int color, float radius) {
        if (mTextView != null) {
            mTextView.setShadowLayer(radius, dx, dy, color);
        }
    }

    public void actionCancel() {
        mBtnValue = 0;
        mNormal.setImageResource(mImageId[0]);
        mTextView.setTextColor(mTextId[mBtnValue]);
        mWave1.setVisibility(View.INVISIBLE);
        mWave2.setVisibility(View.INVISIBLE);
        mWave3.setVisibility(View.INVISIBLE);
        setPressed(false);
        clearWaveAnimation();
    }

    /**
     * Scales each wave from 1x to 1.5x about its center while fading alpha from 1 to 0.1, both
     * over 1800 ms and repeating until cleared; true makes both share the set's interpolator.
     */
    private AnimationSet initAnimationSet() {
        AnimationSet mAnimationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3 * OFFSET);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(3 * OFFSET);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        mAnimationSet.addAnimation(scaleAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        return mAnimationSet;
    }


    /**
     * Wave one starts at once, wave two after 600 ms and wave three after 1200 ms.
     */
    public void showWaveAnimation() {
        mWave1.startAnimation(mAnimationSet1);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, 0 + OFFSET);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, 0 + OFFSET * 2);
    }

    /**
     * Stops all three waves and drops the queued starts.
     */
    public void clearWaveAnimation() {
        mWave1.clearAnimation();
        mWave2.clearAnimation();
        mWave3.clearAnimation();
        mHandler.removeMessages(MSG_WAVE2_ANIMATION);
        mHandler.removeMessages(MSG_WAVE3_ANIMATION);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean ret = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                actionDown();
                ret = true;
                break;

            case MotionEvent.ACTION_UP:
                if (mUpGestureEnable){
                    actionCancel();
                }
                ret = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mUpGestureEnable) {
                    actionCancel();
                }
                ret = true;
                break;
            default:
                break;
        }
        // The listener runs after the internal state change, so it sees the button already pressed
        // or released.
        if (mOnTouchLs != null) {
            ret = mOnTouchLs.onTouch(v, event);
        }
        return ret;
    }

    @Override
    public void setOnTouchListener(OnTouchListener ls) {
        mOnTouchLs = ls;
    }

    public void setUpGestureEnable(boolean enable) {
        mUpGestureEnable = enable;
    }

    public void setTabText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isUpGestureEnable() {
        return mUpGestureEnable;
    }

    /**
     * Re-enables release handling and forces the released state.
     */
    public void clearState(){
        mUpGestureEnable = true;
        actionCancel();
    }

    public void setMaxHeight(int maxHeight) {
        // Before layout the label's height is 0, so nothing is subtracted. For example, 120 px
        // with a 30 px label gives a 90 px content area, and a non-positive maxHeight restores
        // WRAP_CONTENT.
        int maxTextHeight = mTextView.getHeight();
        ViewGroup.LayoutParams params = mLayoutContent.getLayoutParams();
        if(null != params){
            if (maxHeight > 0) {
                // 需要减去Text的高度
                params.height = maxHeight - maxTextHeight;
            } else {
                params.height = LayoutParams.WRAP_CONTENT;
            }
        }

        mLayoutContent.requestLayout();
    }

    public void setTabTextMargin(int left, int top, int right, int bottom) {
        if (mTextView != null) {
            // The cast requires the label's parent in the layout to be a LinearLayout; any other
            // parent type throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            mTextView.setLayoutParams(layoutParams);
            mTextView.requestLayout();
        }
    }
}
