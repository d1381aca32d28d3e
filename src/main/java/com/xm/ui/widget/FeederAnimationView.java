/*
 * Flies a staggered series of icons along a quadratic Bezier curve from the center of one view to
 * the center of another, adding a new ImageView child for each icon and removing it when its
 * flight ends. setAnimationPositionAndResource must run first: it builds the icons at once, then
 * waits for layout to record both centers in window coordinates, from which bzPoint derives one
 * shared control point. animate then schedules start for each icon 80 ms apart. start pairs the
 * path animation with a grow-and-spin animation. The listener gets onAnimatorStart from the first
 * icon and onAnimatorEnd when the last icon finishes, and isPlaying blocks another run until then.
 */
package com.xm.ui.widget;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xm.uilibrary.R;

import java.util.List;

/**
 * 饲喂动画
 * 通过新建子view来实现动画
 * 使用注意：Activity的viewGroup为FrameLayout,使用的时候可以只在根目录添加
 */
public class FeederAnimationView extends FrameLayout {

    /**
     * Icon i begins i * 80 ms after animate is called, so five icons start at 0, 80, 160, 240 and
     * 320 ms.
     */
    private static final long ANIMATION_DELAY = 80; // 每个子view播放动画延迟。单位ms
    private static final int DEFAULT_DURATION = 1500; // 默认整个动画时长
    private static final int DEFAULT_SCALE_DURATION = 300; // 子view缩放时长
    /**
     * Used as a pixel size when the iconSize attribute is absent, so it is not scaled by screen
     * density.
     */
    private static final int DEFAULT_ICON_SIZE = 100; // 子view尺寸

    /**
     * One view per drawable resource, in list order; the array index is the pos that picks the
     * spin pattern and marks the last icon.
     */
    private ImageView[] imageViews;

    /**
     * Centers of the source and end views in window coordinates, each set once by a layout
     * listener; animate throws while either is null.
     */
    PointF startPoint;
    PointF endPoint;
    // 计算后的贝塞尔控制点位置
    PointF bezierPoint;

    int duration; //整个动画总时长
    int imageSize; // 子view大小

    /**
     * Window Y of the activity's content view. It is subtracted from curve points so window
     * coordinates map onto this view when the view sits at the top of the content area, and it
     * stays 0 if the context is not an Activity.
     */
    int topPix = 0; // activity布局中viewGroup的顶点

    public interface FeederAnimationListener {
        void onAnimatorStart();
        void onAnimatorEnd();
    }

    int scaleDuration; // 子view放大缩小时长

    /**
     * Set by animate and cleared only when the icon with the last index ends, so calls to animate
     * in between are ignored.
     */
    boolean isPlaying = false; //正在播放

    /**
     * 初始化参数
     */
    public FeederAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeederAnimationView(Context context) {
        this(context, null);
    }

