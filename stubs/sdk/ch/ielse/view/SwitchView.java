/*
 * Stand-in for SwitchView (ch.ielse:switchbutton, not served by any registry): an on/off switch
 * drawn as a rounded track with a round thumb. A tap does not move it by itself: it asks the
 * OnStateChangedListener (toggleToOn when off, toggleToOff when on), and the listener moves it
 * with toggleSwitch. Without a listener a tap toggles it. setOpened sets the state silently.
 * The layout attributes isOpened, primaryColor and primaryColorDark are read by name.
 */
package ch.ielse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int OFF_TRACK_COLOR = 0xFFE3E3E3;
    private static final long ANIMATION_MS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int primaryColor = 0xFF53D769;
    private int primaryColorDark = 0xFF3AC652;
    private boolean opened;
    /** 0 = thumb at the off end, 1 = at the on end. */
    private float fraction;
    private ValueAnimator animator;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isOpened".equals(name)) {
                    opened = attrs.getAttributeBooleanValue(i, false);
                } else if ("primaryColor".equals(name)) {
                    primaryColor = readColor(context, attrs, i, primaryColor);
                } else if ("primaryColorDark".equals(name)) {
                    primaryColorDark = readColor(context, attrs, i, primaryColorDark);
                }
            }
        }
        fraction = opened ? 1f : 0f;
        setClickable(true);
    }

    private static int readColor(Context context, AttributeSet attrs, int index, int fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return context.getResources().getColor(res, context.getTheme());
        }
        String value = attrs.getAttributeValue(index);
        try {
            return value != null ? Color.parseColor(value) : fallback;
        } catch (IllegalArgumentException e) {
            return attrs.getAttributeIntValue(index, fallback);
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /** Sets the state at once, without animation and without telling the listener. */
    public void setOpened(boolean isOpened) {
        if (animator != null) {
            animator.cancel();
        }
        opened = isOpened;
        fraction = isOpened ? 1f : 0f;
        invalidate();
    }

    /** Moves the switch to this state with a short slide; the listener is not told. */
    public void toggleSwitch(boolean isOpened) {
        if (opened == isOpened && animator == null) {
            return;
        }
        opened = isOpened;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, isOpened ? 1f : 0f);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right <= left || height <= 0) {
            return;
        }
        float radius = height / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_TRACK_COLOR, isEnabled() ? primaryColor : primaryColorDark, fraction));
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        float startX = left + radius;
        float endX = right - radius;
        float cx = startX + (endX - startX) * fraction;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(blend(0x33000000, primaryColorDark, fraction));
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}
