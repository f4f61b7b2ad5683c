/*
 * Base for each grading step screen: a subclass reports its outcome through goToNextStep, which
 * forwards the step number, data, hasNext flag and extra text to the hosting context captured in
 * onAttach. The host must implement NextStepListener; otherwise the cast fails, the stack trace is
 * printed and later goToNextStep calls do nothing.
 */
package com.gardenor.daltenix.gradingevaluation.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gardenor.raccoon.common.base.BaseFragment;

/**
 * desc   : 步骤的碎片
 */
public abstract class BaseStepFragment extends BaseFragment {
    private static final String TAG4 = "BaseStepFragment";

    private NextStepListener stepListener;

    public void goToNextStep(int step, String data, final boolean hasNext, String extMsg) {
        if (null != stepListener) {
            stepListener.nextStep(step, data, hasNext, extMsg);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            stepListener = (NextStepListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean needCheckNetwork() {
        return false;
    }

    public interface NextStepListener {
        void nextStep(int step, String data, final boolean isNext, String ext);
    }

}
