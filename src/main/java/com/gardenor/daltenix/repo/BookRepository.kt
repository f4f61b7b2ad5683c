/*
 * Wraps the picture-book network calls in one repository. Each public method builds a request on
 * the DalteNixApi service from ServiceHelper, composes a RetryTransformer or ResponseTransformer
 * (some also chain an RxJava retry), and subscribes an anonymous RaccoonCallback or
 * RaccoonObserver. That subscriber reports to the caller's DataCallBack through at most one onSuc
 * or onError. The detail loaders stamp ids and a modelType onto the returned BookDetailBean and
 * its rounds. uploadScores reads the book detail, the model type and the per-round resource lists
 * back from DalteNixHelper, so that shared state must be filled before scores are uploaded.
 * fetchGlobalConfig saves the config JSON and copies selected fields into RaccoonSettings, and the
 * repository itself holds no state beyond its log tag.
 */
package com.gardenor.daltenix.repo

import android.text.TextUtils
import app.obraria.ObraRia
import app.settings.RaccoonSettings
import com.google.gson.Gson
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.daltenix.bean.level.BookLevelObj
import com.gardenor.daltenix.bean.level.BookWordTransObj
import com.gardenor.daltenix.bean.level.JiuYinVideoBean
import com.gardenor.daltenix.bean.library.PictureLibraryBean
import com.gardenor.daltenix.bean.list.BookListUnlockPositionBean
import com.gardenor.daltenix.bean.list.DalteNixListBean
import com.gardenor.daltenix.bean.settlement.BookScoreObj
import com.gardenor.daltenix.bean.settlement.BookScoreRequestListObj
import com.gardenor.daltenix.bean.settlement.BookScoreRequestObj
import com.gardenor.daltenix.bean.settlement.ObraRiaObj
import com.gardenor.daltenix.utils.DalteNixHelper
import com.gardenor.raccoon.common.bean.GlobalConfigBean
import com.gardenor.raccoon.common.bean.report.BookReportObj
import com.gardenor.raccoon.common.businesscommon.bean.PostCommonResultBean
import com.gardenor.raccoon.common.businesscommon.home.UserInfoSimpleBean
import com.gardenor.raccoon.common.businesscommon.manager.LoginExpireManager
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj
import com.gardenor.raccoon.common.global.AppGlobals
import com.gardenor.raccoon.common.network.ServiceHelper
import com.gardenor.raccoon.common.network.rxjava.RaccoonCallback
import com.gardenor.raccoon.common.network.rxjava.RaccoonObserver
import com.gardenor.raccoon.common.network.rxjava.ResponseTransformer
import com.gardenor.raccoon.common.network.rxjava.tranformer.RetryTransformer
import com.gardenor.raccoon.common.utils.JsonUtils
import com.gardenor.raccoon.common.utils.RaccoonLog
import com.gardenor.raccoon.common.utils.StringUtil
import config.ConfigManager
import okhttp3.FormBody

/**
 * 绘本Repository - 处理绘本相关的数据请求
 */
class BookRepository: AbsRepository() {

    /**
     * Tag passed to every RaccoonLog call in this class, so all of its log lines can be filtered
     * together.
     */
    private val logTag = "BookRepository"

