/*
 * Loads schedule data through CalendarScheduleRepository and republishes each result on the
 * single-shot scheduleData event, with null standing for a failed load, while reportStatus passes
 * a status to the same repository. detachObserver removes a lifecycle owner's observers and drops
 * the event, after which late callbacks return without publishing.
 */
package com.gardenor.international.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.util.SingleLiveEvent;
import com.gardenor.international.repo.CalendarScheduleRepository;

public class CalendarScheduleViewModel extends AbsViewModel {

    private CalendarScheduleRepository repository;
    /**
     * Becomes null after detachObserver and is never recreated, so observers have to be attached
     * before that call and not after it.
     */
    public SingleLiveEvent<CalendarScheduleListBean> scheduleData;

    public CalendarScheduleViewModel() {
        this.repository = new CalendarScheduleRepository();
        scheduleData = new SingleLiveEvent<>();
    }

    /**
     * 获取档期
     */
    public void loadSchedule() {
        repository.fetchCalendarSchedule(new DataCallBack<CalendarScheduleListBean>() {
            @Override
            public void onSuc(CalendarScheduleListBean model) {
                // A response can arrive after detachObserver has cleared the event; this guard
                // stops it from dereferencing null.
                if (scheduleData == null) return;
                scheduleData.setValue(model);
            }

            @Override
            public void onError(String msg) {
                if (scheduleData == null) return;
                // Null is published on error so observers hear back either way and must treat a
                // null model as a failed load.
                scheduleData.setValue(null);
            }
        });
    }

    /**
     * 移除观察者并释放数据
     */
    public void detachObserver(LifecycleOwner lifecycleOwner) {
        if (scheduleData != null) {
            scheduleData.removeObservers(lifecycleOwner);
            scheduleData = null;
        }
    }

    /**
     * 上报状态
     */
    public void reportStatus(int status) {
        repository.setCalendarStatus(status, new DataCallBack<String>() {

            @Override
            public void onSuc(String model) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
