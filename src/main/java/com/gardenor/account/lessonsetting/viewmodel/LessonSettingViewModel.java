/*
 * Holds the lesson-preference screen's state as three LiveData fields and fills them from
 * LessonSettingRepository through DataCallBack results. Loading the teaching methods moves the
 * inherited loadState from loading to success or error around the request. The config load only
 * publishes its result, or null on error. Saving reports success through loadState and saveResult,
 * and reports failure only as a toast.
 */
package com.gardenor.account.lessonsetting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.ClassPreferencesConfigListBean;
import com.gardenor.account.bean.LessionMethodBean;
import com.gardenor.account.lessonsetting.repo.LessonSettingRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;

import java.util.ArrayList;

/**
 * 课堂偏好 ViewModel
 */
public class LessonSettingViewModel extends AbsViewModel {
    /**
     * One repository per ViewModel; every load and save below goes through it, so observers see
     * only what its callbacks deliver.
     */
    private LessonSettingRepository repository = new LessonSettingRepository();
    public MutableLiveData<LessionMethodBean> lessonMethod = new MutableLiveData<>();//教学方法
    public MutableLiveData<String> saveResult = new MutableLiveData<>();//保存课堂偏好结果
    /**
     * Observers must accept null here, because a failed config request is published as null rather
     * than keeping the previous value.
     */
    public MutableLiveData<ClassPreferencesConfigListBean> classPreferencesConfig = new MutableLiveData<>();//课堂偏好配置

    public LessonSettingViewModel() {
    }

    //获取课堂偏好的配置信息
    public void loadClassPreferencesConfig() {
        // LiveData.setValue is only legal on the main thread, so both callbacks here must arrive
        // there.
        repository.getClassPreferencesConfig(new DataCallBack<ClassPreferencesConfigListBean>() {
            @Override
            public void onSuc(ClassPreferencesConfigListBean classPreferencesConfigListBean) {
                classPreferencesConfig.setValue(classPreferencesConfigListBean);
            }

            @Override
            public void onError(String err) {
                classPreferencesConfig.setValue(null);
            }
        });
    }

    //加载教学方法
    public void loadLessonMethod(String freeClassVersion) {
        // loadState goes to loading before the request; on success it is switched to success
        // before the bean is published, so a loadState observer runs first.
        loadState.setValue(PageState.LOADING_STATE);
        repository.loadData(freeClassVersion, new DataCallBack<LessionMethodBean>() {
            @Override
            public void onSuc(LessionMethodBean lessionMethodBean) {
                loadState.setValue(PageState.SUCCESS_STATE);
                lessonMethod.setValue(lessionMethodBean);
            }

            @Override
            public void onError(String err) {
                // On error only the page state changes; lessonMethod keeps whatever value it held
                // before.
                loadState.setValue(PageState.ERROR_STATE);
            }
        });
    }

    //保存课程设置
    public void saveLessonSetting(ArrayList<ClassPreferencesConfigListBean.ClassPreferencesConfigBean> datas) {
        // Unlike loadLessonMethod, this never sets the loading state first, so the page shows no
        // loading phase while saving.
        repository.saveLessonSetting(datas, new DataCallBack<String>() {
            @Override
            public void onSuc(String s) {
                loadState.setValue(PageState.SUCCESS_STATE);
                saveResult.setValue(s);
            }

            @Override
            public void onError(String err) {
                // A failed save changes neither loadState nor saveResult; a null error message
                // becomes an empty toast.
                PromptManager.showToast(err == null ? "" : err);
            }
        });
    }
}
