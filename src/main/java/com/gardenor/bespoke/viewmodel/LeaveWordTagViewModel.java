package com.gardenor.bespoke.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.LeaveWordTagListBean;
import com.gardenor.bespoke.repo.TeachingTagRepository;

/**
 * The message to the teacher: the tags offered, and the result of saving the choice.
 * tagList gets null when loading failed; saveResult gets "" on success, else the reason.
 */
public class LeaveWordTagViewModel extends AbsViewModel {

    private final TeachingTagRepository repo = new TeachingTagRepository();

    public MutableLiveData<LeaveWordTagListBean> tagList = new MutableLiveData<>();

    public MutableLiveData<String> saveResult = new MutableLiveData<>();

    public void loadTags() {
        repo.getTeachingTags(new DataCallBack<LeaveWordTagListBean>() {
            @Override
            public void onSuc(LeaveWordTagListBean bean) {
                tagList.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                tagList.setValue(null);
            }
        });
    }

    /**
     * @param tags    the chosen tag keys, comma-separated
     * @param content the text typed for the teacher
     */
    public void submitTag(String tags, String content) {
        repo.saveTeachingTags(tags, content, new DataCallBack<String>() {
            @Override
            public void onSuc(String s) {
                saveResult.setValue("");
            }

            @Override
            public void onError(String msg) {
                saveResult.setValue(TextUtils.isEmpty(msg) ? "error" : msg);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}