    /**
     * 获取绘本难度等级列表
     */
    fun fetchBookLevels(callBack: DataCallBack<BookLevelObj>) {
        // Composed with RetryTransformer rather than ResponseTransformer, and the business code is
        // checked by hand in onResult: only code "10000" counts as success, while any other code
        // or a null object gives onError.
        ServiceHelper.getService(DalteNixApi::class.java).getLevels()
            .compose(RetryTransformer())
            .subscribe(object : RaccoonCallback<BookLevelObj>() {
                override fun onResult(obj: BookLevelObj?) {
                    if (obj != null) {
                        // For example, code "10000" logs the whole object as JSON and calls onSuc,
                        // but code "20001" calls onError with the fixed level-list failure text
                        // and does not pass on the server's own message.
                        if (TextUtils.equals(obj.code, "10000")) {
                            RaccoonLog.warnTagged(logTag, "级别列表获取成功=${JsonUtils.getInstance().toJsonSafe(obj)}")
                            callBack.onSuc(obj)
                        } else {
                            callBack.onError("级别列表获取失败")
                        }
                    } else {
                        callBack.onError("获取数据失败")
                    }
                }

                // The Throwable is nullable in this override, so the message falls back to the
                // fixed text when either e or its message is null.
                override fun onFailure(e: Throwable?) {
                    RaccoonLog.logException(logTag, e, "获取数据失败")
                    callBack.onError(e?.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 获取阅读报告
     */
    fun fetchReadReport(dalteNixId: String, coursePackageId: String, callBack: DataCallBack<BookReportObj>) {
        // The ids are logged before validation, so calls with empty ids still show up in the log.
        RaccoonLog.warnTagged(logTag, "请求阅读报告接口 dalteNixId=$dalteNixId, coursePackageId=$coursePackageId")
        
        // Both ids must be non-empty; if either is empty, onError runs and no request is made.
        if (TextUtils.isEmpty(dalteNixId) || TextUtils.isEmpty(coursePackageId)) {
            callBack.onError("参数为空")
            return
        }
        
        // No business code is checked in this subscriber; onResult only tells a null result from a
        // non-null one.
        ServiceHelper.getService(DalteNixApi::class.java).getReadingReport(dalteNixId, coursePackageId)
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<BookReportObj>() {
                override fun onResult(obj: BookReportObj?) {
                    RaccoonLog.infoTagged(logTag, "获取阅读报告成功")
                    if (obj != null) {
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(obj))
                        callBack.onSuc(obj)
                    } else {
                        RaccoonLog.infoTagged(logTag, "获取阅读报告成功 BookReportObj == null")
                        callBack.onError("数据为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取阅读报告失败")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 获取全局配置
     */
    fun fetchGlobalConfig(callBack: DataCallBack<GlobalConfigBean>? = null) {
        // callBack defaults to null so this can run without a listener; every use below is
        // null-safe, and the config is still saved and applied when no caller waits.
        ServiceHelper.getService(DalteNixApi::class.java).getGlobalConfig()
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<GlobalConfigBean>() {
                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取全局配置数据失败")
                    callBack?.onError(throwable.message ?: "获取全局配置数据失败")
                }

                override fun onResult(bean: GlobalConfigBean?) {
                    RaccoonLog.warnTagged(logTag, "获取全局配置Config成功")
                    if (bean != null) {
                        val json = JsonUtils.getInstance().toJsonSafe(bean)
                        RaccoonLog.warnTagged(logTag, "全局配置Config json=$json")
                        
                        // The full config JSON is stored through ConfigManager before any single
                        // field is applied.
                        ConfigManager.getInstance().saveGlobalConfig(json)
                        // onSuc runs before the settings below are written, so anything read from
                        // RaccoonSettings during onSuc still returns the previous values.
                        callBack?.onSuc(bean)
                        
                        // 阅读时长限制
                        bean.read_time_limit?.let {
                            // Each setting is parsed in its own try block. For example,
                            // read_time_limit "abc" throws NumberFormatException here, is printed
                            // and skipped, and the countdown, correction and URL settings below
                            // are still applied.
                            try {
                                val limit = it.toInt()
                                RaccoonSettings.getInstance().setBreakReminderViewShowLimit(limit)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        
                        // 处理倒计时比例配置
                        bean.countDownRateDTO?.let { countDownRate ->
                            if (!TextUtils.isEmpty(countDownRate.sentence) && !TextUtils.isEmpty(countDownRate.word)) {
                                // Both rates must be non-empty, and they are stored only as a
                                // pair. With sentence "1.5" and word "x", the second parse throws
                                // before setBookCountDownRate, so neither rate is written.
                                try {
                                    val sentenceRate = countDownRate.sentence.toFloat()
                                    val wordRate = countDownRate.word.toFloat()
                                    RaccoonSettings.getInstance().setBookCountDownRate(sentenceRate, wordRate)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        
                        // 处理Correction配置
                        bean.correction?.let { correction ->
                            if (!TextUtils.isEmpty(correction.thresholdValue)) {
                                try {
                                    // toInt rejects decimal text, so "60" stores 60, while "0.8"
                                    // throws, is printed, and leaves the previous threshold in
                                    // place.
                                    val thresholdValue = correction.thresholdValue.toInt()
                                    RaccoonSettings.getInstance().setCorrectionThresholdValue(thresholdValue)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // 音频轨道开关
                        RaccoonSettings.getInstance().setBookAudioTrickEnabled(bean.enable_audio_track)

                        // 支付链接处理
                        if (!TextUtils.isEmpty(bean.payment_page_url)) {
                            RaccoonSettings.getInstance().setBookPayUrl(bean.payment_page_url)
                        }

                        // 顾问老师 url
                        bean.adviser?.let { adviser ->
                            if (!TextUtils.isEmpty(adviser.url)) {
                                // url and vipUrl are checked separately, so one can be updated
                                // while the other keeps its old stored value.
                                RaccoonSettings.getInstance().setAdviserUrl(adviser.url)
                            }
                            if (!TextUtils.isEmpty(adviser.vipUrl)) {
                                RaccoonSettings.getInstance().setAdviserVipUrl(adviser.vipUrl)
                            }
                        }
                    } else {
                        RaccoonLog.warnTagged(logTag, "GlobalConfigBean == null")
                        // On a null config nothing is saved to ConfigManager and no setting is
                        // changed.
                        callBack?.onError("GlobalConfigBean == null")
                    }
                }
            })
    }

    /**
     * 获取纠音视频地址
     */
    fun fetchPronunciationVideo(word: String, callBack: DataCallBack<String>) {
        RaccoonLog.warnTagged(logTag, "请求纠音视频接口 word=$word")
        
        // An empty word gives onError without sending any request.
        if (TextUtils.isEmpty(word)) {
            callBack.onError("单词为空")
            return
        }
        
        // Uses RaccoonObserver with RetryTransformer, the same pairing as the score, progress and
        // photo uploads.
        ServiceHelper.getService(DalteNixApi::class.java).searchCorrectionVideos(word)
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<JiuYinVideoBean>() {
                override fun onResult(bean: JiuYinVideoBean?) {
                    RaccoonLog.warnTagged(logTag, "获取纠音视频成功")
                    
                    // Only the first video in the list is used. A null bean and a null or empty
                    // list give the same list-empty error, while a first entry with an empty URL
                    // gives a separate empty-address error.
                    if (bean != null && bean.videoListBean != null && !bean.videoListBean!!.isEmpty()) {
                        val videoUrl = bean.videoListBean!![0].videoUrl
                        RaccoonLog.warnTagged(logTag, "获取纠音视频url为 >>>>> $videoUrl")
                        
                        if (!TextUtils.isEmpty(videoUrl)) {
                            callBack.onSuc(videoUrl)
                        } else {
                            RaccoonLog.infoTagged(logTag, "获取纠音视频url为空")
                            callBack.onError("视频地址为空")
                        }
                    } else {
                        RaccoonLog.warnTagged(logTag, "获取纠音视频列表为空")
                        callBack.onError("视频列表为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取纠音视频失败")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 加载绘本详情数据
     */
    fun loadBookDetail(curBean: BookListItemBean, callBack: DataCallBack<BookDetailBean>) {
        RaccoonLog.warnTagged(logTag, "绘本开始下载，请求绘本详情接口")
        
        // package_id and itemId are both required; they form the request and are stamped onto the
        // bean below.
        if (TextUtils.isEmpty(curBean.package_id) || TextUtils.isEmpty(curBean.itemId)) {
            callBack.onError("参数为空")
            return
        }
        
        ServiceHelper.getService(DalteNixApi::class.java)
            .getBookResources(curBean.package_id, curBean.itemId)
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<BookDetailBean>() {
                override fun onResult(bean: BookDetailBean?) {
                    RaccoonLog.warnTagged(logTag, "获取绘本详情接口请求成功")
                    
                    // A null detail is rejected before any field is written, so the callback never
                    // receives a partly filled bean.
                    if (bean == null) {
                        callBack.onError("数据为空")
                        return
                    }
                    
                    // 设置模式
                    if (!TextUtils.isEmpty(curBean.schedule)) {
                        // schedule "100" gives modelType 1, which marks every round finished
                        // below; "40" or an empty schedule gives 0. A non-empty schedule must be
                        // integer text for toInt.
                        val scheduleValue = curBean.schedule.toInt()
                        bean.modelType = if (scheduleValue == 100) 1 else 0
                    } else {
                        bean.modelType = 0
                    }
                    
                    // 设置基本信息
                    bean.bookId = curBean.itemId
                    // The list item's ids, level, type and position are copied onto the detail
                    // bean and overwrite whatever the server sent in those fields.
                    bean.package_id = curBean.package_id
                    bean.level_id = curBean.level_id
                    bean.item_type = curBean.type
                    bean.item_position = curBean.item_position
                    
                    // A detail with no rounds is rejected even though the bean arrived; a null or
                    // empty rounds list gives onError and the bean is not delivered.
                    val rounds = bean.rounds
                    if (rounds == null || rounds.isEmpty()) {
                        RaccoonLog.infoTagged(logTag, "获取绘本详情接口请求失败导致下载失败2,环节数不能小于1")
                        callBack.onError("环节数据为空")
                        return
                    }
                    
                    // 设置每个环节的信息
                    for (obj in rounds) {
                        // Each round receives the same book, package and level ids as its parent
                        // bean.
                        obj.bookId = curBean.itemId
                        obj.package_id = curBean.package_id
                        obj.level_id = curBean.level_id
                        
                        // In modelType 1 every round gets finishStatus 1; in modelType 0 each
                        // round keeps the finishStatus it came with.
                        if (bean.modelType == 1) {
                            obj.finishStatus = 1
                        }
                    }
                    
                    callBack.onSuc(bean)
                }

                override fun onFailure(throwable: Throwable) {
                    // This is the only failure handler in the class that calls super.onFailure;
                    // the base RaccoonCallback handling runs before the caller's onError.
                    super.onFailure(throwable)
                    RaccoonLog.infoTagged(logTag, "绘本详情接口请求失败导致下载失败1")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 加载绘本馆绘本详情
     */
    fun loadLibraryBookDetail(bookId: String, cuRoundType: String, callBack: DataCallBack<BookDetailBean>) {
        RaccoonLog.warnTagged(logTag, "绘本馆请求-绘本详情接口 bookId=$bookId, cuRoundType=$cuRoundType")
        
        // Both bookId and cuRoundType are required; if either is empty, onError runs before any
        // request.
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(cuRoundType)) {
            callBack.onError("参数为空")
            return
        }
        
        // Library books are requested with the package id "0" in place of a course package.
        ServiceHelper.getService(DalteNixApi::class.java).getBookResources("0", bookId)
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<BookDetailBean>() {
                override fun onResult(bean: BookDetailBean?) {
                    RaccoonLog.infoTagged(logTag, "绘本馆-绘本详情接口请求成功")
                    
                    if (bean == null) {
                        callBack.onError("数据为空")
                        return
                    }
                    
                    // 设置绘本馆专用参数
                    bean.modelType = 2  // 绘本馆模式
                    // The modelType 2 set just above is the value uploadScores compares against to
                    // report belong_to "LIBRARY". The ids are fixed here: package and level "0",
                    // item type "PICTURE_BOOK" and position 0.
                    bean.bookId = bookId
                    bean.package_id = "0"
                    bean.level_id = "0"
                    bean.item_type = "PICTURE_BOOK"
                    bean.item_position = 0
                    // cuRoundType is set only on this library path; loadBookDetail leaves it
                    // untouched.
                    bean.cuRoundType = cuRoundType
                    
                    val rounds = bean.rounds
                    if (rounds == null || rounds.isEmpty()) {
                        RaccoonLog.infoTagged(logTag, "获取绘本馆-绘本详情接口请求失败导致下载失败2,环节数不能小于1")
                        callBack.onError("环节数据为空")
                        return
                    }
                    
                    // 设置每个环节的信息
                    for (obj in rounds) {
                        // Unlike loadBookDetail, finishStatus is never set here, so each round
                        // keeps the value it came with.
                        obj.bookId = bookId
                        obj.package_id = "0"
                        obj.level_id = "0"
                    }
                    
                    callBack.onSuc(bean)
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.infoTagged(logTag, "绘本馆-绘本详情接口请求失败导致下载失败1")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 获取关卡列表
     */
    fun fetchDalteNixList(callBack: DataCallBack<DalteNixListBean>) {
        // The current user id from AppGlobals is sent, and the result is logged as JSON before it
        // is delivered.
        ServiceHelper.getService(DalteNixApi::class.java).getHomePageBooks(AppGlobals.getUserId())
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<DalteNixListBean>() {
                override fun onResult(bean: DalteNixListBean?) {
                    RaccoonLog.warnTagged(logTag, "获取关卡列表成功")
                    if (bean != null) {
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(bean))
                        callBack.onSuc(bean)
                    } else {
                        RaccoonLog.infoTagged(logTag, "获取关卡列表成功 DalteNixListBean == null")
                        callBack.onError("数据为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取关卡数据失败")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * Loads a level list for one course package. There is no empty check on coursePackageId, so an
     * empty id is still sent, and a null result gives onError.
     */
    fun fetchDalteNixListByCourse(coursePackageId: String, callBack: DataCallBack<DalteNixListBean>) {
        RaccoonLog.warnTagged(logTag, "请求关卡列表接口 course_package_id=$coursePackageId")
        
        // Unlike fetchDalteNixList, no user id is passed, only the course package id.
        ServiceHelper.getService(DalteNixApi::class.java).getCoursePackageDetails(null, coursePackageId)
                    .compose(ResponseTransformer())
                    .subscribe(object : RaccoonCallback<DalteNixListBean>() {
                        override fun onResult(bean: DalteNixListBean?) {
                            RaccoonLog.warnTagged(logTag, "获取关卡列表成功")
                            if (bean != null) {
                                RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(bean))
                                callBack.onSuc(bean)
                            } else {
                                RaccoonLog.infoTagged(logTag, "获取关卡列表成功 DalteNixListBean == null")
                                callBack.onError("数据为空")
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            RaccoonLog.logException(logTag, throwable, "获取关卡数据失败")
                            callBack.onError(throwable.message ?: "获取数据失败")
                        }
                    })
    }


    /**
     * 获取课程包解锁位置
     */
    fun fetchUnlockPositions(coursePackageId: String, callBack: DataCallBack<BookListUnlockPositionBean>) {
        RaccoonLog.warnTagged(logTag, "请求获取解锁位置接口 course_package_id=$coursePackageId")
        
        // An empty id returns before any request and without calling callBack, so a caller waiting
        // on it receives neither onSuc nor onError.
        if (TextUtils.isEmpty(coursePackageId)) return
        
        // retry(3) sits before compose, so an upstream error resubscribes up to three more times,
        // which means up to four requests in all. Errors raised by ResponseTransformer come after
        // retry and are not retried.
        ServiceHelper.getService(DalteNixApi::class.java).getStudyState(coursePackageId)
            .retry(3)
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<BookListUnlockPositionBean>() {
                override fun onResult(bean: BookListUnlockPositionBean?) {
                    RaccoonLog.warnTagged(logTag, "获取解锁位置接口请求成功")
                    
                    if (bean != null) {
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(bean))
                        callBack.onSuc(bean)
                    } else {
                        RaccoonLog.infoTagged(logTag, "BookListUnlockPositionBean == null")
                        callBack.onError("数据为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取解锁位置接口获取数据失败")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 获取绘本馆详情接口
     */
    fun fetchPictureLibrary(bookId: String, callBack: DataCallBack<PictureLibraryBean>) {
        // bookId is sent without an empty check; only a null result is turned into onError.
        RaccoonLog.warnTagged(logTag, "请求绘本馆详情接口 bookId=$bookId")
        
        ServiceHelper.getService(DalteNixApi::class.java).getLibraryDetail(bookId)
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<PictureLibraryBean>() {
                override fun onResult(bean: PictureLibraryBean?) {
                    RaccoonLog.infoTagged(logTag, "获取绘本馆详情接口成功")
                    
                    if (bean != null) {
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(bean))
                        callBack.onSuc(bean)
                    } else {
                        RaccoonLog.infoTagged(logTag, "获取绘本馆详情接口成功 PictureLibraryBean == null")
                        callBack.onError("数据为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取绘本馆详情接口")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 上传得分数据
     * 1，获取当前环节的分数数据，并转化为list中的obj
     * 2，将from写入round_type中
     * 3，调用接口
     * 4，处理返回值
     * @param mode 为1时item_position上报-1
     */
    fun uploadScores(from: String, mode: Int, isCompleted: Boolean, callBack: DataCallBack<BookScoreObj.ScoreObj>) {
        RaccoonLog.warnTagged(logTag, "上报得分数据转化，from = $from")
        
        val requestListObj = BookScoreRequestListObj()
        // The book detail and model type come from shared DalteNixHelper state, not from
        // parameters, so they reflect whatever book was stored there last.
        val bean = DalteNixHelper.getInstance().getBookDetail()
        val y = DalteNixHelper.getInstance().getModelType()
        
        // mode 1 gives -1 whatever the stored bean is; mode 0 with a stored bean at item_position
        // 5 gives 5; mode 0 with no stored bean also gives -1.
        requestListObj.item_position = if (mode == 1 || bean == null) -1 else bean.item_position
        
        // A model type of 2 reports belong_to "LIBRARY" and never sets completed. Any other type
        // reports "STUDY_PLAN" and sets completed to true only when isCompleted; otherwise it
        // keeps the default of BookScoreRequestListObj.
        if (2 == y) {
            // 绘本馆
            requestListObj.belong_to = "LIBRARY"
        } else {
            requestListObj.belong_to = "STUDY_PLAN"
            if (isCompleted) {
                requestListObj.completed = true
            }
        }
        
        // from is used twice: it is sent as round_type, and it also picks the source list and the
        // round in the when below.
        requestListObj.round_type = from
        
        val requestList = ArrayList<BookScoreRequestObj>()
        val roundsObj: BookDetailBean.RoundsObj?
        
        when (from) {
            "READ" -> {
                // Each branch turns one stored resource list into request rows with an empty
                // file_path. roundsObj is captured for star tracking in the response handler.
                val list1 = DalteNixHelper.getInstance().getReadPictures()
                roundsObj = DalteNixHelper.getInstance().getReadRound()
                list1?.forEach { resObj ->
                    val requestObj = BookScoreRequestObj()
                    requestObj.course_package_id = resObj.packageId
                    requestObj.picture_book_id = resObj.bookId
                    requestObj.picture_book_round_id = resObj.roundId
                    requestObj.picture_book_round_kg_id = resObj.kgId
                    requestObj.kg_type = resObj.kgType
                    requestObj.score = resObj.score
                    requestObj.file_path = ""
                    requestList.add(requestObj)
                }
            }
            "LISTEN" -> {
                // LISTEN rows always report score 100, whatever score each picture holds.
                val list1 = DalteNixHelper.getInstance().getListenPictures()
                roundsObj = DalteNixHelper.getInstance().getArRound()
                list1?.forEach { resObj ->
                    val requestObj = BookScoreRequestObj()
                    requestObj.course_package_id = resObj.packageId
                    requestObj.picture_book_id = resObj.bookId
                    requestObj.picture_book_round_id = resObj.roundId
                    requestObj.picture_book_round_kg_id = resObj.kgId
                    requestObj.kg_type = resObj.kgType
                    requestObj.score = 100
                    requestObj.file_path = ""
                    requestList.add(requestObj)
                }
            }
            "PRACTICE" -> {
                // PRACTICE takes its rows from the quiz resources and STUDY from the word
                // resources; each pairs them with its own round from DalteNixHelper.
                val list1 = DalteNixHelper.getInstance().getQuizResources()
                roundsObj = DalteNixHelper.getInstance().getPracticeRound()
                list1?.forEach { resObj ->
                    val requestObj = BookScoreRequestObj()
                    requestObj.course_package_id = resObj.packageId
                    requestObj.picture_book_id = resObj.bookId
                    requestObj.picture_book_round_id = resObj.roundId
                    requestObj.picture_book_round_kg_id = resObj.kgId
                    requestObj.kg_type = resObj.kgType
                    requestObj.score = resObj.score
                    requestObj.file_path = ""
                    requestList.add(requestObj)
                }
            }
            "STUDY" -> {
                val list1 = DalteNixHelper.getInstance().getWordResources()
                roundsObj = DalteNixHelper.getInstance().getStudyRound()
                list1?.forEach { resObj ->
                    val requestObj = BookScoreRequestObj()
                    requestObj.course_package_id = resObj.packageId
                    requestObj.picture_book_id = resObj.bookId
                    requestObj.picture_book_round_id = resObj.roundId
                    requestObj.picture_book_round_kg_id = resObj.kgId
                    requestObj.kg_type = resObj.kgType
                    requestObj.score = resObj.score
                    requestObj.file_path = ""
                    requestList.add(requestObj)
                }
            }
            else -> roundsObj = null
        }
        
        requestListObj.practice_data = requestList
        
        // Zero rows means onError and no request. For example, from "SPEAK" matches no branch, so
        // the list stays empty; so does a known from whose stored list is null or empty.
        if (requestList.size < 1) {
            RaccoonLog.warnTagged(logTag, "上报list 为空")
            callBack.onError("上报数据为空")
            return
        }
        
        var json = ""
        // If Gson throws, json stays empty and the request is still sent, with an empty body
        // field.
        try {
            val gson = Gson()
            json = gson.toJson(requestListObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        RaccoonLog.warnTagged(logTag, "开始得分上报，from = $from, JSON = $json")
        
        val builder = FormBody.Builder()
        // The whole report travels as a single form field named "body" that holds the JSON text.
        val body = builder.add("body", json).build()
        
        // retry(1) before RetryTransformer resubscribes once on an upstream error, so up to two
        // submit requests are made before onFailure.
        ServiceHelper.getService(DalteNixApi::class.java).submitPracticeScore(body)
            .retry(1)
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<BookScoreObj>() {
                override fun onResult(result: BookScoreObj?) {
                    // Success needs a non-null result with code "10000". Any other code, or a null
                    // result, passes its code and message to LoginExpireManager and then calls
                    // onError.
                    if (result != null && "10000" == result.code) {
                        RaccoonLog.warnTagged(logTag, "结算页得分上报成功")
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(result))
                        
                        val res = result.res
                        if (res != null) {
                            // The star count is tracked only when a round was captured and
                            // star_num is non-null; onSuc still receives res when either is
                            // missing.
                            if (roundsObj != null) {
                                val bookId = roundsObj.bookId
                                val levelId = roundsObj.level_id
                                val packageId = roundsObj.package_id
                                val roundId = roundsObj.id
                                val roundStar = res.star_num
                                
                                if (roundStar != null) {
                                    ObraRia.trackStarNumber(bookId, levelId, packageId, roundId, roundStar)
                                }
                            }
                            callBack.onSuc(result.res)
                        } else {
                            // Code "10000" with a null res is still treated as a failure.
                            callBack.onError("返回数据为空")
                        }
                    } else {
                        RaccoonLog.warnTagged(logTag, "得分上报失败，code = ${result?.code}")
                        LoginExpireManager.getInstance().handleResultCode(result?.code, result?.message)
                        callBack.onError(result?.message ?: "上报失败")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.warnTagged(logTag, "结算页得分上报失败")
                    RaccoonLog.logException(logTag, throwable, "获取数据失败")
                    // Both transport failures and business failures end in onError, so the caller
                    // sees no difference between them.
                    callBack.onError(throwable.message ?: "上报失败")
                }
            })
    }

    /**
     * 单词翻译
     */
    fun translateWord(word: String, callBack: DataCallBack<BookWordTransObj>) {
        RaccoonLog.warnTagged(logTag, "请求单词翻译接口 word=$word")
        
        // An empty word returns silently, without a request and without calling callBack.
        if (TextUtils.isEmpty(word)) return
        
        ServiceHelper.getService(DalteNixApi::class.java)
            .translateWord(word, "zh-CHS", "en")
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<BookWordTransObj>() {
                override fun onResult(obj: BookWordTransObj?) {
                    RaccoonLog.infoTagged(logTag, "获取单词翻译成功")
                    if (obj != null) {
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(obj))
                        callBack.onSuc(obj)
                    } else {
                        RaccoonLog.infoTagged(logTag, "获取单词翻译成功 BookWordTransObj == null")
                        callBack.onError("数据为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取单词翻译失败")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 获取用户信息Simple
     */
    fun fetchUserInfoSimple(callBack: DataCallBack<UserInfoSimpleBean>) {
        RaccoonLog.warnTagged(logTag, "请求用户信息userInfoSimple")
        
        ServiceHelper.getService(DalteNixApi::class.java).getLoginUserInfo()
            .compose(ResponseTransformer())
            .subscribe(object : RaccoonCallback<UserInfoSimpleBean>() {
                override fun onResult(bean: UserInfoSimpleBean?) {
                    RaccoonLog.infoTagged(logTag, "获取用户信息userInfoSimple成功")
                    
                    if (bean != null) {
                        // Unlike the other fetch methods, the user info result is not logged as
                        // JSON.
                        callBack.onSuc(bean)
                    } else {
                        RaccoonLog.infoTagged(logTag, "获取用户信息userInfoSimple成功 UserInfoSimpleBean == null")
                        callBack.onError("数据为空")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "获取用户信息UserInfoSimple数据失败")
                    callBack.onError(throwable.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 上报学习进度
     * @param trackingType 上报类型
     * @param coursePackageId 课程包id
     * @param itemPosition 关卡位置
     */
    fun reportProgress(trackingType: String, coursePackageId: String, itemType: String, itemId: String, itemPosition: Int, callBack: DataCallBack<ObraRiaObj>) {
        // The payload is built as a map and serialized by Gson. Because it is a HashMap, the key
        // order in the JSON is not fixed.
        val tMap = HashMap<String, Any>()
        tMap["tracking_type"] = trackingType
        tMap["course_package_id"] = coursePackageId
        tMap["item_type"] = itemType
        tMap["item_id"] = itemId
        tMap["item_position"] = itemPosition
        // The timestamp is the device clock in epoch milliseconds at the moment the report is
        // built.
        tMap["timestamp"] = System.currentTimeMillis()
        
        var json = ""
        try {
            val gson = Gson()
            json = gson.toJson(tMap)
        } catch (e: Exception) {
            e.printStackTrace()
            // On a serialization error the request is still sent, with an empty body field.
            json = ""
        }
        
        RaccoonLog.warnTagged(logTag, "开始进度上报，JSON = $json")
        
        val builder = FormBody.Builder()
        val body = builder.add("body", json).build()
        
        // retry(3) before RetryTransformer allows up to four requests. A code other than "10000"
        // gives onError with the server message; unlike uploadScores, it does not call
        // LoginExpireManager.
        ServiceHelper.getService(DalteNixApi::class.java).trackCoursePackage(body)
            .retry(3)
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<ObraRiaObj>() {
                override fun onResult(obj: ObraRiaObj?) {
                    if (obj != null && "10000" == obj.code) {
                        RaccoonLog.warnTagged(logTag, "进度上报成功:$trackingType")
                        RaccoonLog.warnTagged(logTag, JsonUtils.getInstance().toJsonSafe(obj))
                        callBack.onSuc(obj)
                    } else {
                        RaccoonLog.warnTagged(logTag, "进度上报失败，code = ${obj?.code}," + trackingType)
                        callBack.onError(obj?.message ?: "上报失败")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.logException(logTag, throwable, "进度上报失败")
                    RaccoonLog.warnTagged(logTag, "进度上报失败,$trackingType")
                    callBack.onError(throwable.message ?: "上报失败")
                }
            })
    }

    /**
     * 上报合影照片路径
     */
    fun uploadGroupPhoto(picUrl: String, callBack: DataCallBack<Boolean>) {
        // An empty picUrl short-circuits to empty text. Otherwise the value sent is the result of
        // StringUtil.getUrlPath, not picUrl itself, and an empty result is also rejected.
        val photoUrl = if (TextUtils.isEmpty(picUrl)) "" else StringUtil.getUrlPath(picUrl)
        if (TextUtils.isEmpty(photoUrl)) {
            callBack.onError("图片URL为空")
            return
        }
        
        RaccoonLog.warnTagged(logTag, "开始照片路径上报，picUrl = $photoUrl")
        
        val builder = FormBody.Builder()
        // Sent as a plain form field named "picture_url", not as a JSON body.
        val body = builder.add("picture_url", photoUrl).build()
        
        // retry(2) allows up to three upload requests for an upstream error before onFailure.
        ServiceHelper.getService(DalteNixApi::class.java).uploadChallengePicture(body)
            .retry(2)
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<PostCommonResultBean>() {
                override fun onResult(bean: PostCommonResultBean?) {
                    // Success delivers only true. Any other code passes its code and message to
                    // LoginExpireManager before onError.
                    if (bean != null && "10000" == bean.code) {
                        RaccoonLog.warnTagged(logTag, "！！！上传合影照片成功")
                        callBack.onSuc(true)
                    } else {
                        LoginExpireManager.getInstance().handleResultCode(bean?.code, bean?.message)
                        RaccoonLog.infoTagged(logTag, "！！！上传合影照片失败，onSuccess")
                        callBack.onError(bean?.message ?: "上传失败")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    // Only an info line is logged on this path; the exception itself is not
                    // logged, and its message goes to onError.
                    RaccoonLog.infoTagged(logTag, "！！！上传合影失败，onFailure")
                    callBack.onError(throwable.message ?: "上传失败")
                }
            })
    }
}
