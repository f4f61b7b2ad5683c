/*
 * Shows one diligent-award list entry as a card. The card's layout binding is inflated and added
 * as the card's only child in every constructor. bind() picks one of three looks from a numeric
 * state code, passes the activity, state and bean to the top and bottom sub-views, and sets the
 * title from the bean's name. The look helpers only change visibility and background, so whichever
 * look was applied last stays until another one is applied.
 */
package com.gardenor.course.diligentaward.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;

import com.gardenor.course.databinding.ItemDiligentStudentWardCardBinding;

public class ItemDiligentStudentAwardView extends FrameLayout{
    private ItemDiligentStudentWardCardBinding binding;

    public ItemDiligentStudentAwardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentStudentAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentStudentAwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The binding is inflated without a parent, so its root is attached by the addView call
        // that follows; binding must be set before any show method or bind runs.
        binding = ItemDiligentStudentWardCardBinding.inflate(layoutInflater);
        addView(binding.getRoot());
    }

    /**
     * Step look: the title row is hidden only for position 0 and shown for every other position
     * (for example, position 3 shows it), while the line, the colour block and the solid highlight
     * background are turned on.
     */
    private void showStepState(int position) {
        binding.llCardTitle.setVisibility(position == 0 ? View.GONE:View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rlItem.setBackgroundColor(getResources().getColor(R.color.color_FFEE33));
        binding.colorBlock.setVisibility(View.VISIBLE);

    }

    /**
     * Default look undoes the step look: title, line and colour block are hidden, and the white
     * rounded drawable replaces the solid background colour.
     */
    private void showDefaultState() {
        binding.llCardTitle.setVisibility(View.GONE);
        binding.rlItem.setBackgroundResource(R.drawable.rectangle_white_12);
        binding.lineView.setVisibility(View.GONE);
        binding.colorBlock.setVisibility(View.GONE);
    }

    private void showEmptyState() {

    }

    /**
     * State 0, 1 and 2 select the empty, step and default looks; any other value keeps the look
     * from the previous bind. Both sub-views are fed even when bean is null.
     */
    public void bind(Activity activity, int position, int state, DiligentAwardBean bean) {
        if(state == 0) {
            showEmptyState();
        }else if (state == 1) {
            showStepState(position);
        }else if(state == 2) {
            showDefaultState();
        }
        binding.mItemTopView.bindData(activity, state, bean);
        binding.mItemBottomView.setData(bean);
        // Only the title text needs a non-null bean; on null, the title keeps the text from the
        // previous bind.
        if(bean == null) return;
        binding.tvTagerTitle.setText(bean.name);
    }
}
