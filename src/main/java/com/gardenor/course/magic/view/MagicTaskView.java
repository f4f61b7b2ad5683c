/*
 * Contract a screen implements so its presenter can drive loading, error and empty states, a
 * progress dialog, delivery of the loaded task data, and success or failure after taking a week or
 * month task.
 */
package com.gardenor.course.magic.view;

import com.gardenor.course.magic.bean.MagicTaskResp;
import com.gardenor.course.magic.bean.MagicTaskResp.MonthTaskBean;

/**
 * 魔法任务页
 */
public interface MagicTaskView {

    void showLoading();

    void dissLoading();

    void showError(String msg);

    void showEmpty();

    void showProgressDialog();

    void dissProgressDialog();

    void onLoadDataSuccess(MagicTaskResp responseInfo);

    void onTakeWeekTaskSuccess(int parentId, int creditId, int takeBeans);

    void onTakeWeekTaskFail();

    void onTakeMonthTaskSucess(MonthTaskBean monthTaskBean, int takeBeans);

    void onTakeMonthTaskkFail();
}
