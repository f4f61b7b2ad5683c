/*
 * Shows a star count as a progress bar with a "current/total" label and a star icon. The layout is
 * inflated from a binding and set up from StarProgressView attributes in initAttributes. Each
 * public setter stores the count or maximum in a field and then calls updateProgress, which reads
 * the label text from those fields, so the fields must be assigned first. setProgress also
 * animates: the star icon pulses while showing the animated drawable and gets its static drawable
 * back at the end, and a 500 ms frame sequence runs when the count is above the maximum.
 */
package com.gardenor.baseclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;

import com.gardenor.baseclass.databinding.LayoutStarProgressNewBinding;

public class NewStarProgressView extends LinearLayout {
    private final static int DEFAULT_PROGRESS_WIDTH = ScreenUtils.dipToPx(130f);
    private final static int DEFAULT_PROGRESS_HEIGHT = ScreenUtils.dipToPx(10f);
    public final static int DEFAULT_STAR_SIZE = ScreenUtils.dipToPx(24f);

    /**
     * Built once when the class loads, from the application context, so every instance shares the
     * same 23 frame drawables.
     */
    private final static Drawable[] animationFrames = new Drawable[]{
            loadDrawable(R.drawable.showbyfull_001),
            loadDrawable(R.drawable.showbyfull_002),
            loadDrawable(R.drawable.showbyfull_003),
            loadDrawable(R.drawable.showbyfull_004),
            loadDrawable(R.drawable.showbyfull_005),
            loadDrawable(R.drawable.showbyfull_006),
            loadDrawable(R.drawable.showbyfull_007),
            loadDrawable(R.drawable.showbyfull_008),
            loadDrawable(R.drawable.showbyfull_009),
            loadDrawable(R.drawable.showbyfull_010),
            loadDrawable(R.drawable.showbyfull_011),
            loadDrawable(R.drawable.showbyfull_012),
            loadDrawable(R.drawable.showbyfull_013),
            loadDrawable(R.drawable.showbyfull_014),
            loadDrawable(R.drawable.showbyfull_015),
            loadDrawable(R.drawable.showbyfull_016),
            loadDrawable(R.drawable.showbyfull_017),
            loadDrawable(R.drawable.showbyfull_018),
            loadDrawable(R.drawable.showbyfull_019),
            loadDrawable(R.drawable.showbyfull_020),
            loadDrawable(R.drawable.showbyfull_021),
            loadDrawable(R.drawable.showbyfull_022),
            loadDrawable(R.drawable.showbyfull_023)
    };
    //已完成颜色
    private int progressColor;
    //后台颜色
    private int backgroundColor;
    /**
     * Shown in the star icon for the whole pulse; onAnimationEnd puts startDrawable back.
     */
    private Drawable startAnimDrawable;

    /**
     * Base size in pixels of the square star icon; each pulse scales from this value and returns
     * to it.
     */
    private float startWidth;
    private float startHeight;

    //文字中心baseline，需要y向上移动此距离
    private float textBaseline = 0;

    private LayoutStarProgressNewBinding binding;
    private float scaledStartWidth, scaledStartHeight;
    private int totalStar;
    private float progressWidth;
    private int currentStar;
    private float progressHeight;
    private int textColor;
    private int endTextColor;
    private int overTextColor;
    private Drawable startDrawable;
    /**
     * Fallback label sizes in pixels, used when the max_text_size or min_text_size attributes are
     * absent.
     */
    private float maxTextSize = com.gardenor.basiclib.common.utils.ScreenUtils.spToPxFromApp(18f);
    private float minTextSize = com.gardenor.basiclib.common.utils.ScreenUtils.spToPxFromApp(16f);
    private int savedProgressColor;
    private RectF bounds;
    private float foregroundMargin;

