/*
 * Fetches one class member's information through AccountDao on the AsyncTaskBase background step
 * and returns it as the task result. The class id and member id are set on public fields before
 * the task runs. The user id is taken from GlobalParams. A JSON failure is logged, and the result
 * is then null.
 */
package com.gardenor.account.setting.tasks;

import android.app.Activity;

import com.gardenor.account.bean.ClassMemberInfoBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LogUtil;

import org.json.JSONException;

import account.dao.AccountDao;

/**
 * 获取上课成员信息
 */
public class ClassMemberInfoTask extends AsyncTaskBase {

    private static final String TAG = ClassMemberInfoTask.class.getSimpleName();

    /**
     * Both ids default to "" and are sent as they are, so callers must assign them before starting
     * the task.
     */
    public String wClassId = "";
    public String wMemberId = "";

    @Override
    protected ClassMemberInfoBean doInBackground(Void... param) {
        // Stays null if the DAO throws JSONException, so the value returned can be null.
        ClassMemberInfoBean classMemberInfoBean = null;
        try {
            classMemberInfoBean = AccountDao.getClassMemberInfo(mAppContext, GlobalParams.lastMessage, wClassId,
                wMemberId);
        } catch (JSONException e) {
            LogUtil.logError(TAG, "获取成员信息失败的原因为：  " + e.toString());
        }

        return classMemberInfoBean;
    }

    /**
     * All three arguments go straight to AsyncTaskBase, which owns the callback and the task type.
     */
    public ClassMemberInfoTask(Activity activity, AsyncTaskBase.TaskCallback taskCallback, int taskType) {
        super(activity, taskCallback, taskType);
    }

}
