/*
 * Backs the trial course page: each load method asks the repository for one piece of page data and
 * publishes the result into its own LiveData for the view to observe. The loads are independent
 * and may run in any order. They share only the repository and the inherited loadState, which
 * every successful fetch except the notification bar one switches to the success state.
 */
package com.gardenor.course.testcourse.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.bean.UnregisteredHomeBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.repo.TestCourseRepository;

public class TestCourseViewModel extends AbsViewModel {

    private TestCourseRepository repo = new TestCourseRepository();

    /**
     * 大头像 和 需要购买的标题
     */
    public MutableLiveData<ExpClassBanner> banner = new MutableLiveData<>();

    /**
     * 第一体验课的 wxAssist
     */
    public MutableLiveData<ExpClassBanner.WxAssist> wxAssist = new MutableLiveData<>();
    /**
     * 试听课列表
     */
    public MutableLiveData<ExpClassBean> expClass = new MutableLiveData<>();
    /**
     * 体验课介绍模块
     */
    public MutableLiveData<ExpClassModuleBean> expClassModule = new MutableLiveData<>();
    /**
     * 免登陆接口
     */
    public MutableLiveData<UnregisteredHomeBean> unregisteredHome = new MutableLiveData<>();
    /**
     * 小精灵通知条接口数据
     */
    public MutableLiveData<ElfInfoBean> elfInfo = new MutableLiveData<>();

    /**
     * 拉取 免登陆接口
     */
    public void loadUnregisteredHome() {
        // The result arrives through the callback, so observers should react to unregisteredHome
        // changing rather than expect it set when this method returns.
        repo.getUnregisteredHome(new DataCallBack<UnregisteredHomeBean>() {
            @Override
            public void onSuc(UnregisteredHomeBean bean) {
                // loadState is set before the data, so page state observers see success first. One
                // successful call marks the whole page loaded, whatever the other loads return.
                loadState.setValue(PageState.SUCCESS_STATE);
                unregisteredHome.setValue(bean);
            }

            @Override
            public void onError(String message) {
                // Failure is published as null rather than left untouched, so observers must treat
                // null as an error. The message is dropped.
                unregisteredHome.setValue(null);
            }
        });
    }

    /**
     * 第一体验课
     */
    public void loadBanner() {
        repo.getTopBanner(new DataCallBack<ExpClassBanner>() {
            @Override
            public void onSuc(ExpClassBanner bean) {
                loadState.setValue(PageState.SUCCESS_STATE);
                banner.setValue(bean);
            }

            @Override
            public void onError(String message) {
                banner.setValue(null);
            }
        });
    }

    /**
     * 介绍模块
     */
    public void loadExpClassModule() {
        repo.getModuleList(new DataCallBack<ExpClassModuleBean>() {
            @Override
            public void onSuc(ExpClassModuleBean bean) {
                loadState.setValue(PageState.SUCCESS_STATE);
                expClassModule.setValue(bean);
            }

            @Override
            public void onError(String message) {
                expClassModule.setValue(null);
            }
        });
    }

    /**
     * Unlike the other loads, this one never touches loadState, so the notification bar alone
     * cannot mark the page as loaded.
     */
    public void loadElfInfo() {
        repo.getElfInfo(new DataCallBack<ElfInfoBean>() {
            @Override
            public void onSuc(ElfInfoBean elfInfoBean) {
                elfInfo.setValue(elfInfoBean);
            }

            // Errors are ignored: elfInfo keeps its previous value, which is null if no fetch has
            // succeeded yet.
            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * 拉取 试听课程列表
     */
    public void loadExpClass() {
        repo.getSchedule(new DataCallBack<ExpClassBean>() {
            @Override
            public void onSuc(ExpClassBean bean) {
                loadState.setValue(PageState.SUCCESS_STATE);
                expClass.setValue(bean);
            }

            @Override
            public void onError(String message) {
                // A failed schedule fetch clears the list to null but leaves loadState as it was,
                // so a page already marked successful by another load stays successful.
                expClass.setValue(null);
            }
        });
    }
}