    public NewStarProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NewStarProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private static Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), resId);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable foreground;
    private Drawable currentFrame;


    /**
     * Reads every attribute before recycling the TypedArray, then inflates the layout and applies
     * sizes, so the binding can be used only after this returns. Defaults are progress 0, maximum
     * 100 and the built-in colours.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R.styleable.StarProgressView);
        foregroundMargin = attr.getDimension(R.styleable.StarProgressView_star_foreground_margin, 0f);
        foreground = attr.getDrawable(R.styleable.StarProgressView_star_foreground);

        currentStar = attr.getInt(R.styleable.StarProgressView_star_progress, 0);
        totalStar = attr.getInt(R.styleable.StarProgressView_star_max, 100);
        //progress background
        backgroundColor = attr.getColor(R.styleable.StarProgressView_progress_background, 0xffffedb4);
        //progress drawable
        savedProgressColor = progressColor = attr.getColor(R.styleable.StarProgressView_progress_drawable, 0xffffe83c);
        progressWidth = attr.getDimension(R.styleable.StarProgressView_progress_width, DEFAULT_PROGRESS_WIDTH);
        progressHeight = attr.getDimension(R.styleable.StarProgressView_progress_height, DEFAULT_PROGRESS_HEIGHT);


        startAnimDrawable = attr.getDrawable(R.styleable.StarProgressView_drawable_start_anim);

        //segment anim start drawable width
        startDrawable = attr.getDrawable(R.styleable.StarProgressView_drawable_start);
        startWidth = attr.getDimension(R.styleable.StarProgressView_drawable_start_width, 0);
        startHeight = attr.getDimension(R.styleable.StarProgressView_drawable_start_height, 0);

        // A missing or non-positive width, or a zero height, replaces both values with the
        // drawable's intrinsic size, so a width set in XML without a height is dropped.
        if (startDrawable != null && (startWidth <= 0 || startHeight == 0)) {
            startWidth = startDrawable.getIntrinsicWidth();
            startHeight = startDrawable.getIntrinsicHeight();
        }

        scaledStartWidth = startWidth;
        scaledStartHeight = startHeight;

        endTextColor = attr.getColor(R.styleable.StarProgressView_text_end_color, 0xff8b572a);
        overTextColor = attr.getColor(R.styleable.StarProgressView_text_over_color, 0xffff9600);
        textColor = endTextColor;
        maxTextSize = attr.getDimensionPixelSize(R.styleable.StarProgressView_max_text_size, (int) maxTextSize);
        minTextSize = attr.getDimensionPixelSize(R.styleable.StarProgressView_min_text_size, (int) minTextSize);

        attr.recycle();
        bounds = new RectF();

        paint.setTextSize(minTextSize);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Offset from the vertical centre to the baseline at the minimum text size; for example,
        // ascent -15 and descent 4 give 19 / 2 - 4 = 5.5 pixels.
        textBaseline = (fm.descent - fm.ascent) / 2 - fm.descent;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LayoutStarProgressNewBinding.inflate(inflater);
        addView(binding.getRoot());

        if (foreground != null) {
            setBackground(foreground);
        }

        if (startDrawable != null) {
            binding.ivStar.setImageDrawable(startDrawable);
        }

        // A zero width leaves the icon at the size given in the layout file.
        if (startWidth != 0) {
            setIvStarLayoutParams(startWidth);
        }

        if (minTextSize != 0) {
            binding.tvStar.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }

        if (foregroundMargin != 0) {
            try {
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                // Height becomes the margin plus 30 dp and is applied to this view itself; the try
                // block absorbs a missing layout params object.
                layoutParams.height = (int) (foregroundMargin + ScreenUtils.dipToPx(30f));
                setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * True only while an animation of more than one pulse is running; reset when it ends.
     */
    public boolean repeating;

    private void onScaleUpdate(ValueAnimator va) {
        binding.ivStar.setImageDrawable(startAnimDrawable);
        float value = (float) va.getAnimatedValue();
        // Keeps the icon square at the base size times the animated factor; for example, a 24 px
        // base at the 1.3 peak becomes 31 px after the int cast.
        setIvStarLayoutParams(startWidth * value);
    }

    private void onFrameUpdate(ValueAnimator animation) {
        int i = (int) animation.getAnimatedValue();
        // The animator's last value equals the array length and maps to null here, so the frame is
        // cleared when the sequence finishes; out-of-range values never index the array.
        currentFrame = i >= 0 && i < animationFrames.length ? animationFrames[i] : null;
        invalidate();
    }


    /**
     * Each pulse goes 1.0 → 1.3 → 1.0. scaleTimes 3 gives a repeat count of 2, so three pulses of
     * 550 ms each; scaleTimes 1 gives one 300 ms pulse. Each call starts a new animator without
     * cancelling earlier ones.
     */
    private void animateStar(final int scaleTimes) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.3f, 1.0f);
        repeating = scaleTimes - 1 > 0;
        scaleAnimator.setRepeatCount(scaleTimes - 1);
        scaleAnimator.setDuration(repeating ? 550 : 300);
        scaleAnimator.addUpdateListener(this::onScaleUpdate);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                repeating = false;
                // After all repeats, restores the static drawable and base size, undoing what
                // onScaleUpdate set.
                binding.ivStar.setImageDrawable(startDrawable);
                setIvStarLayoutParams(startWidth);
            }
        });
        scaleAnimator.start();
    }

    private void animateFrames(long duration) {
        ValueAnimator frameAnimator = ValueAnimator.ofInt(0, animationFrames.length);
        frameAnimator.setDuration(duration);
        frameAnimator.addUpdateListener(this::onFrameUpdate);
        frameAnimator.start();
    }

    /**
     * Only a count strictly above the maximum uses the over colour; a count equal to the maximum
     * keeps the end colour. The bar limits its animated progress to its own maximum, while the
     * label shows the raw fields, e.g. "12/10".
     */
    private void updateProgress(int currentStar, int totalStar) {
        if (currentStar > totalStar) {
            binding.tvStar.setTextColor(overTextColor);
        } else {
            binding.tvStar.setTextColor(endTextColor);
        }
        binding.pbStar.setProgress(currentStar, true);
        binding.tvStar.setText(this.currentStar + "/" + this.totalStar);
    }

    /**
     * Sets width and height to the same size, truncated to an int. If the params are not
     * LinearLayout params, the ClassCastException is caught and printed and the icon stays
     * unchanged.
     */
    private void setIvStarLayoutParams(float size) {
        try {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) binding.ivStar.getLayoutParams();
            layoutParams.width = layoutParams.height = (int) (size);
            binding.ivStar.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the icon's offset inside this view into pos[0] and pos[1], not screen coordinates;
     * the caller must pass an array of at least two elements.
     */
    public void getStarLocation(int[] pos) {
        pos[0] = (int) (getPaddingLeft() + foregroundMargin);
        pos[1] = (int) (getPaddingTop() + foregroundMargin);
    }

    public void setCurrentStar(int currentStar) {
        this.currentStar = currentStar;
        updateProgress(currentStar, totalStar);
    }

    public void setProgress(int progress) {
        this.currentStar = progress;
        updateProgress(progress, totalStar);

        // Example: with a maximum of 10, progress 11 runs the frame sequence and three pulses,
        // while progress 10 runs a single pulse.
        boolean over = progress > totalStar;
        if (over) {
            animateFrames(500);
        }

        animateStar(over ? 3 : 1);
    }

    /**
     * The bar's maximum is changed before updateProgress, so the progress is applied against the
     * new limit.
     */
    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
        binding.pbStar.setMax(totalStar);
        updateProgress(currentStar, totalStar);
    }
}
