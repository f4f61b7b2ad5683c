/*
 * Draws a star counter: an optional framing drawable, a start icon, and a rounded bar filled by
 * current/total. A star-burst animation plays over the bar's right end, and the count is drawn as
 * text after the bar. setProgress drives three animators over shared fields: one steps currentStar
 * toward the target, one pulses the icon's scale, and one plays the 23 burst frames when the
 * target exceeds the total. Updates only change fields and invalidate, and onDraw reads them. Past
 * the total, the text and bar switch to over colors and the count is drawn larger, and layout is
 * requested when the text width may change.
 */
package com.gardenor.baseclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.FontManager;

import java.util.Locale;

public class StarProgressView extends View {
    /**
     * Default bar size and the gap between icon, bar and text, converted once from dp.
     */
    private static final int PROGRESS_WIDTH = ScreenUtils.dipToPx(130.0F);
    private static final int PROGRESS_HEIGHT = ScreenUtils.dipToPx(10.0F);
    private static final float TEXT_GAP = ScreenUtils.dipToPx(12.0F);
    /**
     * Burst animation frames, indexed 0 to 22 by onFrameUpdate.
     */
    private static final Drawable[] STAR_FRAMES;

    static {
        // Loaded once, when the class initializes, through the application context from
        // AppDeviceInfo. All instances therefore share the same Drawable objects, and bounds set
        // in onDraw apply to all of them.
        STAR_FRAMES = new Drawable[23];
        STAR_FRAMES[0] = loadFrame(R.drawable.showbyfull_001);
        STAR_FRAMES[1] = loadFrame(R.drawable.showbyfull_002);
        STAR_FRAMES[2] = loadFrame(R.drawable.showbyfull_003);
        STAR_FRAMES[3] = loadFrame(R.drawable.showbyfull_004);
        STAR_FRAMES[4] = loadFrame(R.drawable.showbyfull_005);
        STAR_FRAMES[5] = loadFrame(R.drawable.showbyfull_006);
        STAR_FRAMES[6] = loadFrame(R.drawable.showbyfull_007);
        STAR_FRAMES[7] = loadFrame(R.drawable.showbyfull_008);
        STAR_FRAMES[8] = loadFrame(R.drawable.showbyfull_009);
        STAR_FRAMES[9] = loadFrame(R.drawable.showbyfull_010);
        STAR_FRAMES[10] = loadFrame(R.drawable.showbyfull_011);
        STAR_FRAMES[11] = loadFrame(R.drawable.showbyfull_012);
        STAR_FRAMES[12] = loadFrame(R.drawable.showbyfull_013);
        STAR_FRAMES[13] = loadFrame(R.drawable.showbyfull_014);
        STAR_FRAMES[14] = loadFrame(R.drawable.showbyfull_015);
        STAR_FRAMES[15] = loadFrame(R.drawable.showbyfull_016);
        STAR_FRAMES[16] = loadFrame(R.drawable.showbyfull_017);
        STAR_FRAMES[17] = loadFrame(R.drawable.showbyfull_018);
        STAR_FRAMES[18] = loadFrame(R.drawable.showbyfull_019);
        STAR_FRAMES[19] = loadFrame(R.drawable.showbyfull_020);
        STAR_FRAMES[20] = loadFrame(R.drawable.showbyfull_021);
        STAR_FRAMES[21] = loadFrame(R.drawable.showbyfull_022);
        STAR_FRAMES[22] = loadFrame(R.drawable.showbyfull_023);
    }

    private final Paint paint;
    private float progressWidth;  // 进度条长度
    private float progressHeight; // 进度条高度
    private int backgroundColor;  // 进度条背景
    private int progressColor;    // 进度条颜色
    private int progressDrawableColor; // 起始颜色

    private Drawable foregroundDrawable; // 包含的图标背景
    private float foregroundMargin; // 图标背景额外间距

    private Drawable startDrawable; // 起始图标
    private Drawable startAnimDrawable; // 动画期间的起始图标
    private float startWidth;
    private float startHeight;
    private float scaledStartWidth;
    private float scaledStartHeight;

