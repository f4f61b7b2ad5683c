/*
 * Wraps a BookRepository for the picture-book screens and turns each asynchronous repository
 * request into a value on a MutableLiveData field that the view observes. Each request method
 * passes an anonymous DataCallBack: the success branch stores the returned bean in its field, and
 * the failure branch logs the message and stores null there. For fields without their own error
 * flag, null is the only failure signal. The @JvmField group adds Boolean loading and error flags
 * for the library, detail, score and upload requests. A method sets its flags before the call and
 * settles them in the callback. No method waits on another, so calling order only decides which
 * reply arrives first.
 */
package com.gardenor.daltenix.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.daltenix.bean.level.BookLevelObj
import com.gardenor.daltenix.bean.level.BookWordTransObj
import com.gardenor.daltenix.bean.library.PictureLibraryBean
import com.gardenor.daltenix.bean.list.BookListUnlockPositionBean
import com.gardenor.daltenix.bean.list.DalteNixListBean
import com.gardenor.daltenix.bean.settlement.BookScoreObj
import com.gardenor.daltenix.bean.settlement.ObraRiaObj
import com.gardenor.daltenix.repo.BookRepository
import com.gardenor.raccoon.common.base.activity.AbsViewModel
import com.gardenor.raccoon.common.bean.GlobalConfigBean
import com.gardenor.raccoon.common.bean.report.BookReportObj
import com.gardenor.raccoon.common.businesscommon.home.UserInfoSimpleBean
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean

/**
 * @Description ：绘本表现
 */
class DalteNixViewModel : AbsViewModel() {
    /**
     * One repository per view model, shared by every request method below, so all callbacks come
     * back through the same instance for as long as this view model lives.
     */
    private val repository = BookRepository()

    //    <editor-fold defaultstate="collapsed" desc="原始请求接口的数值 给到 View 层">
    var globalConfig: MutableLiveData<GlobalConfigBean> = MutableLiveData()
    /**
     * Filled by fetchBookLevel. A null value here means the level request failed, because the
     * error message is dropped.
     */
    var bookLevel: MutableLiveData<BookLevelObj> = MutableLiveData()
    var dalteNixList: MutableLiveData<DalteNixListBean> = MutableLiveData()
    var bookListUnlockPosition: MutableLiveData<BookListUnlockPositionBean> = MutableLiveData()
    var bookDetail: MutableLiveData<BookDetailBean> = MutableLiveData()
    var userInfo: MutableLiveData<UserInfoSimpleBean> = MutableLiveData()
    var obraRia: MutableLiveData<ObraRiaObj> = MutableLiveData()
    var bookWordTrans: MutableLiveData<BookWordTransObj> = MutableLiveData()
    /**
     * After fetchCorrectionVideo replies, exactly one of this field and correctionWord is
     * non-null. This field holds the URL on success, and correctionWord holds the word on failure.
     */
    var correctionAudioUrl: MutableLiveData<String> = MutableLiveData()
    var correctionWord: MutableLiveData<String> = MutableLiveData()
    var bookReport: MutableLiveData<BookReportObj> = MutableLiveData()
    /**
     * reportLoading and reportError belong to fetchBookReport. Only the loading flag is raised
     * when the request starts, and reportError keeps its last value until the reply sets it.
     */
    var reportLoading: MutableLiveData<Boolean> = MutableLiveData()
    var reportError: MutableLiveData<Boolean> = MutableLiveData()
    // </editor-fold>

    // <editor-fold defaultstate="collapsed">
    @JvmField
    var pictureLibrary : MutableLiveData<PictureLibraryBean> = MutableLiveData()
    @JvmField
    var pictureLibraryLoading : MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var pictureLibraryError : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only fetchDalteNixDetail writes this field. It keeps its previous value while a new request
     * is pending and becomes null on failure.
     */
    @JvmField
    var bookDetailResult : MutableLiveData<BookDetailBean> = MutableLiveData()
    @JvmField
    var bookDetailLoading : MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var bookDetailError : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds only the inner ScoreObj of the score response, not a whole BookScoreObj, because
     * uploadScores hands that type to the callback.
     */
    @JvmField
    var scoreResult : MutableLiveData<BookScoreObj.ScoreObj> = MutableLiveData()
    @JvmField
    var scoreLoading : MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var scoreError : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries the Boolean the repository reports for the upload. It becomes null on failure, so it
     * stays distinct from a reported false.
     */
    @JvmField
    var uploadResult : MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var uploadLoading : MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var uploadError : MutableLiveData<Boolean> = MutableLiveData()
    // </editor-fold>

    fun onWordSelected(word: String) {
        // 查词暂未实现
    }

//    <editor-fold defaultstate="collapsed" desc="获取用户信息，全局配置">

