/*
 * A View drawn as a pill-shaped track with a white knob. When checked, the track is orange and the
 * knob sits at the right; when not, the track is light grey and the knob at the left. The click
 * handler set in the constructor is the only path that notifies OnCheckedChangeListener; the
 * setters only redraw.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the listener; setChecked and setCheckedAnimated set
 * it from code without telling the listener.
 */
public class OpenCloseSwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(OpenCloseSwitchButton view, boolean checked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public OpenCloseSwitchButton(Context context) {
        this(context, null);
    }

    public OpenCloseSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenCloseSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The toggle is installed as the view's own click listener, so a later setOnClickListener
        // call on this view replaces it.
        super.setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setCheckedAnimated(boolean checked, boolean animated) {
        // Sets the state exactly as setChecked does, without telling the listener.
        setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radius and knob radius derive from half the height. Example: a 60x30 view has a
        // knob centred at x=15 when off or x=45 when on, with radius 13.
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.parseColor("#FA6400") : Color.LTGRAY);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float cx = checked ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }
}
