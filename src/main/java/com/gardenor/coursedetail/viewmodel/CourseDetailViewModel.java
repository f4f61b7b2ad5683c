package com.gardenor.coursedetail.viewmodel;

import android.net.Uri;

import androidx.lifecycle.f0_2;

import com.gardenor.appstub.openclass.bean.ComboInfo;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CardListBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.coursedetail.bean.ElfInfoBean;
import com.gardenor.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.WonderfulDetailRes;
import com.gardenor.coursedetail.repo.CourseDetailRepository;

/**
 * 课程详情ViewModel
 */
public class CourseDetailViewModel extends AbsViewModel {

    /**
     * Every loader below hands its success value to one field, and most error paths pass null to
     * that same field. Observers therefore see null both for a failed request and for a null
     * payload. The exceptions are noted at their methods.
     */
    private final CourseDetailRepository repo = new CourseDetailRepository();

    // --- 数据State ---
    public final f0_2<ComboInfo> comboInfo = new f0_2<>();
    public final f0_2<WonderfulDetailRes> wonderfulDetail = new f0_2<>();
    /**
     * Written by loadCourse1v1DetailWithLimit and loadCourse1v1DetailDefault only.
     * loadCourse1v1Detail writes course1v1DetailSlot instead, so observers of this field never see
     * its results.
     */
    public f0_2<Course1v1DetailBean> course1v1Detail = new f0_2<>();
    public f0_2<TaskStatusReportResultBean> taskStatusReport = new f0_2<>();
    public f0_2<StarBean> star = new f0_2<>();
    public f0_2<LessonMemoBean> lessonMemo = new f0_2<>();
    public f0_2<CocosDownloadBean> cocosDownload = new f0_2<>();
    /**
     * Receives the error message from getCocosAssets. cocosDownload is not touched on failure and
     * keeps its previous value.
     */
    public f0_2<String> cocosErrorMessage = new f0_2<>();
    public f0_2<String> stringResult = new f0_2<>();
    /**
     * Three CancelCourseBean fields are fed by different calls. This one comes from
     * loadCancelCourseById, cancelCourseRefund from loadCancelCourseRefund, and cancelCourseCheck
     * from loadCancelCourse.
     */
    public f0_2<CancelCourseBean> cancelCourse = new f0_2<>();
    public f0_2 rawResult = new f0_2<>();
    public f0_2<CancelCourseBean> cancelCourseRefund = new f0_2<>();
    public f0_2<CancelCourseBean> cancelCourseCheck = new f0_2<>();
    public f0_2<CourseRelationInfoBean> courseRelationInfo = new f0_2<>();
    public f0_2<CardListBean> cardList = new f0_2<>();
    public f0_2<LookbackOneToManyBean> lookbackOneToMany = new f0_2<>();
    public f0_2<Course1v1DetailBean> course1v1DetailSlot = new f0_2<>();
    public f0_2<FeaturedClassInfoBean> featuredClassInfo = new f0_2<>();
    public f0_2<BaseCMInfo> baseCmInfo = new f0_2<>();
    /**
     * publicResult, publicResultAlt and publicResultExtra are fed by loadPublicBean,
     * loadPublicBeanAlt and loadPublicBeanExtra respectively.
     */
    public f0_2<PublicBeanRep> publicResult = new f0_2<>();
    public f0_2<PublicBeanRep> publicResultAlt = new f0_2<>();
    public f0_2<PublicBeanRep> publicResultExtra = new f0_2<>();
    public f0_2<Uri> uri = new f0_2<>();
    // --- 数据State ---