    /**
     * 获取全局配置
     */
    fun fetchGlobalConfig() {
        // A failed config request leaves observers with null. The error message is neither logged
        // nor stored.
        repository.fetchGlobalConfig(object : DataCallBack<GlobalConfigBean> {

            override fun onSuc(bean: GlobalConfigBean) {
                globalConfig.value = bean
            }

            override fun onError(message: String) {
                globalConfig.value = null
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo() {
        repository.fetchUserInfoSimple(object : DataCallBack<UserInfoSimpleBean> {
            override fun onSuc(bean: UserInfoSimpleBean) {
                // GlobalParams is updated before userInfo is posted. Because of that order, an
                // observer of userInfo already sees userRole set to the returned userName.
                GlobalParams.isSyncing = true
                GlobalParams.userRole = bean.userName

                userInfo.value = bean
            }

            override fun onError(message: String) {
                AppLog.debug("用户信息接口请求失败>>>>>$message")
                // Only userInfo is cleared on failure. GlobalParams.isSyncing and userRole keep
                // whatever values an earlier successful call set.
                userInfo.value = null
            }
        })
    }

    /**
     * 获取绘本等级
     */
    fun fetchBookLevel() {
        repository.fetchBookLevels(object : DataCallBack<BookLevelObj> {

            override fun onSuc(bean: BookLevelObj) {
                bookLevel.value = bean
            }

            override fun onError(message: String) {
                bookLevel.value = null
            }
        })
    }
//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="上报进度">

    /**
     * 上报进度
     * @param trackingType
     * @param coursePackageId
     * @param itemType
     * @param itemId
     * @param progress
     */
    fun reportProgress(
        trackingType: String, coursePackageId: String,
        itemType: String, itemId: String, progress: Int
    ) {
        // The five arguments go to the repository unchanged. The reply, or null on failure, lands
        // in obraRia.
        repository.reportProgress(
            trackingType,
            coursePackageId,
            itemType,
            itemId,
            progress,
            object : DataCallBack<ObraRiaObj> {
                override fun onSuc(bean: ObraRiaObj) {
                    obraRia.value = bean
                }

                override fun onError(message: String) {
                    AppLog.debug("进度上报接口请求失败>>>>>$message")
                    obraRia.value = null
                }
            })
    }

//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="获取纠音视频、获取绘本列表、解析绘本详情">

    /**
     * 获取纠音视频地址
     * @param word (单词名)
     */
    fun fetchCorrectionVideo(word: String) {
        repository.fetchPronunciationVideo(word, object : DataCallBack<String> {
            override fun onSuc(videoUrl: String) {
                AppLog.debug("获取纠音视频成功>>>>>$videoUrl")
                correctionAudioUrl.value = videoUrl
                // Clearing the word on success means a correctionWord observer only gets a
                // non-null value when the video lookup failed.
                correctionWord.value = null
            }

            override fun onError(message: String) {
                AppLog.debug("获取纠音视频失败>>>>>$message")
                correctionAudioUrl.value = null
                // For example, if fetchCorrectionVideo("apple") fails, correctionAudioUrl becomes
                // null and correctionWord becomes "apple", so the view still knows which word had
                // no video.
                correctionWord.value = word
            }
        })
    }

    /**
     * 获取绘本列表
     */
    fun fetchDalteNixList() {
        // This and fetchDalteNixListByPackage both write dalteNixList, so when both are in
        // flight the reply that arrives last decides what the view shows.
        repository.fetchDalteNixList(object : DataCallBack<DalteNixListBean> {
            override fun onSuc(bean: DalteNixListBean) {
                dalteNixList.value = bean
            }

            override fun onError(message: String) {
                AppLog.debug("绘本列表接口请求失败>>>>>$message")
                dalteNixList.value = null
            }
        })
    }

    /**
     * 根据课程包ID获取绘本列表
     */
    fun fetchDalteNixListByPackage(coursePackageId: String) {
        // This does the same as fetchDalteNixList, with the same target field and null on error,
        // but the list is scoped by coursePackageId.
        repository.fetchDalteNixListByCourse(
            coursePackageId,
            object : DataCallBack<DalteNixListBean> {
                override fun onSuc(bean: DalteNixListBean) {
                    dalteNixList.value = bean
                }

                override fun onError(message: String) {
                    AppLog.debug("绘本列表接口请求失败>>>>>$message")
                    dalteNixList.value = null
                }
            })
    }

    /**
     * 获取绘本解锁位置
     */
    fun fetchUnlockPositions(coursePackageId: String) {
        // Unlock positions are kept separate from the list itself. A view combining them has to
        // wait for both bookListUnlockPosition and dalteNixList to arrive.
        repository.fetchUnlockPositions(coursePackageId,
            object : DataCallBack<BookListUnlockPositionBean> {
                override fun onSuc(bean: BookListUnlockPositionBean) {
                    bookListUnlockPosition.value = bean
                }

                override fun onError(message: String) {
                    AppLog.debug("获取解锁位置接口请求失败>>>>>$message")
                    bookListUnlockPosition.value = null
                }
            })
    }

    /**
     * 绘本详情
     */
    fun fetchBookDetailFromItem(bean: BookListItemBean) {

        // Results go to bookDetail, apart from bookDetailResult filled by fetchDalteNixDetail,
        // so the two detail requests never overwrite each other.
        repository.loadBookDetail(bean, object : DataCallBack<BookDetailBean> {
            override fun onSuc(bean: BookDetailBean) {
                bookDetail.value = bean
            }

            override fun onError(message: String) {
                AppLog.debug("绘本详情接口请求失败>>>>>$message")
                bookDetail.value = null
            }
        })
    }

    /**
     * 获取绘本详情
     */
    fun fetchDalteNixDetail(bookId : String,cuRoundType : String){
        // Loading is raised and the old error cleared before the call. A view still showing a
        // previous failure therefore switches to its loading state while this request is pending.
        bookDetailLoading.value = true
        bookDetailError.value = false
        repository.loadLibraryBookDetail(bookId,cuRoundType,object : DataCallBack<BookDetailBean>{
            override fun onSuc(bean: BookDetailBean) {
                AppLog.debug("获取绘本馆-绘本详情成功>>>>>")
                // Loading is set to false before the result is posted. An observer reacting to
                // bookDetailResult therefore already sees bookDetailLoading as false.
                bookDetailLoading.value = false
                bookDetailResult.value = bean
                bookDetailError.value = false
            }

            override fun onError(message: String) {
                AppLog.debug("获取绘本馆-绘本详情失败>>>>>$message")
                bookDetailLoading.value = false
                // On failure the previous detail is replaced with null before the error flag is
                // raised. A view reacting to the error does not keep showing a stale book.
                bookDetailResult.value = null
                bookDetailError.value = true
            }
        })
    }
//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="阅读报告/拍照上传">
    /**
     * 上传拍照的图片
     */
    fun uploadPhoto(picUrl: String) {
        // uploadError is reset here and is not touched again on success. After a successful upload
        // it therefore stays false.
        uploadLoading.value = true
        uploadError.value = false
        repository.uploadGroupPhoto(picUrl, object : DataCallBack<Boolean> {
            override fun onSuc(bean: Boolean) {
                AppLog.debug("上传拍照图片成功>>>>>")
                uploadLoading.value = false
                uploadResult.value = bean
            }

            override fun onError(message: String) {
                AppLog.debug("上传拍照图片失败>>>>>$message")
                uploadLoading.value = false
                uploadResult.value = null
                uploadError.value = true
            }

        })
    }

    /**
     * 获取阅读报告
     */
    fun fetchBookReport(dalteNixId: String, coursePackageId: String) {
        // Unlike the other loading/error methods, only the loading flag is set before the request.
        reportLoading.value = true
        repository.fetchReadReport(
            dalteNixId,
            coursePackageId,
            object : DataCallBack<BookReportObj> {
                override fun onSuc(bean: BookReportObj) {
                    AppLog.debug("获取阅读报告成功>>>>>")
                    reportLoading.value = false
                    bookReport.value = bean
                    reportError.value = false
                }

                override fun onError(message: String) {
                    AppLog.debug("获取阅读报告失败>>>>>$message")
                    reportLoading.value = false
                    bookReport.value = null
                    reportError.value = true
                }
            })
    }
//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="绘本馆">


    /**
     * 获取绘本馆详情
     */
    fun fetchPictureLibraryDetail(bookId: String){
        // Follows the same order as fetchDalteNixDetail. Loading goes up and the error goes down
        // first, then the callback lowers loading before posting the bean or null and the final
        // error flag.
        pictureLibraryLoading.value = true
        pictureLibraryError.value = false
        repository.fetchPictureLibrary(bookId,object : DataCallBack<PictureLibraryBean>{
            override fun onSuc(bean: PictureLibraryBean) {
                AppLog.debug("获取绘本馆详情成功>>>>>")
                pictureLibraryLoading.value = false
                pictureLibrary.value = bean
                pictureLibraryError.value = false
            }

            override fun onError(message: String) {
                AppLog.debug("获取绘本馆详情失败>>>>>$message")
                pictureLibraryLoading.value = false
                pictureLibrary.value = null
                pictureLibraryError.value = true
            }
        })
    }
//    </editor-fold>

//    <editor-fold defaultstate="collapsed" desc="上报练习得分">
    fun submitScore(from: String,score : Int,isSubmit: Boolean){
        // from, score and isSubmit go to uploadScores unchanged. The returned ScoreObj, or null on
        // failure, goes to scoreResult, and scoreLoading and scoreError follow the same pattern as
        // the other flagged requests.
        scoreLoading.value = true
        scoreError.value = false
        repository.uploadScores(from,score,isSubmit,object : DataCallBack<BookScoreObj.ScoreObj>{
            override fun onSuc(bean: BookScoreObj.ScoreObj) {
                AppLog.debug("上报练习得分成功>>>>>")
                scoreLoading.value = false
                scoreResult.value = bean
                scoreError.value = false
            }

            override fun onError(message: String) {
                AppLog.debug("上报练习得分失败>>>>>$message")
                scoreLoading.value = false
                scoreResult.value = null
                scoreError.value = true
            }
        })
    }
//    </editor-fold>
}
