/*
 * Exposes one MutableLiveData per course-detail request and fills each from callbacks of a single
 * CourseDetailRepository. Each load method passes its arguments to one repository call. On success
 * it publishes the payload to its own field, and on failure most load methods publish null and
 * drop the message, so observers read null as "no data" whatever the cause. getCocosAssets routes
 * failures to a separate error field, loadElfInfo leaves its field untouched on failure, and a few
 * methods publish nothing. Combo info has a lifecycle: loadComboInfo resets it before fetching,
 * and onCleared cancels through the repository and nulls it.
 */
package com.gardenor.coursedetail.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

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
     * Every method below shares this one repository, and clearComboInfo cancels through it.
     * Callbacks publish with setValue, which LiveData allows only on the main thread, so the
     * repository must deliver DataCallBack results there.
     */
    private final CourseDetailRepository repo = new CourseDetailRepository();

    // --- 数据State ---
    public final MutableLiveData<ComboInfo> comboInfo = new MutableLiveData<>();
    /**
     * Most fields below are fed by one method each, named at that method; a null after a load
     * means the call failed or returned null.
     */
    public final MutableLiveData<WonderfulDetailRes> wonderfulDetail = new MutableLiveData<>();
    /**
     * Written by loadCourse1v1DetailWithLimit and loadCourse1v1DetailDefault, not by
     * loadCourse1v1Detail, which writes course1v1DetailSlot instead.
     */
    public MutableLiveData<Course1v1DetailBean> course1v1Detail = new MutableLiveData<>();
    public MutableLiveData<TaskStatusReportResultBean> taskStatusReport = new MutableLiveData<>();
    public MutableLiveData<StarBean> star = new MutableLiveData<>();
    public MutableLiveData<LessonMemoBean> lessonMemo = new MutableLiveData<>();
    public MutableLiveData<CocosDownloadBean> cocosDownload = new MutableLiveData<>();
    /**
     * Set only by getCocosAssets on failure, carrying the repository's message; a later success
     * does not clear it.
     */
    public MutableLiveData<String> cocosErrorMessage = new MutableLiveData<>();
    public MutableLiveData<String> stringResult = new MutableLiveData<>();
    /**
     * Three cancel results are kept apart: cancelCourse from loadCancelCourseById,
     * cancelCourseRefund from loadCancelCourseRefund, and cancelCourseCheck from loadCancelCourse.
     */
    public MutableLiveData<CancelCourseBean> cancelCourse = new MutableLiveData<>();
    public MutableLiveData rawResult = new MutableLiveData<>();
    public MutableLiveData<CancelCourseBean> cancelCourseRefund = new MutableLiveData<>();
    public MutableLiveData<CancelCourseBean> cancelCourseCheck = new MutableLiveData<>();
    public MutableLiveData<CourseRelationInfoBean> courseRelationInfo = new MutableLiveData<>();
    public MutableLiveData<CardListBean> cardList = new MutableLiveData<>();
    public MutableLiveData<LookbackOneToManyBean> lookbackOneToMany = new MutableLiveData<>();
    /**
     * Written by loadCourse1v1Detail via getClassRoomDetail, kept separate from course1v1Detail so
     * the two detail requests never overwrite each other's value.
     */
    public MutableLiveData<Course1v1DetailBean> course1v1DetailSlot = new MutableLiveData<>();
    public MutableLiveData<FeaturedClassInfoBean> featuredClassInfo = new MutableLiveData<>();
    public MutableLiveData<BaseCMInfo> baseCmInfo = new MutableLiveData<>();
    /**
     * publicResult, publicResultAlt and publicResultExtra take the results of
     * cancelMiniClassReserved, cancelRoomClass and cancelClassWithType respectively.
     */
    public MutableLiveData<PublicBeanRep> publicResult = new MutableLiveData<>();
    public MutableLiveData<PublicBeanRep> publicResultAlt = new MutableLiveData<>();
    public MutableLiveData<PublicBeanRep> publicResultExtra = new MutableLiveData<>();
    public MutableLiveData<Uri> uri = new MutableLiveData<>();
    // --- 数据State ---

    public void loadPublicBean(String hllId, String trialId) {
        // Success publishes the PublicBeanRep; failure publishes null and drops the message, so an
        // observer learns only whether data arrived.
        repo.cancelMiniClassReserved(hllId, trialId, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResult.setValue(data);
            }

            @Override
            public void onError(String message) {
                publicResult.setValue(null);
            }
        });
    }

    public void loadPublicBeanAlt(String hllId, String classId) {
        repo.cancelRoomClass(hllId, classId, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResultAlt.setValue(data);
            }

            @Override
            public void onError(String message) {
                publicResultAlt.setValue(null);
            }
        });
    }

    /**
     * The String from changeBookTypeToPdf, or null on failure, goes to stringResult; a null
     * success is indistinguishable from an error.
     */
    public void loadStringResult(String bookId) {
        repo.changeBookTypeToPdf(bookId, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                stringResult.setValue(data);
            }

            @Override
            public void onError(String message) {
                stringResult.setValue(null);
            }
        });
    }

    /**
     * courseType is passed to checkAttend unchanged, and the CardListBean it returns lands in
     * cardList.
     */
    public void loadCardList(String courseType) {
        repo.checkAttend(courseType, new DataCallBack<CardListBean>() {
            @Override
            public void onSuc(CardListBean data) {
                cardList.setValue(data);
            }

            @Override
            public void onError(String message) {
                cardList.setValue(null);
            }
        });
    }

    public void loadCourseRelationInfo(String trialId) {
        repo.checkRelationCancelReserved(trialId, new DataCallBack<CourseRelationInfoBean>() {
            @Override
            public void onSuc(CourseRelationInfoBean data) {
                courseRelationInfo.setValue(data);
            }

            @Override
            public void onError(String message) {
                courseRelationInfo.setValue(null);
            }
        });
    }

    /**
     * 清除套餐信息（取消请求并重置数据）
     */
    public void clearComboInfo() {
        // Runs the repository's cancelRequest before nulling comboInfo; onCleared calls this
        // method, so both steps happen whenever the ViewModel is cleared.
        repo.cancelRequest();
        comboInfo.setValue(null);
    }


    public void loadUri(String url) {
        // The downloaded file's Uri is published on success and null on failure, so observers
        // cannot tell an error from a null Uri.
        repo.downloadFile(url, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri data) {
                uri.setValue(data);
            }

            @Override
            public void onError(String message) {
                uri.setValue(null);
            }
        });
    }

    /**
     * 加载套餐信息
     */
    public void loadComboInfo() {
        // Reset before the request so observers drop stale combo data at once; comboInfo stays
        // null until the callback, and stays null if it fails.
        comboInfo.setValue(null);
        repo.fetchComboInfo(new DataCallBack<ComboInfo>() {
            @Override
            public void onSuc(ComboInfo data) {
                comboInfo.setValue(data);
            }

            @Override
            public void onError(String message) {
                comboInfo.setValue(null);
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
                star.setValue(data);
            }

            @Override
            public void onError(String message) {
                star.setValue(null);
            }
        });
    }

    /**
     * 获取课程详情
     *
     * @param courseId  课程ID
     */
    public void loadCourse1v1Detail(String courseId, int trialCourse, int realNameState) {
        // Publishes to course1v1DetailSlot, not course1v1Detail, so observers of the other detail
        // field never see this result.
        repo.getClassRoomDetail(courseId, trialCourse, realNameState, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                course1v1DetailSlot.setValue(data);
            }

            @Override
            public void onError(String message) {
                course1v1DetailSlot.setValue(null);
            }
        });
    }

    /**
     * 加载课程详情 - showBookDown默认为-1
     */
    public void loadCourse1v1DetailDefault(String courseId, String date, int trialCourse, int realNameState) {
        // Delegates with showBookDown fixed at -1, so ("c1", "d", 0, 1) becomes
        // getCourseDetailByType("c1", "d", 0, 1, -1).
        loadCourse1v1DetailWithLimit(courseId, date, trialCourse, realNameState, -1);
    }

    /**
     * 加载课程详情
     *
     * @param courseId      课程ID
     * @param date          日期
     */
    public void loadCourse1v1DetailWithLimit(String courseId, String date, int trialCourse, int realNameState, int showBookDown) {
        // All five arguments go to getCourseDetailByType unchanged, and the result lands in
        // course1v1Detail.
        repo.getCourseDetailByType(courseId, date, trialCourse, realNameState, showBookDown, new DataCallBack<Course1v1DetailBean>() {
            @Override
            public void onSuc(Course1v1DetailBean data) {
                course1v1Detail.setValue(data);
            }

            @Override
            public void onError(String message) {
                course1v1Detail.setValue(null);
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
                featuredClassInfo.setValue(data);
            }

            @Override
            public void onError(String message) {
                featuredClassInfo.setValue(null);
            }
        });
    }

    /**
     * 获取Cocos下载资源，失败时发布错误信息
     *
     * @param detailBean 课程详情实体
     */
    public void getCocosAssets(Course1v1DetailBean detailBean, String lessonUnitId, String chooseIndex) {
        // Unlike the other loads, failure does not null cocosDownload. It keeps its last value
        // while the message goes to cocosErrorMessage, so observers must watch both fields.
        repo.getCocosAssets(detailBean, lessonUnitId, chooseIndex,new DataCallBack<CocosDownloadBean>() {
            @Override
            public void onSuc(CocosDownloadBean data) {
                cocosDownload.setValue(data);
            }

            @Override
            public void onError(String message) {
                cocosErrorMessage.setValue(message);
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
                lessonMemo.setValue(data);
            }

            @Override
            public void onError(String message) {
                lessonMemo.setValue(null);
            }
        });
    }

    public void loadCancelCourse(String appointId, String appointType) {
        // The result lands in cancelCourseCheck rather than cancelCourse, which only
        // loadCancelCourseById writes.
        repo.cancelPreviewClass(appointId, appointType, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourseCheck.setValue(data);
            }
            @Override
            public void onError(String message) {
                cancelCourseCheck.setValue(null);
            }
        });
    }

    public void loadLookbackOneToMany(String hllClassId) {
        repo.getNewAppoint(hllClassId, new DataCallBack<LookbackOneToManyBean>() {
            @Override
            public void onSuc(LookbackOneToManyBean data) {
                lookbackOneToMany.setValue(data);
            }

            @Override
            public void onError(String message) {
                lookbackOneToMany.setValue(null);
            }
        });
    }
    
    /**
     * 精灵信息
     */
    public MutableLiveData<ElfInfoBean> elfInfo = new MutableLiveData<>();
    

    public void loadElfInfo() {
        // Only a success changes elfInfo; a failure leaves its previous value in place.
        repo.getElfInfo(new DataCallBack<ElfInfoBean>() {
            @Override
            public void onSuc(ElfInfoBean data) {
                elfInfo.setValue(data);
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
                baseCmInfo.setValue(data);
            }

            @Override
            public void onError(String message) {
                baseCmInfo.setValue(null);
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
                wonderfulDetail.setValue(data);
            }

            @Override
            public void onError(String message) {
                wonderfulDetail.setValue(null);
            }
        });
    }

    public void loadCancelCourseRefund(String mId,String mType,String sId){
        // The three ids go to cancelUrClass in the same order; the result lands in
        // cancelCourseRefund.
        repo.cancelUrClass(mId, mType,sId, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourseRefund.setValue(data);
            }

            @Override
            public void onError(String message) {
                cancelCourseRefund.setValue(null);
            }
        });
    }


    //加载精彩课详情
    public void loadWonderfulDetailWithCallback(String unitId, DataCallBack<WonderfulDetailRes> callBack) {
        // Hands the caller's callback straight to the repository, so wonderfulDetail is not
        // updated and the caller receives both success and failure directly.
        repo.getWonderfulDetail(unitId, callBack);
    }

    /**
     * 上报任务状态
     */
    public void loadTaskStatusReport(String courseId) {
        // The result of reportReviewVideoStatus goes to taskStatusReport, or null on failure.
        repo.reportReviewVideoStatus(courseId, new DataCallBack<TaskStatusReportResultBean>() {

            @Override
            public void onSuc(TaskStatusReportResultBean data) {
                taskStatusReport.setValue(data);
            }

            @Override
            public void onError(String message) {
                taskStatusReport.setValue(null);
            }
        });
    }

    /**
     * 提交课时操作
     */
    public void submitLessonAction(String courseId, String actionType, int actionMode) {
        // No callback is passed, so nothing is published and no outcome reaches the caller.
        repo.signAppointFlag(courseId, actionType, actionMode);
    }


    @Override
    protected void onCleared() {
        // Cancels and resets combo state before the base class clears, so the repository's
        // cancelRequest runs each time this ViewModel is cleared.
        clearComboInfo();
        super.onCleared();
    }

    public void acknowledgeCocosDownload(int value) {
        // value is passed through unchanged. On success the record-auth modal flag on the
        // UserInfoHolder singleton, state shared beyond this ViewModel, is set to false; on
        // failure the flag stays as it was.
        repo.updateRecordAuthModal(value, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                UserInfoHolder.getInstance().setPopRecordAuthModal(false);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void postUserEventLog(CocosUploadEventBean bean) {
        // Both callbacks are empty, so the upload's result and any failure are discarded.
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
        // isTransfer is passed to cancelClassWithType as given, and the result lands in
        // publicResultExtra.
        repo.cancelClassWithType(hllId, trialId, isTransfer, new DataCallBack<PublicBeanRep>() {
            @Override
            public void onSuc(PublicBeanRep data) {
                publicResultExtra.setValue(data);
            }

            @Override
            public void onError(String message) {
                publicResultExtra.setValue(null);
            }
        });
    }

    public void loadCancelCourseById(String mReserveId) {
        // This method alone writes cancelCourse; the other cancel calls publish to their own
        // fields.
        repo.cancelReserved(mReserveId, new DataCallBack<CancelCourseBean>() {
            @Override
            public void onSuc(CancelCourseBean data) {
                cancelCourse.setValue(data);
            }


            @Override
            public void onError(String message) {
                cancelCourse.setValue(null);
            }
        });
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
}