    public void loadPublicBean(String hllId, String trialId) {
        repo.cancelMiniClassReserved(hllId, trialId, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResult.r(data);
            }

            @Override
            public void onError(String message) {
                publicResult.r(null);
            }
        });
    }

    public void loadPublicBeanAlt(String hllId, String classId) {
        repo.cancelRoomClass(hllId, classId, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResultAlt.r(data);
            }

            @Override
            public void onError(String message) {
                publicResultAlt.r(null);
            }
        });
    }

    public void loadStringResult(String bookId) {
        repo.changeBookTypeToPdf(bookId, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                stringResult.r(data);
            }

            @Override
            public void onError(String message) {
                stringResult.r(null);
            }
        });
    }

    public void loadCardList(String courseType) {
        repo.checkAttend(courseType, new DataCallBack<CardListBean>() {
            @Override
            public void onSuc(CardListBean data) {
                cardList.r(data);
            }

            @Override
            public void onError(String message) {
                cardList.r(null);
            }
        });
    }

    public void loadCourseRelationInfo(String trialId) {
        repo.checkRelationCancelReserved(trialId, new DataCallBack<CourseRelationInfoBean>() {
            @Override
            public void onSuc(CourseRelationInfoBean data) {
                courseRelationInfo.r(data);
            }

            @Override
            public void onError(String message) {
                courseRelationInfo.r(null);
            }
        });
    }

    /**
     * 清除套餐信息（取消请求并重置数据）
     */
    public void clearComboInfo() {
        // The repository request is cancelled before comboInfo is reset. In the other order, a
        // callback arriving between the two steps could leave data in place after the reset.
        repo.cancelRequest();
        comboInfo.r(null);
    }


    public void loadUri(String url) {
        repo.downloadFile(url, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri data) {
                uri.r(data);
            }

            @Override
            public void onError(String message) {
                uri.r(null);
            }
        });
    }

    /**
     * 加载套餐信息
     */
    public void loadComboInfo() {
        // Reset before fetching so the previous combo is not shown while the new one loads. Null
        // here therefore covers loading, failure and an empty result.
        comboInfo.r(null);
        repo.fetchComboInfo(new DataCallBack<ComboInfo>() {
            @Override
            public void onSuc(ComboInfo data) {
                comboInfo.r(data);
            }

            @Override
            public void onError(String message) {
                comboInfo.r(null);
            }
        });
    }

    /**
     * 获取星星数量
     *
     * @param type    课程类型
     * @param courseId 课程ID
     */
    public void loadStar(String type, String courseId) {
        repo.getAppointStar(type, courseId, new DataCallBack<StarBean>() {
            @Override
            public void onSuc(StarBean data) {
                star.r(data);
            }

            @Override
            public void onError(String message) {
                star.r(null);
            }
        });
    }

    /**
     * 获取课程详情
     *
     * @param courseId  课程ID
     */
    public void loadCourse1v1Detail(String courseId, int trialCourse, int realNameState) {
        // The result goes to course1v1DetailSlot, not course1v1Detail.
        repo.getClassDetail(courseId, trialCourse, realNameState, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                course1v1DetailSlot.r(data);
            }

            @Override
            public void onError(String message) {
                course1v1DetailSlot.r(null);
            }
        });
    }

    /**
     * 加载课程详情 - showBookDown默认为-1
     */
    public void loadCourse1v1DetailDefault(String courseId, String date, int trialCourse, int realNameState) {
        loadCourse1v1DetailWithLimit(courseId, date, trialCourse, realNameState, -1);
    }

    /**
     * 加载课程详情
     *
     * @param courseId      课程ID
     * @param date          日期
     */
    public void loadCourse1v1DetailWithLimit(String courseId, String date, int trialCourse, int realNameState, int showBookDown) {
        repo.getCourseDetailByType(courseId, date, trialCourse, realNameState, showBookDown, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                course1v1Detail.r(data);
            }

            @Override
            public void onError(String message) {
                course1v1Detail.r(null);
            }
        });
    }



    /**
     * 加载精品课课程包信息
     */
    public void loadFeaturedClassInfo(String lessonUnitId, String trialCourse) {
        repo.getFeaturedClassInfo(lessonUnitId, trialCourse, new DataCallBack<FeaturedClassInfoBean>() {
            @Override
            public void onSuc(FeaturedClassInfoBean data) {
                featuredClassInfo.r(data);
            }

            @Override
            public void onError(String message) {
                featuredClassInfo.r(null);
            }
        });
    }

    /**
     * 获取Cocos下载资源，失败时发布错误信息
     *
     * @param detailBean 课程详情实体
     */
    public void getCocosAssets(Course1v1DetailBean detailBean, String lessonUnitId, String chooseIndex) {
        // Failure does not write cocosDownload. The message goes to cocosErrorMessage, so
        // observers must watch both fields.
        repo.getCocosAssets(detailBean, lessonUnitId, chooseIndex,new DataCallBack<CocosDownloadBean>() {
            @Override
            public void onSuc(CocosDownloadBean data) {
                cocosDownload.r(data);
            }

            @Override
            public void onError(String message) {
                cocosErrorMessage.r(message);
            }
        });
    }

    /**
     * 加载课程memo
     */
    public void loadLessonMemo(String lessonUnitId) {
        repo.getLessonMemoLink(lessonUnitId, new DataCallBack<LessonMemoBean>() {
            @Override
            public void onSuc(LessonMemoBean data) {
                lessonMemo.r(data);
            }

            @Override
            public void onError(String message) {
                lessonMemo.r(null);
            }
        });
    }

    public void loadCancelCourse(String appointId, String appointType) {
        repo.cancelPreviewClass(appointId, appointType, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                // The result goes to cancelCourseCheck. cancelCourse is only written by
                // loadCancelCourseById.
                cancelCourseCheck.r(data);
            }
            @Override
            public void onError(String message) {
                cancelCourseCheck.r(null);
            }
        });
    }

    public void loadLookbackOneToMany(String hllClassId) {
        repo.getNewAppoint(hllClassId, new DataCallBack<LookbackOneToManyBean>() {
            @Override
            public void onSuc(LookbackOneToManyBean data) {
                lookbackOneToMany.r(data);
            }

            @Override
            public void onError(String message) {
                lookbackOneToMany.r(null);
            }
        });
    }
    
    /**
     * 精灵信息
     */
    public f0_2<ElfInfoBean> elfInfo = new f0_2<>();
    

    public void loadElfInfo() {
        // Errors are ignored, so elfInfo keeps whatever value it already had.
        repo.getElfInfo(new DataCallBack<ElfInfoBean>() {
            @Override
            public void onSuc(ElfInfoBean data) {
                elfInfo.r(data);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void loadBaseCmInfo(String mId) {
        repo.getMiniClassInfo(mId, new DataCallBack<BaseCMInfo>() {
            @Override
            public void onSuc(BaseCMInfo data) {
                baseCmInfo.r(data);
            }

            @Override
            public void onError(String message) {
                baseCmInfo.r(null);
            }
        });
    }

    /**
     * 加载精彩课程详情
     */
    public void loadWonderfulDetail(String unitId) {
        repo.getWonderfulDetail(unitId, new DataCallBack<WonderfulDetailRes>() {
            @Override
            public void onSuc(WonderfulDetailRes data) {
                wonderfulDetail.r(data);
            }

            @Override
            public void onError(String message) {
                wonderfulDetail.r(null);
            }
        });
    }

    public void loadCancelCourseRefund(String mId,String mType,String sId){
        repo.cancelUrClass(mId, mType,sId, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourseRefund.r(data);
            }

            @Override
            public void onError(String message) {
                cancelCourseRefund.r(null);
            }
        });
    }


    //加载精彩课详情
    public void loadWonderfulDetailWithCallback(String unitId, DataCallBack<WonderfulDetailRes> callBack) {
        // The caller's callback gets the result directly. wonderfulDetail is not updated, so its
        // observers see nothing from this call.
        repo.getWonderfulDetail(unitId, callBack);
    }

    /**
     * 上报任务状态
     */
    public void loadTaskStatusReport(String courseId) {
        repo.reportReviewVideoStatus(courseId, new DataCallBack<TaskStatusReportResultBean>() {

            @Override
            public void onSuc(TaskStatusReportResultBean data) {
                taskStatusReport.r(data);
            }

            @Override
            public void onError(String message) {
                taskStatusReport.r(null);
            }
        });
    }

    /**
     * 提交课时操作
     */
    public void submitLessonAction(String courseId, String actionType, int actionMode) {
        // No callback is passed, so the outcome of signAppointFlag is never reported back to this
        // view model.
        repo.signAppointFlag(courseId, actionType, actionMode);
    }


    @Override
    protected void onCleared() {
        // Cancels the outstanding repository request and resets comboInfo before the base class
        // clears.
        clearComboInfo();
        super.onCleared();
    }

    public void acknowledgeCocosDownload(int value) {
        repo.updateRecordAuthModal(value, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                // The flag is reset only on success. On failure it stays as it was.
                UserInfoHolder.getInstance().setPopRecordAuthModal(false);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void postUserEventLog(CocosUploadEventBean bean) {
        // Both callbacks are empty, so logging an event never changes view model state.
        repo.postUserEventLog(bean, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void loadPublicBeanExtra(String hllId, String trialId, int isTransfer) {
        repo.cancelClassWithType(hllId, trialId, isTransfer, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResultExtra.r(data);
            }

            @Override
            public void onError(String message) {
                publicResultExtra.r(null);
            }
        });
    }

    public void loadCancelCourseById(String mReserveId) {
        repo.cancelReserved(mReserveId, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourse.r(data);
            }


            @Override
            public void onError(String message) {
                cancelCourse.r(null);
            }
        });
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
}