    private int textColor;
    /**
     * overColor replaces textColor while the count exceeds the total. endColor keeps the
     * configured text color so it can be restored.
     */
    private int overColor;
    private int endColor;
    /**
     * Offset from the bar's vertical center to the text baseline, computed in readAttributes.
     */
    private float textBaseline = 0;
    private float maxTextSize = ScreenUtils.spToPxFromApp(18.0F);
    private float minTextSize = ScreenUtils.spToPxFromApp(16.0F);

    private int currentStar;
    private int totalStar;

    private Drawable currentFrame;
    private final float barRadius = ScreenUtils.dipToPx(5.0F);

    private RectF progressRect;
    /**
     * True only during a multi-pulse icon animation; it makes onDraw use startAnimDrawable.
     */
    private boolean animating = false;

    public StarProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        readAttributes(context, attrs);
    }

    public StarProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        readAttributes(context, attrs);
    }

    private static Drawable loadFrame(int id) {
        return ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), id);
    }

    /**
     * Reads XML attributes, falling back to defaults. onMeasure and onDraw use these sizes
     * directly, so this must run in every constructor.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarProgressView);
        this.foregroundMargin = ta.getDimension(R.styleable.StarProgressView_star_foreground_margin, 0);
        this.foregroundDrawable = ta.getDrawable(R.styleable.StarProgressView_star_foreground);
        this.currentStar = ta.getInt(R.styleable.StarProgressView_star_progress, 0);
        this.totalStar = ta.getInt(R.styleable.StarProgressView_star_max, 100);
        this.backgroundColor = ta.getColor(R.styleable.StarProgressView_progress_background, 0xffffedb4);
        this.progressColor = this.progressDrawableColor = ta.getColor(
                R.styleable.StarProgressView_progress_drawable,
                0xffffe83c);
        this.progressWidth = ta.getDimension(R.styleable.StarProgressView_progress_width, PROGRESS_WIDTH);
        this.progressHeight = ta.getDimension(R.styleable.StarProgressView_progress_height, PROGRESS_HEIGHT);
        this.startAnimDrawable = ta.getDrawable(R.styleable.StarProgressView_drawable_start_anim);
        this.startDrawable = ta.getDrawable(R.styleable.StarProgressView_drawable_start);
        this.startWidth = ta.getDimension(R.styleable.StarProgressView_drawable_start_width, 0);
        this.startHeight = ta.getDimension(R.styleable.StarProgressView_drawable_start_height, 0);
        // Unless both a positive width and a nonzero height are given, the icon's intrinsic size
        // is used for both.
        if (this.startDrawable != null && (startWidth <= 0 || startHeight == 0)) {
            this.startWidth = startDrawable.getIntrinsicWidth();
            this.startHeight = startDrawable.getIntrinsicHeight();
        }
        // The scaled size starts at the base size and is changed only by the pulse animation.
        this.scaledStartWidth = this.startWidth;
        this.scaledStartHeight = this.startHeight;
        this.textColor = ta.getColor(R.styleable.StarProgressView_text_end_color, 0xff8b572a);
        this.overColor = ta.getColor(R.styleable.StarProgressView_text_over_color, 0xffff9600);
        this.endColor = this.textColor;
        this.maxTextSize = ta.getDimensionPixelSize(R.styleable.StarProgressView_max_text_size, (int) maxTextSize);
        this.minTextSize = ta.getDimensionPixelSize(R.styleable.StarProgressView_min_text_size, (int) minTextSize);
        ta.recycle();
        this.progressRect = new RectF();
        // Metrics are taken at the minimum size. With ascent -30 and descent 8 the offset is 38/2
        // - 8 = 11, so a baseline at center + 11 centers the text box on the bar. The larger count
        // text reuses the same offset.
        this.paint.setTextSize(minTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        textBaseline = (fm.descent - fm.ascent) / 2 - fm.descent;
    }

    /**
     * Scales the start icon by the animated factor; onDraw keeps it centered within its unscaled
     * box.
     */
    private void onScaleUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        this.scaledStartWidth = this.startWidth * value;
        this.scaledStartHeight = this.startHeight * value;
        invalidate();
    }

    private void onFrameUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        Drawable frame;
        // The int animator ends at 23, one past the last index, so the final update clears the
        // frame and the burst disappears.
        if (value >= 0 && value < STAR_FRAMES.length) {
            frame = STAR_FRAMES[value];
        } else {
            frame = null;
        }
        this.currentFrame = frame;
        invalidate();
    }

    private void onStarUpdate(ValueAnimator animation) {
        int newStar = (int) animation.getAnimatedValue();
        // Layout is requested only when the tens digit changes, for example 9 to 10 or 19 to 20,
        // since onMeasure's text width depends on the count's digits. A step from 12 to 15 only
        // redraws.
        boolean size = this.currentStar / 10 != newStar / 10;
        updateColors(newStar, totalStar, size);
        this.currentStar = newStar;
    }

    private void playStarAnim(int frames) {
        // Grows to 1.3 times and back. With frames 3 it repeats twice more, giving three 550 ms
        // pulses with the animation icon. With frames 1 it plays one 300 ms pulse with the normal
        // icon.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        this.animating = frames > 1;
        animator.setRepeatCount(frames - 1);
        animator.setDuration(this.animating ? 550 : 300);
        animator.addUpdateListener(this::onScaleUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared at the end so onDraw returns to startDrawable.
                animating = false;
            }
        });
        animator.start();
    }

    private void updateColors(int newStar, int totalStar, boolean layout) {
        // A count strictly above the total switches to the over colors; equal to the total keeps
        // the normal ones.
        if (newStar > totalStar) {
            this.textColor = this.overColor;
            this.progressColor = 0xffff9c29;
        } else {
            this.textColor = this.endColor;
            this.progressColor = this.progressDrawableColor;
        }
        if (layout) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * Steps the frame index from 0 to 23 over duration milliseconds; onFrameUpdate handles the
     * final value.
     */
    private void playFrames(long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 23);
        animator.setDuration(duration);
        animator.addUpdateListener(this::onFrameUpdate);
        animator.start();
    }

    /**
     * Starts from the current count, so a call made mid-animation continues from the value last
     * shown.
     */
    private void animateToStar(int newStar, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(this.currentStar, newStar);
        animator.setDuration(duration);
        animator.addUpdateListener(this::onStarUpdate);
        animator.start();
    }

    /**
     * Writes the top-left corner of the foreground bounds into point[0] and point[1]; the array
     * needs at least two slots.
     */
    public void getForegroundLocation(int[] point) {
        point[0] = (int) (getPaddingLeft() + foregroundMargin);
        point[1] = (int) (getPaddingTop() + foregroundMargin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        // Draw foreground
        if (this.foregroundDrawable != null) {
            this.foregroundDrawable.setBounds(
                    (int) (left + foregroundMargin),
                    (int) (top + foregroundMargin),
                    (int) (viewWidth - right - foregroundMargin),
                    (int) (viewHeight - bottom - foregroundMargin));
            this.foregroundDrawable.draw(canvas);
        }
        // Draw start drawable
        int startLeft = (int) ((startWidth - scaledStartWidth) / 2f + foregroundMargin) + left;
        // These offsets keep the scaled icon centered on its base box. A base width of 40 scaled
        // by 1.3 gives 52, so left shifts by (40 - 52)/2 = -6 and the icon grows equally on both
        // sides.
        int startTop = (int) ((startHeight - scaledStartHeight) / 2f + foregroundMargin) + top;
        int startRight = (int) (startLeft + scaledStartWidth);
        int startBottom = (int) (startTop + scaledStartHeight);
        // Whichever icon drawable the current state selects must be set in XML, since it is drawn
        // without a null check.
        if (animating) {
            this.startAnimDrawable.setBounds(startLeft, startTop, startRight, startBottom);
            this.startAnimDrawable.draw(canvas);
        } else {
            this.startDrawable.setBounds(startLeft, startTop, startRight, startBottom);
            this.startDrawable.draw(canvas);
        }
        // Draw progress background rect
        float progressLeft = foregroundMargin + left + startWidth + TEXT_GAP;
        // The bar starts after the margin, the padding, the unscaled icon width and one gap, so
        // the pulse never shifts it.
        float progressRight = progressLeft + progressWidth;
        // The bar is centered on the full view height, not on the padded area.
        float progressCenterY = viewHeight * 1.0f / 2;
        float progressTop = progressCenterY - progressHeight / 2;
        float progressBottom = progressCenterY + progressHeight / 2;
        this.progressRect.set(
                progressLeft,
                progressTop,
                progressRight,
                progressBottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(this.progressRect, barRadius, barRadius, paint);
        // Draw progress
        float newRight = progressLeft
                + (Math.min(this.currentStar, this.totalStar) * progressWidth / this.totalStar);
        // Fill width is min(current, total) * width / total: 30 of 100 on a 130 px bar gives 39
        // px. Above the total the bar stays full.
        this.progressRect.set(
                progressLeft,
                progressTop,
                newRight,
                progressBottom);
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, barRadius, barRadius, paint);
        // Draw current frame
        if (this.currentFrame != null) {
            int frameWidth = currentFrame.getIntrinsicWidth();
            // The frame is scaled to the upper half of the view and centered on the bar's right
            // end. A 100x80 frame with center 40 gets scale 0.5 and width 50, so its bounds run 25
            // either side of that end, from top 0 to 40.
            float scale = progressCenterY / currentFrame.getIntrinsicHeight();
            int scaledFrameWidth = (int) (scale * frameWidth);
            this.currentFrame.setBounds(
                    (int) (progressRight - scaledFrameWidth / 2),
                    0,
                    (int) (progressRight + scaledFrameWidth / 2),
                    (int) (progressCenterY));
            this.currentFrame.draw(canvas);
        }
        // Draw text
        paint.setColor(textColor);
        FontManager.INSTANCE.setDefaultTypeface(paint);
        float startText = progressRight + TEXT_GAP;
        float endText = progressCenterY + textBaseline;
        // Above the total, the count is drawn at the large size and '/total' at the small size
        // right after it. Otherwise one string is drawn at the small size, the size every other
        // path leaves on the paint.
        if (this.currentStar > this.totalStar) {
            String left01 = String.valueOf(this.currentStar);
            paint.setTextSize(maxTextSize);
            canvas.drawText(left01, startText, endText, paint);
            startText += paint.measureText(left01);
            paint.setTextSize(minTextSize);
            canvas.drawText("/" + totalStar, startText, endText, paint);
        } else {
            canvas.drawText(String.format(Locale.ENGLISH, "%d/%d", this.currentStar, this.totalStar),
                    startText, endText, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When the parent does not fix the width, the view sums the icon, two gaps, the bar,
        // padding, both margins and the widest text form. That text form is the count at the large
        // size plus '/total' at the small size.
        if (widthMode != MeasureSpec.EXACTLY) {
            float textWidth;
            paint.setTextSize(maxTextSize);
            textWidth = paint.measureText(String.valueOf(this.currentStar));
            paint.setTextSize(minTextSize);
            textWidth += paint.measureText("/" + totalStar);
            widthSize = MeasureSpec.makeMeasureSpec((int) Math.ceil(
                    startWidth + TEXT_GAP + progressWidth + TEXT_GAP + getPaddingLeft() + getPaddingRight() +
                            textWidth + 2 * foregroundMargin), MeasureSpec.EXACTLY);
        }
        // When the parent does not fix the height, the view uses the unscaled icon height plus
        // padding and margins; the 1.3 pulse can draw past it.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.makeMeasureSpec((int) (startHeight + getPaddingTop() +
                    getPaddingBottom() + 2 * foregroundMargin), MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthSize, heightSize);
    }


    /**
     * Jumps without animation and always requests layout.
     */
    public void setCurrentStar(int star) {
        this.currentStar = star;
        updateColors(star, totalStar, true);
    }

    public void setProgress(int newProgress) {
        // Takes 60 ms per star, so going from 5 to 12 takes 420 ms. A target below currentStar
        // gives a negative duration, which ValueAnimator.setDuration rejects with
        // IllegalArgumentException.
        long duration = (newProgress - currentStar) * 60;
        animateToStar(newProgress, duration);
        // Passing the total plays the 500 ms burst and a three-pulse icon animation alongside the
        // count animation.
        if (newProgress > this.totalStar) {
            playFrames(500);
            playStarAnim(3);
        } else {
            playStarAnim(1);
        }
    }

    /**
     * Recolors against the new total and requests layout, because the '/total' text width may
     * change.
     */
    public void setTotalStar(int star) {
        this.totalStar = star;
        updateColors(currentStar, totalStar, true);
    }
}
