/*
 * Exposes standing-plan data to the UI through one LiveData per request. Each load method calls
 * the matching StandingPlanRepository query, and its callback publishes the result with setValue.
 * Every error path sets null, so an observer must treat a null value as a failed or empty
 * response. The requests are independent: no method needs another to have run, and the LiveData
 * fields are the only state they share.
 */
package com.gardenor.bespoke.standingplans.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.BookClassInfoBean;
import com.gardenor.bespoke.bean.QueryTeacherParams;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.bespoke.standingplans.bean.BingPlanSuccessBean;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.bean.TeacherFixTimesBean;
import com.gardenor.bespoke.standingplans.repository.StandingPlanRepository;

public class StandingPlanViewModel extends AbsViewModel {

    /**
     * Created once in the constructor and reused for every request this view model makes.
     */
    private StandingPlanRepository repository;

    public StandingPlanViewModel() {
        repository = new StandingPlanRepository();
    }

    /**
     * 查询固定老师列表
     */
    public MutableLiveData<FixedTeacherListBean> fixedTeacherList = new MutableLiveData<>();

    public void loadFixedTeacherList() {
        repository.queryFixedTeacherList(new DataCallBack<FixedTeacherListBean>() {
            @Override public void onSuc(FixedTeacherListBean data) {
                fixedTeacherList.setValue(data);
            }

            @Override public void onError(String errMsg) {
                fixedTeacherList.setValue(null);
            }
        });
    }

    /**
     * 预约课程
     */
    public MutableLiveData<BookClassInfoBean> bookClassInfo = new MutableLiveData<>();

    /**
     * The three arguments go to the repository unchanged, and the result lands in bookClassInfo,
     * or null on failure.
     */
    public void loadBookClassInfo(QueryTeacherParams params, String categoryCode, int searchType) {
        repository.searchFixedTeachers(params, categoryCode, searchType, new DataCallBack<BookClassInfoBean>() {
            @Override public void onSuc(BookClassInfoBean data) {
                bookClassInfo.setValue(data);
            }

            @Override public void onError(String errMsg) {
                bookClassInfo.setValue(null);
            }
        });
    }

    /**
     * 查询订阅固定老师界面老师的固定时间。客户端主要通过该接口获取老师的固定合约时间
     */
    public MutableLiveData<TeacherFixTimesBean> teacherFixTimes = new MutableLiveData<>();

    /**
     * The fixed contract times for one teacher land in teacherFixTimes; on error the value is
     * reset to null, so a previous teacher's times are not kept.
     */
    public void loadTeacherFixTimes(String teacherId) {
        repository.queryTeacherFixTimes(teacherId, new DataCallBack<TeacherFixTimesBean>() {
            @Override public void onSuc(TeacherFixTimesBean data) {
                teacherFixTimes.setValue(data);
            }

            @Override public void onError(String errMsg) {
                teacherFixTimes.setValue(null);
            }
        });
    }

    /**
     * 获取老师标签
     */
    public MutableLiveData<String> teacherLabel = new MutableLiveData<>();

    /**
     * Only the first label of the teacher's detail is published, so labels [A, B] publish A; a
     * null detail, a null list or an empty list all yield null, the same as a request error.
     */
    public void loadTeacherLabel(String teacherId) {
        repository.getTeacherDetail(teacherId, new DataCallBack<TeacherDetailsBean>() {
            @Override public void onSuc(TeacherDetailsBean data) {
                if (data != null && data.teacherLabel != null && !data.teacherLabel.isEmpty()) {
                    teacherLabel.setValue(data.teacherLabel.get(0));
                } else {
                    teacherLabel.setValue(null);
                }
            }

            @Override public void onError(String errMsg) {
                teacherLabel.setValue(null);
            }
        });
    }

    /**
     * 绑定老师，添加固定约课下单接口
     */
    public MutableLiveData<BingPlanSuccessBean> bingPlanSuccess = new MutableLiveData<>();

    /**
     * Publishes the result of adding a fixed plan for the given teacher, class and subscribe date;
     * a null value covers both a failed call and a null payload.
     */
    public void bindPlan(String teacherId, String classId, String subscribeDate) {
        repository.addFixedPlan(teacherId, classId, subscribeDate, new DataCallBack<BingPlanSuccessBean>() {
            @Override public void onSuc(BingPlanSuccessBean data) {
                bingPlanSuccess.setValue(data);
            }

            @Override public void onError(String errMsg) {
                bingPlanSuccess.setValue(null);
            }
        });
    }

    /**
     * 计划开始时间列表接口
     */
    public MutableLiveData<PlanStartDateListBean> planStartDate = new MutableLiveData<>();

    /**
     * The start dates depend on both the teacher and the category code; a failure publishes null
     * into planStartDate.
     */
    public void loadPlanStartDates(String teacherId, String categoryCode) {
        repository.queryFixStartDates(teacherId, categoryCode, new DataCallBack<PlanStartDateListBean>() {
            @Override public void onSuc(PlanStartDateListBean bean) {
                planStartDate.setValue(bean);
            }

            @Override public void onError(String errMsg) {
                planStartDate.setValue(null);
            }
        });
    }
}
