/*
 * Fills a tips panel from a DetectionResults.FailureResult: the title comes from the result's key,
 * and each tip becomes a new ItemTipsView in llTips. setData clears llTips first, so a repeated
 * call replaces the rows instead of appending. The result flag passed to showResult depends on the
 * id: it is true on the first row when id is 3 and on the last row when id is 1.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.devicedetection.DetectionResults;

import com.gardenor.coursedetail.databinding.ErrorTipsBinding;

/**
 * Shows a title and one ItemTipsView row per tip for a DetectionResults.FailureResult.
 */
@NBSInstrumented
public class DetectionErrorTipsView extends FrameLayout implements View.OnClickListener{
    private ErrorTipsBinding binding;

    public DetectionErrorTipsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DetectionErrorTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetectionErrorTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        binding = ErrorTipsBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }
    public void setData(DetectionResults.FailureResult tipInfo) {
        binding.llTips.removeAllViews();
        binding.tvTipTitle.setText(ResourceUtil.getLocalizedString(tipInfo.key));
        int size = tipInfo.tips.size();
        for (int i = 0;i<size;i++) {
            ItemTipsView tipsView = new ItemTipsView(getContext());
            boolean result = false;
            // With a single tip, index 0 is also the last index, and the first branch wins, so id
            // 1 gives false. With three tips, id 1 flags only the third row and id 3 only the
            // first.
            if(i==0){
                result = tipInfo.id == 3;
            }else if(i == size - 1){
                result = tipInfo.id == 1;
            }
            tipsView.showResult(tipInfo.id,tipInfo.tips.get(i),result);
            binding.llTips.addView(tipsView);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        v.getId();
        NBSActionInstrumentation.onClickEventExit();
    }
}
