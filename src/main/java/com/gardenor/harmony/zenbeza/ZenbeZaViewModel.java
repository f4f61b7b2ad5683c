/*
 * Loads course packages and the timetable through its own ZenbeZaRepository and publishes each
 * result on a separate LiveData. Each load sends the current value of the matching public page
 * counter. Neither the counters nor the item lists are changed here. Results go out with setValue,
 * which LiveData allows only on the main thread, so the repository callbacks must arrive there.
 */
package com.gardenor.harmony.zenbeza;

import androidx.lifecycle.MutableLiveData;

import zenbeza.bean.CourseItem;
import zenbeza.bean.CourseListResponse;
import zenbeza.bean.CourseSeries;
import zenbeza.bean.CourseSeriesResponse;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ZenbeZaViewModel extends AbsViewModel {

    private ZenbeZaRepository repository;

    public MutableLiveData<CourseSeriesResponse> packageLiveData = new MutableLiveData<>();
    public MutableLiveData<CourseListResponse> timetableLiveData = new MutableLiveData<>();

    /**
     * Both counters start at 1 and are sent unchanged as the page_no parameter.
     */
    public int packagePage = 1;
    public int timetablePage = 1;

    /**
     * Public lists for callers to hold loaded items.
     */
    public List<CourseSeries> lessonItems = new ArrayList<>();
    public List<CourseItem> planItems = new ArrayList<>();

    public ZenbeZaViewModel() {
        repository = new ZenbeZaRepository();
    }

    public void loadTimetable(String course_code) {
        repository.queryTimetable(timetablePage, course_code, new DataCallBack<CourseListResponse>() {
            @Override
            public void onSuc(CourseListResponse response) {
                timetableLiveData.setValue(response);
            }

            // A timetable failure passes null on, so observers must handle a null response.
            @Override
            public void onError(String msg) {
                timetableLiveData.setValue(null);
            }
        });
    }

    public void loadPackages() {
        repository.queryPackages(packagePage, new DataCallBack<CourseSeriesResponse>() {
            @Override
            public void onSuc(CourseSeriesResponse response) {
                packageLiveData.setValue(response);
            }

            // Like the timetable, a package failure passes null on, so observers must handle a
            // null response.
            @Override
            public void onError(String msg) {
                packageLiveData.setValue(null);
            }
        });
    }
}
