/*
 * Holds the data for the open-class screens: each public method starts one OpenClassRepository
 * request and posts the result to a matching MutableLiveData that views observe. Only loadDetail()
 * also moves the inherited loadState through loading, success and error. On failure the methods
 * differ: some post null so observers see the failure, while others only show a toast and keep the
 * previous value. Because setValue() is used, the repository callbacks must arrive on the main
 * thread.
 */
package com.gardenor.openclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.baseclass.bean.SchoolBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.openclass.bean.OpenClassListBean;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.gardenor.openclass.repo.OpenClassRepository;

import java.util.Map;

public class OpenClassViewModel extends AbsViewModel {

    /**
     * Every request in this class goes through this one repository instance.
     */
    private OpenClassRepository repository = new OpenClassRepository();

    public MutableLiveData<OpenClassDetailBean> detailResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassFollowBean> followResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassFollowBean> unfollowResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassRecBean> recommendResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassListBean> listResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassFollowBean> collectResult = new MutableLiveData<>();
    public MutableLiveData<SchoolBean.ResourceModel> resourceResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassTopBean> topResult = new MutableLiveData<>();

    public void loadDetail(String classId) {
        loadState.setValue(PageState.LOADING_STATE);
        repository.loadData(classId, new DataCallBack<OpenClassDetailBean>() {
            @Override
            public void onSuc(OpenClassDetailBean data) {
                // The detail is published before SUCCESS_STATE, so an observer that reacts to the
                // state change already finds the data.
                detailResult.setValue(data);
                loadState.setValue(PageState.SUCCESS_STATE);
            }

            @Override
            public void onError(String msg) {
                // detailResult keeps its previous value on error; only the page state changes.
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }

    public void loadRecommend(String teacherId, String classId) {
        repository.loadTeacherRecords(teacherId, classId, new DataCallBack<OpenClassRecBean>() {
            @Override
            public void onSuc(OpenClassRecBean data) {
                recommendResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                // Posting null tells observers the request failed, and the server message is also
                // shown as a toast.
                recommendResult.setValue(null);
                PromptManager.showToast(msg);
            }
        });
    }

    public void loadList(String classId, int maxRows) {
        repository.loadClassTeacher(classId, maxRows, new DataCallBack<OpenClassListBean>() {
            @Override
            public void onSuc(OpenClassListBean data) {
                listResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                // listResult is not updated on error, so observers keep the last list they
                // received.
                PromptManager.showToast(msg);
            }
        });
    }

    // 关注
    public void follow(String classId) {
        repository.follow(classId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                // The requested classId is written onto the response so observers know which class
                // changed; a null response is posted as it is.
                if (data != null) {
                    data.classId = classId;
                }
                followResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                PromptManager.showToast(msg);
            }
        });
    }

    // 取消关注
    public void unfollow(String classId) {
        repository.unfollow(classId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                // Same classId tagging as follow(), but posted to its own LiveData so follow and
                // unfollow results can be told apart.
                if (data != null) {
                    data.classId = classId;
                }
                unfollowResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                PromptManager.showToast(msg);
            }
        });
    }

    // 讲师收藏
    public void collect(String coachId) {
        // Delegates to checkAppoint() with the coach id; on failure null is posted and no toast is
        // shown.
        repository.checkAppoint(coachId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                collectResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                collectResult.setValue(null);
            }
        });
    }

    // 获取资源位
    public void loadResource(int openId, Map<String, String> params, String resourceId) {
        // openId, params and resourceId are passed through unchanged, and null is posted on error.
        repository.loadSchoolIndex(openId, params, resourceId, new DataCallBack<SchoolBean.ResourceModel>() {
            @Override
            public void onSuc(SchoolBean.ResourceModel data) {
                resourceResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                resourceResult.setValue(null);
            }
        });
    }

    // 获取顶部导航
    public void loadTop() {
        // Takes no arguments; null is posted on error, as in loadResource().
        repository.loadTopNavigation(new DataCallBack<OpenClassTopBean>() {
            @Override
            public void onSuc(OpenClassTopBean data) {
                topResult.setValue(data);
            }

            @Override
            public void onError(String msg) {
                topResult.setValue(null);
            }
        });
    }
}
