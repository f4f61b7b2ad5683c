package com.gardenor.appstub.purchase;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 购买详情页对外接口
 */
public interface IPurchaseService extends IProvider {
    /**
     * 去试听页
     *
     * @param courseType
     * @param teacherId
     */
    void goToOrderPageTese(String courseType, String teacherId, Activity context);
}
