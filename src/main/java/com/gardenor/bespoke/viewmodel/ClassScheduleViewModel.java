package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.FreeUserDateListBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeListBean;
import com.gardenor.bespoke.repo.ReserveRepository;

import app.api.RemindResult;

/**
 * Booking: the times that can be searched, the check of chosen slots, the booking itself, and the
 * trial lesson's dates and class type. Each LiveData gets null when its request failed.
 */
public class ClassScheduleViewModel extends AbsViewModel {

    private final ReserveRepository repo = new ReserveRepository();

    /** Result of a booking through {@link #submitCourseStatus} or {@link #loadCourseStatus}. */
    public MutableLiveData<CourseStateBean> courseStatus = new MutableLiveData<>();
    /** Check of the chosen slots before booking ({@link #loadCourseStatusAlt}). */
    public MutableLiveData<CourseStateBean> courseStatusData = new MutableLiveData<>();
    /** Result of the booking from the preview page ({@link #submitCourseStatusDefault}). */
    public MutableLiveData<CourseStateBean> reserveResultData = new MutableLiveData<>();
    public MutableLiveData<SearchClassTimeListBean> searchClassTimeList = new MutableLiveData<>();
    public MutableLiveData<FreeUserDateListBean> freeDates = new MutableLiveData<>();
    public MutableLiveData<RemindResult> teacherDetail = new MutableLiveData<>();

    public void loadSearchClassTimes() {
        repo.getSearchClassTimes(into(searchClassTimeList));
    }

    public void loadFreeDates() {
        repo.getFreeTrailClassTimes(into(freeDates));
    }

    /** Sets the default class type (teach type) of the user. */
    public void loadTeacherDetail(String teachType) {
        repo.setTeachType(teachType, into(teacherDetail));
    }

    /** Books one slot, "date time", for the trial lesson. */
    public void loadCourseStatus(String teachType, String dateTime) {
        repo.doReserve(teachType, dateTime, into(courseStatus));
    }

    /** Checks the chosen slots of a teacher before they are booked. */
    public void loadCourseStatusAlt(String teacherId, String timeList) {
        repo.confirmReserveBatch(teacherId, timeList, into(courseStatusData));
    }

    public void submitCourseStatus(String teacherId, String reserveList, String teachType, String enableBreak) {
        repo.doReserveBatch(teacherId, reserveList, teachType, enableBreak, into(courseStatus));
    }

    /** Books the slots from the preview page, without breaks between them. */
    public void submitCourseStatusDefault(String teacherId, String reserveList, String teachType) {
        repo.doReserveBatch(teacherId, reserveList, teachType, "n", into(reserveResultData));
    }

    private static <T> DataCallBack<T> into(MutableLiveData<T> target) {
        return new DataCallBack<T>() {
            @Override
            public void onSuc(T value) {
                target.setValue(value);
            }

            @Override
            public void onError(String msg) {
                target.setValue(null);
            }
        };
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}
