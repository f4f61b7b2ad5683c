/*
 * An edit text that swaps between a plain rounded background and an outlined one as it gains and
 * loses focus. In Arabic mode it also moves its text between edges. Unfocused, it rests
 * right-aligned with its hint visible. Focused, it switches to left-aligned with the hint hidden.
 * The hint is stored in a field while focused and restored when focus leaves.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.global.GlobalParams;

public class FocusAwareEditText extends AppCompatEditText {
    /**
     * Both drawables are loaded once in initStyle and reused on every focus change.
     */
    private Drawable normalBackground;
    private Drawable focusBackground;
    /**
     * This holds the hint captured on focus gain in Arabic mode. It stays null until the first
     * focus, so losing focus without gaining it first would set a null hint.
     */
    private CharSequence savedHint;

    public FocusAwareEditText(Context context) {
        super(context);
        initStyle();
    }

    public FocusAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public FocusAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    /**
     * This is called from every constructor after the superclass has applied XML attributes, so
     * the gravity and background set here replace those from the layout.
     */
    private void initStyle() {
        normalBackground = getResources().getDrawable(R.drawable.bg_rectangle_f7f7f7_12dp);
        focusBackground = getResources().getDrawable(R.drawable.bg_rectangle_f7f7f7_12dp_stroke_fde700);
        if (GlobalParams.isArabic()) {
            // 阿语模式，文字在右边
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        setBackground(normalBackground);
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The Arabic check runs on each focus change, so a language change takes effect from the
        // next focus event.
        if (GlobalParams.isArabic()) {
            if (focused) {
                // 阿语模式，文字在左边显示
                // 保存原本的hint
                savedHint = getHint();
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // 隐藏hint文字
                setHint("");
                // 设置背景框为获得焦点时的12dp描边框
                setBackground(focusBackground);
            } else {
                // Text that is only whitespace counts as empty. The view then goes back to right
                // alignment, so the restored hint sits on the right as in initStyle.
                if (TextUtils.isEmpty(getText().toString().trim())) {
                    // 阿语模式，hint文字在右边显示
                    setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // 恢复hint
                setHint(savedHint);
                // 恢复默认的12dp背景框
                setBackground(normalBackground);
            }
        } else {
            // In other languages only the background changes and the left gravity from initStyle
            // is kept.
            if (focused) {
                setBackground(focusBackground);
            } else {
                setBackground(normalBackground);
            }
        }
    }
}