    public FeederAnimationView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public FeederAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads duration, iconSize and scaleDuration from XML attributes and the given styles,
        // falling back to the constants above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeederAnimationView, defStyleAttr, defStyleRes);
        duration = typedArray.getInt(R.styleable.FeederAnimationView_duration, DEFAULT_DURATION);
        imageSize = typedArray.getDimensionPixelSize(R.styleable.FeederAnimationView_iconSize, DEFAULT_ICON_SIZE);
        scaleDuration = typedArray.getInt(R.styleable.FeederAnimationView_scaleDuration, DEFAULT_SCALE_DURATION);
        typedArray.recycle();
    }

    /**
     * 初始化饲喂动画
     * @param views 子view资源
     */
    private void initView(@NonNull List<Integer> views) {
        // The content view's window position is read in a posted runnable, so it is taken on a
        // later turn of the message loop rather than during setup.
        if (getContext() instanceof Activity) {
            View decorView = ((Activity) getContext()).findViewById(android.R.id.content);
            post(() -> {
                int[] location = new int[2];
                decorView.getLocationInWindow(location);
                topPix = location[1];
            });
        }
        // Replaces any earlier icons, with one slot per resource id.
        imageViews = new ImageView[views.size()];
        Drawable[] drawables = new Drawable[views.size()];
        for (int i = 0; i < views.size(); i++) {
            drawables[i] = ContextCompat.getDrawable(getContext(), views.get(i));
        }
        addImages(drawables);
    }

    /**
     * 新生成ImageView
     * @param icons 指定子view
     */
    private void addImages(@NonNull Drawable[] icons) {
        for (int i = 0; i < icons.length; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize);
            params.gravity = Gravity.END;
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(icons[i]);
            imageView.setLayoutParams(params);
            imageViews[i] = imageView;
        }
    }

    /** 计算贝塞尔曲线拐点
     *
     * 通过调整方法中x,y相对直接连接起始点-终点形成直线的偏移值，达到调整曲线弧度
     *
     * 例如当相对原有终点的y位置有偏移，这个偏移值（x、y绝对差），
     * 决定了开始后第一个图标的飞入飞出弧度。当y的偏移许特别大，那么第一个图标
     * 飞入飞出就像抛硬币一样。这也决定了整个动画的弧度
     * */
    private void bzPoint() {
        // Waits until both centers are known, then computes the control point once; later calls
        // keep the first result.
        if (startPoint == null || endPoint == null || bezierPoint != null) {
            return;
        }
        bezierPoint = new PointF();
        // The control point is the midpoint of start and end shifted 200 px left and 200 px up.
        // For example, start (800, 1600) and end (200, 400) give midpoint (500, 1000) and control
        // point (300, 800); a larger shift bends the arc further.
        bezierPoint.set((startPoint.x - endPoint.x) / 2 + endPoint.x - 200, (endPoint.y - startPoint.y) / 2 + startPoint.y -200);
    }

    /**
     * 初始化子view播放状态
     * @param imageView 子view
     * @param pos 第pos播放第pos个
     * @return 变换动画集合
     */
    @SuppressLint("ObjectAnimatorBinding")
    private AnimatorSet getInitAnimationSet(ImageView imageView, int pos) {
        // x,y轴缩放比例，逐渐放大
        ObjectAnimator initAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.4f, 0.8f, 1f);
        ObjectAnimator initAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.4f, 0.8f, 1f);
        initAnimatorX.setDuration(scaleDuration);
        initAnimatorY.setDuration(scaleDuration);

        // 为实现漩涡效果
        ObjectAnimator rotationYAnimator = null;
        // Rotation keyframes are evenly spaced over the animator's duration. With the default 1500
        // ms, an odd icon's nine values sit 162.5 ms apart over 1300 ms and an even icon's seven
        // values sit 250 ms apart over 1500 ms, so alternate icons wobble at different rates
        // before all end turned -90 degrees.
        if (pos % 2 == 1) {
            rotationYAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 0f, 0f, -45f, 0f, -45f, 0f, -45f, -90f);
        } else {
            rotationYAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 0f, 0f, -45f, 0f, -45f, -90f);
        }
        // 当pos为奇数时动画总时长比pos为偶数时动画总时长小200ms
        rotationYAnimator.setDuration(pos % 2 == 1 ? duration - 200 : duration);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(initAnimatorX, initAnimatorY, rotationYAnimator);
        return set;
    }

    /**
     * 子view播放状态
     */
    private AnimatorSet getRunAnimatorSet(ImageView imageView) {
        AnimatorSet mAinmatorSet = new AnimatorSet();
        // Each frame the evaluator maps the eased fraction to a point on the curve from startPoint
        // through bezierPoint to endPoint; this PathInterpolator starts with a slope of 2 and ends
        // with a slope of 0, so icons move fast early and slow near the end.
        ValueAnimator parabola = ValueAnimator.ofObject(new BezierEvaluator(bezierPoint), startPoint, endPoint);
        parabola.setInterpolator(new PathInterpolator(0.1f, 0.2f, 0.5f, 1));
        parabola.addUpdateListener(animation -> {
            PointF pointF = (PointF) animation.getAnimatedValue();
            // 使子view中心位于曲线上，需要减去子view大小的一半
            imageView.setX(pointF.x - imageSize / 2f);
            // Y also subtracts topPix to turn the window coordinate into this view's coordinate.
            imageView.setY(pointF.y - imageSize / 2f - topPix);
        });
        mAinmatorSet.play(parabola);
        mAinmatorSet.setDuration(duration);
        return mAinmatorSet;
    }


    /**
     * 开始播放动画
     * @param imageView 进行变换的子view
     * @param pos 第pos个子view
     */
    private void start(ImageView imageView, int pos, FeederAnimationListener animatorListener) {
        // Centers the icon on the start point before it is added, so its first frame is drawn
        // there.
        imageView.setX(startPoint.x - imageSize / 2f);
        imageView.setY(startPoint.y - imageSize / 2f);
        addView(imageView);
        // 将初始化状态变换动画，与贝塞尔曲线动画一起播放
        AnimatorSet animatorSet = new AnimatorSet();
        // Path, scale and spin run together. When scaleDuration is no longer than duration, each
        // combined set lasts duration, so the icon scheduled last also ends last.
        animatorSet.playTogether(getRunAnimatorSet(imageView), getInitAnimationSet(imageView, pos));
        animatorSet.setTarget(imageView);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 动画开始回调
                if (pos == 0 && animatorListener != null) {
                    animatorListener.onAnimatorStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后移除子view
                removeView(imageView);
                // 如果pos为最后一个值，结束后完成事件回调
                if (pos == imageViews.length - 1) {
                    // Only the icon with the last index clears isPlaying and reports the end,
                    // which lets animate run again.
                    isPlaying = false;
                    if (animatorListener != null) {
                        animatorListener.onAnimatorEnd();
                    }
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Quadratic Bezier evaluator whose control point is fixed at construction, with start and end
     * taken from the animator's values.
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {

        private final PointF point1;

        public BezierEvaluator(PointF point1) {
            this.point1 = point1;
        }

        @Override
        public PointF evaluate(float fraction, PointF point0, PointF point2) {
            PointF pointF = new PointF();
            // Computes B(t) = (1-t)^2 * P0 + 2t(1-t) * P1 + t^2 * P2. At t = 0.5 the weights are
            // 0.25, 0.5 and 0.25, so x values 800, 300 and 200 give x = 400. A new PointF is
            // returned on each call.
            pointF.x = point0.x * (1 - fraction) * (1 - fraction) + 2 * point1.x * fraction * (1 - fraction) + point2.x * fraction * fraction;
            pointF.y = point0.y * (1 - fraction) * (1 - fraction) + 2 * point1.y * fraction * (1 - fraction) + point2.y * fraction * fraction;
            return pointF;
        }
    }

    /**
     * 设置子view位置，和资源
     * @param sourceV 子view开始位置
     * @param endV 子view结束位置
     * @param imageIds 动画图标资源
     */
    public void setAnimationPositionAndResource(View sourceV, View endV,
                                                @NonNull @DrawableRes List<Integer> imageIds) {
        // The center is read once the source view has been laid out, and the listener then removes
        // itself so later layouts do not move the start point.
        sourceV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                // 获取view的左上点在窗口上的位置
                sourceV.getLocationInWindow(location);
                // 获取到在窗口中的x/y坐标
                int startX = location[0];
                int startY = location[1];
                // 因为是从中间开始播放，所以要加上view的一半距离
                startPoint = new PointF(startX + sourceV.getWidth() / 2f, startY + sourceV.getHeight() / 2f);
                // 重新修正贝塞尔点位置
                bzPoint();
                sourceV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        endV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                // 获取view的左上点在窗口上的位置
                endV.getLocationInWindow(location);
                // 获取到在窗口中的x/y坐标
                int startX = location[0];
                int startY = location[1];
                // 因为是从中间开始播放，所以要加上view的一半距离
                endPoint = new PointF(startX + endV.getWidth() / 2f, startY + endV.getHeight() / 2f);
                // 重新修正贝塞尔点位置
                bzPoint();
                endV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Icons are built immediately, while both centers arrive only after layout, so animate
        // must not be called before both listeners have run.
        initView(imageIds);
    }

    /**
     * 开始播放动画
     * @param animatorListener 动画监听器
     */
    public void animate(FeederAnimationListener animatorListener) {
        // Throws when setup has not run or layout has not yet supplied both centers.
        if (startPoint == null || endPoint == null || imageViews == null) {
            throw new RuntimeException("call setAnimationPosition after setContentView or initView...");
        }
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        for (int i = 0; i < imageViews.length; i++) {
            final int pos = i;
            // pos is copied into a final local so each posted runnable keeps its own index and
            // delay.
            postDelayed(() -> start(imageViews[pos], pos, animatorListener), i * ANIMATION_DELAY);
        }
    }
}
