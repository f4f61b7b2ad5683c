/*
 * Stand-in for FlowLayout (com.zhy:flowlayout-lib, not served by any registry): a FlowLayout of
 * tags from a TagAdapter that the user selects by tapping. A tap selects or deselects the tag
 * (with setMaxSelectCount(1) a new tap moves the single selection; with a larger limit taps past
 * it are ignored; -1, the default, means no limit), then tells the OnTagClickListener and, when
 * the selection changed, the OnSelectListener. The limit may also come from the layout XML
 * attribute max_select.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the library's TagFlowLayout, this stub saves no selected positions with the view's
 * instance state, so a recreated view starts with only the adapter's preset selection.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    mSelectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
            refreshChecked();
        }
        this.mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        this.mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** The selected positions: a copy, which the caller may change freely. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            MarginLayoutParams frameParams;
            if (tagParams instanceof MarginLayoutParams) {
                frameParams = new MarginLayoutParams((MarginLayoutParams) tagParams);
            } else {
                frameParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            frameParams.width = LayoutParams.WRAP_CONTENT;
            frameParams.height = LayoutParams.WRAP_CONTENT;
            int width = tagParams != null ? tagParams.width : LayoutParams.WRAP_CONTENT;
            int height = tagParams != null ? tagParams.height : LayoutParams.WRAP_CONTENT;
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new android.widget.FrameLayout.LayoutParams(width, height));
            addView(frame, frameParams);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                frame.setChecked(true);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                doSelect(frame, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(frame.getTagView(), position, TagFlowLayout.this);
                }
            });
        }
    }

    /**
     * This stub only toggles the frame's checked state. The library also tells the adapter,
     * through its onSelected and unSelected methods, which tag views were selected or deselected.
     */
    private void doSelect(TagView frame, int position) {
        if (frame.isChecked()) {
            frame.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer previous = mSelectedView.iterator().next();
            TagView previousFrame = (TagView) getChildAt(previous);
            if (previousFrame != null) {
                previousFrame.setChecked(false);
            }
            mSelectedView.clear();
            frame.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            frame.setChecked(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(mSelectedView.contains(i));
        }
    }
}
