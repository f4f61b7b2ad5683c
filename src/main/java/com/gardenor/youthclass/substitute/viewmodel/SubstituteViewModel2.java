package com.gardenor.youthclass.substitute.viewmodel;

import androidx.lifecycle.f0_2;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteRespBean;
import com.gardenor.youthclass.substitute.repo.SubstituteRepository;

/**
 * 替班页面-viewmodel
 */

public class SubstituteViewModel2 extends AbsViewModel {

    private SubstituteRepository repo = new SubstituteRepository();

    public f0_2<SubstituteBean> substituteData = new f0_2<>();
    public f0_2<SubstituteRespBean> saveResultData = new f0_2<>();

    /**
     * Success and failure both end in substituteData. On failure null is handed over and errMsg is
     * dropped, so observers must treat null as a failed load.
     */
    public void getSubstituteData(String classId, String courseId) {
        repo.getSubstituteData(classId, courseId, new DataCallBack<SubstituteBean>() {

            @Override
            public void onSuc(SubstituteBean data) {
                substituteData.r(data);
            }

            @Override
            public void onError(String errMsg) {
                substituteData.r(null);
            }
        });
    }

    /**
     * Same pattern as the load: a failed save reaches saveResultData as null and the message is
     * discarded.
     */
    public void saveSubstituteData(String classId, String courseId, String orderId) {
        repo.saveSubstituteData(classId, courseId, orderId, new DataCallBack<SubstituteRespBean>() {
            @Override
            public void onSuc(SubstituteRespBean data) {
                saveResultData.r(data);
            }

            @Override
            public void onError(String errMsg) {
                saveResultData.r(null);
            }
        });
    }

    /**
     * No callback, so the result of this call is never reported to observers.
     */
    public void setAutoSubstitute(boolean flag) {
        repo.setAutoSubstitute(flag);
    }
}
