/*
 * Wraps one numeric EditText limited to six characters and reports each text change to a single
 * listener: reaching six characters calls onComplete, any other length calls onInput. Changes made
 * before a listener is set are not reported.
 */
package com.gardenor.basiclib.view.verificationCodeView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框：输满位数时回调 {@link OnInputListener#onComplete}，否则每次输入回调 onInput
 */
public class VerificationCodeInputView extends LinearLayout {

    public interface OnInputListener {
        /**
         * @param isAutoCheck true：输满位数自动触发
         */
        void onComplete(String content, boolean isAutoCheck);

        void onInput();
    }

    /**
     * Used both by the input length filter and by the completion check, so the two always agree.
     */
    private static final int CODE_LENGTH = 6;

    private final EditText editText;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter cuts pasted or typed text beyond six characters, so the text never exceeds
        // the length checked below.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        // Spacing is in ems, spreading the digits half a character apart.
        editText.setLetterSpacing(0.5f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // Fires each time the length becomes six, including text set from code; deleting a
                // digit afterwards reports onInput.
                if (s.length() == CODE_LENGTH) {
                    listener.onComplete(s.toString(), true);
                } else {
                    listener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /**
     * 获得焦点并弹出键盘
     */
    public void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request the input method may decline; focus is requested
            // first so the keyboard targets this field.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
