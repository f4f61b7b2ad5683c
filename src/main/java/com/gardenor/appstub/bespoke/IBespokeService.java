package com.gardenor.appstub.bespoke;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.ToastBean;

import org.json.JSONException;

/**
 * ARouter provider of the booking module, fetched through "/bespoke/BespokeService".
 */
public interface IBespokeService extends IProvider {
    /**
     * 课程练习列表
     */
    CourseExerciseBean getExercise(Context context, String id, String type) throws JSONException;

    /**
     * 标记预约课的观看进度
     */
    ToastBean signAppointFlag(Context context, String ahId, String from, String is_end, String videoTime) throws JSONException;

    /**
     * 按用户类型去购买页
     */
    void goPurchaseByUserType(Context context);
}
