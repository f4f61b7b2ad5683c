/*
 * Loads the open slots for one teacher id and publishes them in scheduleInfo. The value set last
 * replaces any earlier one, and null marks a failed request.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.repo.TeacherScheduleRepository;

/**
 * A teacher's open slots by day; null when they could not be read.
 */
public class TeacherScheduleViewModel extends AbsViewModel {

    private final TeacherScheduleRepository repo = new TeacherScheduleRepository();

    public MutableLiveData<TeacherScheduleInfoBean> scheduleInfo = new MutableLiveData<>();

    public void loadTeacherSchedule(String teacherId) {
        repo.getTeacherSchedule(teacherId, new DataCallBack<TeacherScheduleInfoBean>() {
            @Override
            public void onSuc(TeacherScheduleInfoBean bean) {
                scheduleInfo.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                // The message is dropped, so observers can tell failure from success only by the
                // null.
                scheduleInfo.setValue(null);
            }
        });
    }
}
