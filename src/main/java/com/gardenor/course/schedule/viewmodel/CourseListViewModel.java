/*
 * Fetches one page of the course list through the repository and publishes it on
 * courseListLiveData, where observers receive the bean on success and null on failure.
 */
package com.gardenor.course.schedule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.repo.LessonListRepository;

/**
 * ViewModel:课程列表页面
 */
public class CourseListViewModel extends AbsViewModel {
    public MutableLiveData<CourseListBean> courseListLiveData = new MutableLiveData<>();
    private LessonListRepository repository = new LessonListRepository();

    public void loadCourseList(int currentPage) {
        // setValue needs the main thread, so the repository must deliver this callback there; each
        // call replaces the value observers last saw.
        repository.getLessonList(currentPage, new DataCallBack<CourseListBean>() {
            @Override
            public void onSuc(CourseListBean data) {
                courseListLiveData.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                courseListLiveData.setValue(null);
            }
        });
    }
}
