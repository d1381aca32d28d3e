/*
 * Draws an image view whose picture is clipped to a rounded rectangle, with optional centered text
 * on top. On the first draw, or after the cache is dropped, the drawable is scaled to cover the
 * view and drawn into an off-screen bitmap. That bitmap is then masked with a black rounded
 * rectangle using DST_IN. The result is held through a weak reference and redrawn directly while
 * it survives, and invalidate clears both it and the mask so the next draw rebuilds them. Radius,
 * text, text color and size come from XML attributes, and the radius can also be set in code.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.xm.UIUtils;
import com.xm.uilibrary.R;

import java.lang.ref.WeakReference;

/**
 * A ImageView that can display round rect corner of image.
 *
 */
public class XCRoundRectImageView extends ImageView {

    private Paint mPaint;

    private float mRadius;

    /**
     * A weak reference lets the masked image be collected, in which case onDraw rebuilds it.
     */
    private WeakReference<Bitmap> mWeakBitmap;

    /* Creating Xfermode. */
    private Xfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /* It saves image that rounds corner. */
    private Bitmap mMaskBitmap;

    /**
     * The attribute constructor overwrites these. mText becomes null when no text attribute is
     * given, which skips text drawing, and 10 is only the fallback pixel size.
     */
    private String mText = "";
    private int mTextColor = Color.TRANSPARENT;
    private float mTextSize = 10;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reuses the cached masked bitmap while it is still reachable and not recycled.
        Bitmap mMask = mWeakBitmap == null ? null : mWeakBitmap.get();
        if (mMask == null || mMask.isRecycled()) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (drawable != null && getWidth() > 0 && getHeight() > 0) {
                mMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasDrawMask = new Canvas(mMask);
                float wScale = (getWidth() * 1.0f) / intrinsicWidth;
                float hScale = (getHeight() * 1.0f) / intrinsicHeight;
                // Bounds start at 0,0, so the overflow is cropped at the right and bottom. For
                // example, a 200x100 view with a 100x100 image gives scales 2 and 1, so the image
                // is drawn at 200x200 and its lower half is cut off.
                float scale = Math.max(wScale, hScale);
                // scale the drawable so it covers the whole view
                drawable.setBounds(0, 0, (int) (scale * intrinsicWidth), (int) (scale * intrinsicHeight));
                drawable.draw(canvasDrawMask);
                // The mask is rebuilt only when it is missing; invalidate recycles it so a new
                // size or radius takes effect.
                if (mMaskBitmap == null || mMaskBitmap.isRecycled()) {
                    mMaskBitmap = getRoundBitmap();
                }
                mPaint.reset();
                mPaint.setFilterBitmap(false);
                mPaint.setXfermode(this.mXfermode);
                // DST_IN keeps the drawn image only where the mask is opaque, so the pixels
                // outside the rounded corners become transparent.
                canvasDrawMask.drawBitmap(mMaskBitmap, 0, 0, mPaint);
                mPaint.setXfermode(null);
                canvas.drawBitmap(mMask, 0, 0, null);
                mWeakBitmap = new WeakReference<>(mMask);
            } else {
                // A view with zero width or height falls back to plain ImageView drawing, and
                // nothing is cached.
                super.onDraw(canvas);
            }
        } else {
            mPaint.setXfermode(null);
            canvas.drawBitmap(mMask, 0, 0, mPaint);
        }

        if (null != mText) {
            Rect bounds = new Rect(0, 0, getWidth(), getHeight());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);
            float radius = UIUtils.dp2px(getContext(), 8);
            float Padding = UIUtils.dp2px(getContext(), radius);
            paint.setTextSize(mTextSize);

            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(bounds, paint);

            paint.setColor(mTextColor);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

            // Centers the text vertically: top is negative and bottom positive, so a 100 px view
            // with top -20 and bottom 5 gives (100 - 5 + 20) / 2 = 57.
            int baseline = (bounds.bottom + bounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mText, bounds.centerX(), baseline, paint);
        }
    }

    @Override
    public void invalidate() {
        mWeakBitmap = null;
        if (mMaskBitmap != null) {
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
        super.invalidate();
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        TypedArray t = null;
        try {
            t = context.obtainStyledAttributes(attrs, R.styleable.XCRoundRectImageView);
            mText = t.getString(R.styleable.XCRoundRectImageView_xc_text);
            mTextColor = t.getColor(R.styleable.XCRoundRectImageView_xc_textColor, Color.WHITE);
            // The size is read in whole pixels, and the default 10 is treated as pixels.
            mTextSize = t.getDimensionPixelSize(R.styleable.XCRoundRectImageView_xc_textSize, (int) mTextSize);
            // The default radius of 0 gives square corners.
            mRadius = t.getDimension(R.styleable.XCRoundRectImageView_xc_radius, 0);
        } finally {
            if (t != null) {
                t.recycle();
            }
        }
    }

    /**
     * Only stores the text; it appears at the next redraw.
     */
    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * Get bitmap that is round rect corner.
     *
     * @return its width is this.getWidth(), height is this.getHeight()
     */
    private Bitmap getRoundBitmap() {
        // Draws an opaque black rounded rectangle on a transparent bitmap the size of the view,
        // and only its alpha matters to the mask. onDraw calls this only when both sizes are
        // positive.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.BLACK);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // draw round rect.
        canvas.drawRoundRect(rectF, mRadius, mRadius, maskPaint);
        return bitmap;
    }

    float xDown;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * To set the image corner radius.
     *
     * @param radius the corner radius.
     */
    public void setImageRadius(float radius) {
        // invalidate also clears the cached mask, so the next draw uses the new radius.
        mRadius = radius;
        invalidate();
    }
}
