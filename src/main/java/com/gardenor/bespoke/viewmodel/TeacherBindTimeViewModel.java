package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;
import com.gardenor.bespoke.repo.TeacherBindRepository;

/**
 * The teacher's weekly times that a just-booked lesson could become a standing plan for, and the
 * binding of one of them.
 */
public class TeacherBindTimeViewModel extends AbsViewModel {

    private final TeacherBindRepository repo = new TeacherBindRepository();

    /** null when the times could not be read. */
    public MutableLiveData<TeacherBindTimeBean> bindTime = new MutableLiveData<>();

    public interface TeacherBindCallback {
        void onSuccess(TeacherBindTimeBean.RegularBean regularBean);

        void onErrorWithCode2(String info, int errorCode);
    }

    /**
     * @param uniqIds the booked slots, "yyyyMMdd_timeId" comma-separated
     */
    public void requestBindTime(int teacherId, String uniqIds) {
        repo.queryTeacherTime(teacherId, uniqIds, new DataCallBack<TeacherBindTimeBean>() {
            @Override
            public void onSuc(TeacherBindTimeBean bean) {
                bindTime.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                bindTime.setValue(null);
            }
        });
    }

    /**
     * Binds the student to the weekly time with this uniq id.
     */
    public void loadRegularTime(String uniqId, TeacherBindCallback callback) {
        repo.bindTeacher(uniqId, new DataCallBack<TeacherBindTimeBean.RegularBean>() {
            @Override
            public void onSuc(TeacherBindTimeBean.RegularBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onErrorWithCode2(msg, -1);
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                callback.onErrorWithCode2(msg, code);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}
