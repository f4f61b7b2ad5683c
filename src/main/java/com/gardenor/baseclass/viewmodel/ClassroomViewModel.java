/*
 * Wraps the classroom requests of an AppointRepository and publishes each result through a public
 * LiveData field for the screen to observe. Each load method starts one repository call. Its
 * callback stores the returned bean, or null on failure, with setValue, so the callback must
 * arrive on the main thread. loadCourse1v1Detail and loadStringList also drive the inherited
 * loadState from loading to success or error. enterRoom is the only method with side effects
 * beyond its field: it updates GlobalParams and may post an EventBus event.
 */
package com.gardenor.baseclass.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.CourseSpiritListInfoBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.bean.aiclass.ShangTangTokenBean;
import com.gardenor.baseclass.repo.AppointRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.bean.LoginRoomBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassroomViewModel extends AbsViewModel {

    /**
     * Values for enterRoom's inOutType; only EXIT_TYPE makes enterRoom post an ExpTaskDoneEvent
     * after a successful response.
     */
    public static final String ENTER_TYPE = "ain";
    public static final String EXIT_TYPE = "aout";

    /**
     * Shared by every load method; the view model holds no other request state.
     */
    private AppointRepository classroomRepo = new AppointRepository();

    /**
     * Each field is written only by its matching method, and a null value means that request
     * failed or returned nothing.
     */
    public MutableLiveData<LoginRoomBean> loginRoom = new MutableLiveData<>();
    public MutableLiveData<StarBean> star = new MutableLiveData<>();
    public MutableLiveData<ToastBean> toast = new MutableLiveData<>();
    public MutableLiveData<List<String>> stringList = new MutableLiveData<>();
    public MutableLiveData<Course1v1DetailBean> course1v1Detail = new MutableLiveData<>();
    public MutableLiveData<CourseSpiritListInfoBean> courseSpiritList = new MutableLiveData<>();
    public MutableLiveData<ShangTangTokenBean> shangTangToken = new MutableLiveData<>();

    /**
     * 获取token
     */
    public void loadShangTangToken() {
        classroomRepo.getShangTangToken(new DataCallBack<ShangTangTokenBean>() {
            @Override
            public void onSuc(ShangTangTokenBean data) {
                // On error the value is set to null, so observers get a callback either way and
                // can tell failure by the null.
                shangTangToken.setValue(data);
            }

            @Override
            public void onError(String msg) {
                shangTangToken.setValue(null);
            }
        });
    }

    public void sendToast(String classId, int instructType) {
        // The int instruction type is sent as its decimal string, for example 3 becomes "3", and
        // the ToastBean reply goes to toast.
        classroomRepo.sendStar(classId, String.valueOf(instructType), new DataCallBack<ToastBean>() {
            @Override
            public void onSuc(ToastBean data) {
                toast.setValue(data);
            }

            @Override
            public void onError(String msg) {
                toast.setValue(null);
            }
        });
    }

    public void enterRoom(String classIds, String inOutType, long loginRoomHighestTime) {
        classroomRepo.loginRoom(classIds, inOutType, loginRoomHighestTime, new DataCallBack<LoginRoomBean>() {
            @Override
            public void onSuc(LoginRoomBean data) {
                // Published before the null check, so observers are also told when the response
                // carries no data.
                loginRoom.setValue(data);
                if (data == null) return;
                int[] times = data.closeRoomTimeArr;
                // Only a non-empty array replaces the global retry intervals; a null or empty
                // array keeps the intervals already set.
                if (times != null && times.length > 0) {
                    GlobalParams.RETRY_INTERVALS = times;
                }
                // Compares with TextUtils.equals, which handles a null inOutType; on exit the
                // event carries code 10014 and the response's bizUrl.
                if (TextUtils.equals(inOutType, EXIT_TYPE)) {
                    EventBus.getDefault().post(new ExpTaskDoneEvent(10014, data.bizUrl));
                }
            }

            // Failure leaves loginRoom and the global intervals unchanged, so observers receive
            // nothing for a failed room request.
            @Override
            public void onError(String msg) {

            }
        });
    }

    public void loadCourse1v1Detail(String courseId, int isRetry) {
        // Loading state is set before the request, so a progress state shows until one of the
        // callbacks replaces it.
        loadState.setValue(PageState.LOADING_STATE);
        classroomRepo.getAppoint(courseId, isRetry, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                // State is switched before the data is published, so an observer of
                // course1v1Detail already sees the success state.
                loadState.setValue(PageState.SUCCESS_STATE);
                course1v1Detail.setValue(data);
            }

            @Override
            public void onError(String msg) {
                loadState.setValue(PageState.ERROR_STATE);
                course1v1Detail.setValue(null);
            }
        });
    }

    public void loadStar(String classId, String instructType) {
        classroomRepo.getAppointStar(classId, instructType, new DataCallBack<StarBean>() {
            @Override
            public void onSuc(StarBean data) {
                star.setValue(data);
            }

            @Override
            public void onError(String msg) {
                star.setValue(null);
            }
        });
    }

    public void loadStringList(String classId, int mNum, int instructType) {
        loadState.setValue(PageState.LOADING_STATE);
        // mNum is sent as a string while instructType stays an int, matching the repository's
        // parameter types.
        classroomRepo.getCourseInfo(classId, String.valueOf(mNum), instructType, new DataCallBack<List<String>>() {
            @Override
            public void onSuc(List<String> data) {
                // Same ordering as loadCourse1v1Detail: state first, then the list, which may
                // itself be null or empty.
                loadState.setValue(PageState.SUCCESS_STATE);
                stringList.setValue(data);
            }

            @Override
            public void onError(String msg) {
                loadState.setValue(PageState.ERROR_STATE);
                stringList.setValue(null);
            }
        });
    }

    public void loadCourseSpiritList() {
        classroomRepo.getInstructList(new DataCallBack<CourseSpiritListInfoBean>() {
            @Override
            public void onSuc(CourseSpiritListInfoBean data) {
                // Unlike the detail and list loads, this request leaves loadState untouched.
                courseSpiritList.setValue(data);
            }

            @Override
            public void onError(String msg) {
                courseSpiritList.setValue(null);
            }
        });
    }

}
