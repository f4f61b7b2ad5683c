/*
 * Fetches the data for the trial course threshold notice popup and publishes it through
 * userTryCourseSwitch, tagged with a link supplied by the caller.
 */
package com.gardenor.course.testcourse.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.course.testcourse.bean.UserTryCourseSwitchBean;
import com.gardenor.course.testcourse.repo.TrialCourseRepository;

public class UserTryCourseViewModel extends AbsViewModel {

    private TrialCourseRepository repo = new TrialCourseRepository();
    /**
     * 体验课门槛条件通知弹窗的 数据
     */
    public MutableLiveData<UserTryCourseSwitchBean> userTryCourseSwitch = new MutableLiveData<>();

    public void loadSwitch(String url) {
        repo.getTrialCourseSwitch(new DataCallBack<UserTryCourseSwitchBean>() {
            @Override
            public void onSuc(UserTryCourseSwitchBean bean) {
                // The caller's url overwrites whatever btnUrl the bean arrived with. For example,
                // loadSwitch(u) publishes a bean whose btnUrl is u.
                bean.btnUrl = url;
                userTryCourseSwitch.setValue(bean);
            }

            @Override
            public void onError(String message) {
                // Failure publishes null, so observers must handle a missing value.
                userTryCourseSwitch.setValue(null);
            }
        });
    }
}
