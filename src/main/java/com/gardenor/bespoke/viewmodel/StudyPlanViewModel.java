/*
 * Requests the student's study plan on each loadStudyPlan call and puts the answer into studyPlan.
 * A failure is published as null, so an observer needs a null check before it reads the bean.
 * onCleared asks the repository to cancel whatever is still pending.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.repo.StudyPlanRepository;

/**
 * The student's study plan on the booking tab; null when it could not be read.
 */
public class StudyPlanViewModel extends AbsViewModel {

    private final StudyPlanRepository repo = new StudyPlanRepository();

    public MutableLiveData<StudyPlanBean> studyPlan = new MutableLiveData<>();

    public void loadStudyPlan() {
        repo.getStudyPlan(new DataCallBack<StudyPlanBean>() {
            @Override
            public void onSuc(StudyPlanBean bean) {
                studyPlan.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                // Setting null still notifies observers, so a failed load is reported rather than
                // skipped.
                studyPlan.setValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}
