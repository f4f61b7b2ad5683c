/*
 * Lays out text tags built from TagBean as CustomTagView children of TagGroup, each with a normal
 * or selected state that sets its text colour. Every state flip notifies OnTextChangeListener.
 * selectTag moves a single highlight tracked by selectedIndex, markMatchingTag flips the first tag
 * whose normalized text equals a given word, and clearSelection resets every selected tag. The
 * click listener is attached only inside addTag, so it must be set before tags are added.
 */
package com.gardenor.daltenix.customview.tag;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 页面简介：支持识别选中的 TagGroup
 */

public class CustomTagGroup extends TagGroup {
    private OnTextChangeListener onTextChangeListener;
    /**
     * -1 means no tag is highlighted through selectTag.
     */
    private int selectedIndex = -1 ;
    private OnTagClickListener onTagClickListener;

    public CustomTagGroup(Context context) {
        super(context);
    }

    public CustomTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public class CustomTagView extends AppCompatTextView implements TagView {
        public static final int STATE_NORMAL = 0;
        public static final int STATE_SELECTED = 1;
        private final int normalColor = R.color.common_color_333333;
        private final int selectedColor = R.color.common_color_fa6400;
        private int state = STATE_NORMAL;

        public CustomTagView(Context context, CharSequence text, String style) {
            super(context);
            // A trailing space is appended to every label, so getText returns the text plus a
            // space.
            setText(text + " ");

            Typeface type = Typeface.defaultFromStyle(Typeface.NORMAL);

            // "strong" gives bold, "em" italic and "ib" bold italic; any other value, including
            // the default "normal", stays normal.
            if (TextUtils.equals(style, "strong")) {
                type = Typeface.defaultFromStyle(Typeface.BOLD);
            } else if (TextUtils.equals(style, "em")) {
                type = Typeface.defaultFromStyle(Typeface.ITALIC);
            } else if (TextUtils.equals(style, "ib")) {
                type = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
            }

            setTypeface(type);

            setGravity(Gravity.CENTER);
            setTextColor(ContextCompat.getColor(getContext(), normalColor));
        }

        /**
         * Tags are neither editable nor checkable; selection lives in state instead of the checked
         * flag.
         */
        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public void setChecked(boolean b) {

        }

        @Override
        public boolean isChecked() {
            return false;
        }

        @Override
        public void endEdit() {
        }

        @Override
        public int getState() {
            return state;
        }

        /**
         * Each call flips the state and recolours the text, and the listener fires on both
         * transitions.
         */
        private void toggleState() {
            if (state == STATE_NORMAL) {
                state = STATE_SELECTED;
                setTextColor(ContextCompat.getColor(getContext(), selectedColor));
            } else {
                state = STATE_NORMAL;
                setTextColor(ContextCompat.getColor(getContext(), normalColor));
            }

            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChanged(this);
            }
        }

        @Override
        public void setText(String mText) {
            super.setText(mText);
        }
    }

    /**
     * ViewGroup.getChildAt returns null for an out-of-range index, so an index of -1 does nothing
     * here.
     */
    private void toggleTagAt(int index) {
        CustomTagView tagView = (CustomTagView) getChildAt(index);
        if (tagView != null) {
            tagView.toggleState();
        }
    }

    /**
     * Tags with null or empty text are skipped. The listener reports the state as it is at click
     * time, and the text it passes includes the appended space.
     */
    public void addTag(TagBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.text)) {
            return;
        }
        final CustomTagView tagView = new CustomTagView(getContext(), bean.text,bean.style);
        if (onTagClickListener != null) {
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    onTagClickListener.onTagClick(v, tagView.getState(), ((TextView) v).getText().toString());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        addView(tagView);
    }

    /**
     * Only selected tags are toggled, so the listener fires once per tag that was turned off.
     */
    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            CustomTagView tagView = (CustomTagView) getChildAt(i);
            if (tagView.state == CustomTagView.STATE_SELECTED) {
                tagView.toggleState();
            }
        }
        selectedIndex = -1;
    }

    /**
     * Applies only to tags already added; tags added later keep their default size.
     */
    public void setTextSize2(float mTextSize) {
        for (int i = 0; i < getChildCount(); i++) {
            CustomTagView tagView = (CustomTagView) getChildAt(i);
            tagView.setTextSize(mTextSize);
        }
    }

    // 根据text查找对应的标签
    public CustomTagView findTag(String text) {
        // Returns the first tag whose text equals the argument, or null.
        for (int i = 0; i < getChildCount(); i++) {
            CustomTagView tagView = (CustomTagView) getChildAt(i);
            if (tagView.getText().equals(text)) {
                return tagView;
            }
        }
        return null;
    }

    /**
     * The previous tag is turned off before the new one is turned on; on the first call
     * selectedIndex is -1, so only the new tag toggles.
     */
    public void selectTag(int index) {
        if (selectedIndex == index) {
            return;
        }
        toggleTagAt(selectedIndex);
        // toggle to current node
        toggleTagAt(index);
        selectedIndex = index;
    }

    /**
     * Only the first match is toggled, and selectedIndex is left unchanged. Trimming in
     * normalizeText removes the space appended to labels before comparing.
     */
    public void markMatchingTag(String aiWord) {
        for (int i = 0; i < getChildCount(); i++) {
            CustomTagView tagView = (CustomTagView) getChildAt(i);
            String originalWord = normalizeText(tagView.getText().toString());
            String newAiWord = normalizeText(aiWord);
            boolean isSame = originalWord.equals(newAiWord);
            RaccoonLog.warnTagged("replaceChineseStr:", "isSame = " + isSame + " , originalWord = " + originalWord + " , aiWord = " + newAiWord);
            if (isSame) {
                toggleTagAt(i);
                break;
            }
        }
    }

    /**
     * Maps full-width punctuation to ASCII and drops apostrophes and ellipses, so "你好，世界！ "
     * becomes "你好,世界!". Backticks become apostrophes only after apostrophes have been removed, so
     * they stay in the result.
     */
    public String normalizeText(String text) {
        return text.trim()
                .replace("。", ".")
                .replace("？", "?")
                .replace("！", "!")
                .replace("，", ",")
                .replace("“", "\"")
                .replace("'", "")
                .replace("’", "")
                .replace("；", ";")
                .replace("`", "'")
                .replace("…", "")
                .replace("……","");
    }

    /**
     * Stored here and attached to each tag only when addTag runs.
     */
    @Override
    public void setOnTagClickListener(TagGroup.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChanged(View view);
    }
}
