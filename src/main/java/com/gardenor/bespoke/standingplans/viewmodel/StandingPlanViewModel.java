package com.gardenor.bespoke.standingplans.viewmodel;

import androidx.lifecycle.f0_2;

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

/**
 * Each load method reports into one field. Failure and a missing body both arrive there as null,
 * so observers cannot tell an error from an empty answer, and the error message is dropped.
 */
public class StandingPlanViewModel extends AbsViewModel {

    private StandingPlanRepository repository;

    /**
     * One repository per view model, shared by every load below.
     */
    public StandingPlanViewModel() {
        repository = new StandingPlanRepository();
    }

    /**
     * 查询固定老师列表
     */
    public f0_2<FixedTeacherListBean> fixedTeacherList = new f0_2<>();

    public void loadFixedTeacherList() {
        repository.queryFixedTeacherList(new DataCallBack<FixedTeacherListBean>() {
            @Override public void onSuc(FixedTeacherListBean data) {
                fixedTeacherList.r(data);
            }

            @Override public void onError(String errMsg) {
                fixedTeacherList.r(null);
            }
        });
    }

    /**
     * 预约课程
     */
    public f0_2<BookClassInfoBean> bookClassInfo = new f0_2<>();

    /**
     * Overlapping searches all write bookClassInfo in the order they complete, so a slower earlier
     * search can replace a later one.
     */
    public void loadBookClassInfo(QueryTeacherParams params, String categoryCode, int searchType) {
        repository.searchFixedTeachers(params, categoryCode, searchType, new DataCallBack<BookClassInfoBean>() {
            @Override public void onSuc(BookClassInfoBean data) {
                bookClassInfo.r(data);
            }

            @Override public void onError(String errMsg) {
                bookClassInfo.r(null);
            }
        });
    }

    /**
     * 查询订阅固定老师界面老师的固定时间。客户端主要通过该接口获取老师的固定合约时间
     */
    public f0_2<TeacherFixTimesBean> teacherFixTimes = new f0_2<>();

    public void loadTeacherFixTimes(String teacherId) {
        repository.queryTeacherFixTimes(teacherId, new DataCallBack<TeacherFixTimesBean>() {
            @Override public void onSuc(TeacherFixTimesBean data) {
                teacherFixTimes.r(data);
            }

            @Override public void onError(String errMsg) {
                teacherFixTimes.r(null);
            }
        });
    }

    /**
     * 获取老师标签
     */
    public f0_2<String> teacherLabel = new f0_2<>();

    public void loadTeacherLabel(String teacherId) {
        repository.getTeacherDetail(teacherId, new DataCallBack<TeacherDetailsBean>() {
            @Override public void onSuc(TeacherDetailsBean data) {
                // Only the first label is kept. A null bean, null list or empty list gives null,
                // the same as a failed request.
                if (data != null && data.teacherLabel != null && !data.teacherLabel.isEmpty()) {
                    teacherLabel.r(data.teacherLabel.get(0));
                } else {
                    teacherLabel.r(null);
                }
            }

            @Override public void onError(String errMsg) {
                teacherLabel.r(null);
            }
        });
    }

    /**
     * 绑定老师，添加固定约课下单接口
     */
    public f0_2<BingPlanSuccessBean> bingPlanSuccess = new f0_2<>();

    /**
     * A failed bind leaves null in bingPlanSuccess, the same value a success with no body would
     * give.
     */
    public void bindPlan(String teacherId, String classId, String subscribeDate) {
        repository.addFixedPlan(teacherId, classId, subscribeDate, new DataCallBack<BingPlanSuccessBean>() {
            @Override public void onSuc(BingPlanSuccessBean data) {
                bingPlanSuccess.r(data);
            }

            @Override public void onError(String errMsg) {
                bingPlanSuccess.r(null);
            }
        });
    }

    /**
     * 计划开始时间列表接口
     */
    public f0_2<PlanStartDateListBean> planStartDate = new f0_2<>();

    public void loadPlanStartDates(String teacherId, String categoryCode) {
        repository.queryFixStartDates(teacherId, categoryCode, new DataCallBack<PlanStartDateListBean>() {
            @Override public void onSuc(PlanStartDateListBean bean) {
                planStartDate.r(bean);
            }

            @Override public void onError(String errMsg) {
                planStartDate.r(null);
            }
        });
    }
}
