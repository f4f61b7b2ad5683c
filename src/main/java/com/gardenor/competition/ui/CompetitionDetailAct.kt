/*
 * Runs a timed reading test: it loads a paper of questions through CompetitionViewModel, shows
 * each question as text or an image, plays a demo or tip audio, counts down, and records the
 * answer. Recording goes either to a local AudioRecorder or to IFlyTekEvaluator, which also scores
 * the speech; after recording, the user can replay, re-record or go to the next question. Each
 * question's wav file, and its xml file when scoring is used, is uploaded either by the view model
 * directly or with OSS credentials, in which case the outcome arrives as an OssEvent on EventBus.
 * Remote URLs, local paths and session ids collect in mAnswersMap. After the last question,
 * uploadAnswer re-enters itself from the upload callbacks until every question has its URLs, then
 * submits the answers once and opens the report page. Evaluator failures count toward the paper's
 * retry limit and can switch the screen to local recording for a stored time window.
 */
package com.gardenor.competition.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.dialog.Effectstype
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.event.CommonEvent
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DateTimeUtils
import com.gardenor.basiclib.common.utils.FileUriUtils
import com.gardenor.basiclib.common.utils.FileUtils2
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean
import com.gardenor.basiclib.logsdk.aliyun.oss.OssEvent
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.AudioUtil
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.PlayUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.SoundPlayer
import com.gardenor.basiclib.util.StoragePaths
import com.gardenor.basiclib.util.record.RecordListener
import com.gardenor.basiclib.util.record.audio.AudioRecorder
import com.gardenor.basiclib.util.record.audio.state.AudioRecordStatus
import com.gardenor.competition.R
import com.gardenor.competition.bean.CompetitionAnswersBean
import com.gardenor.competition.bean.CompetitionAnswersResultBean
import com.gardenor.competition.bean.CompetitionDetailBean
import com.gardenor.competition.bean.CompetitionDetailQuestionsBean
import com.gardenor.competition.bean.UploadFileBean
import com.gardenor.competition.core.CompetitionConstants
import com.gardenor.competition.core.IFlyTekEvaluator
import com.gardenor.competition.viewmodel.CompetitionViewModel
import com.gardenor.competition.databinding.CompetitionDetailBinding
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>
 * 测评详情页面
 * <p>
 */
@Route(path = "/recitation/CompetitionDetailAct")
class CompetitionDetailAct : AbsLifecycleActivity() {
    /**
     * Bound in initView, so any access before initView runs throws because the property is
     * lateinit.
     */
    internal lateinit var mViewBinding: CompetitionDetailBinding

    // 题目索引
    private var mIndex = 0
    /**
     * Sent with submitAnswers; built once per page in initParam from GlobalParams.lastMessage and
     * the current time in milliseconds.
     */
    private var mRequestId: String? = null
    private var mCompetitionDetailBean: CompetitionDetailBean? = null
    private var mCurQuestionsBean: CompetitionDetailQuestionsBean? = null
    private var mViewModel: CompetitionViewModel? = null
    private var mBitmap: Bitmap? = null
    private val TAG = CompetitionDetailAct::class.java.simpleName
    /**
     * Seconds recorded so far for the current take. startRecord resets it to 0, and each tick of
     * mRecordTimeTimer adds one.
     */
    private var mCurRecordTime = 0
    private var mRecordTimeTimer: CountDownTimer? = null
    private var mTimerStartRecord: CountDownTimer? = null
    private var mTimerStartTipsAudio: CountDownTimer? = null
    /**
     * Local files of the current take. startRecord replaces them with new timestamped paths, and
     * deleteFile removes them before a re-record.
     */
    private var mAudioFile: File? = null
    private var mXMLFile: File? = null

    private var mLangTestCode: String? = null
    private var mLangTestPaperID: String? = null // 试卷ID
    /**
     * Holds five keys per question id, for example "q7": "q7_wav_file" and "q7_xml_file" store
     * local paths, "q7_wav" and "q7_xml" store uploaded URLs, and "q7_sid" stores the evaluator
     * session id. A LinkedHashMap is created lazily by initAnswerMap.
     */
    private var mAnswersMap: MutableMap<String, String?>? = null // 答题数据
    /**
     * Set once nextQuestion moves past the last question. After that, every upload callback
     * re-runs uploadAnswer, so the chain of uploads continues until the answers are submitted.
     */
    private var isFinish = false
    /**
     * Guards submitAnswers against a second call while one is in flight. It is cleared by both
     * answer observers and by resetUploadState.
     */
    private var isUploadAnswer = false
    /**
     * Becomes true on an OssEvent with code 51002. From then on, uploadFile sends files through
     * mViewModel.uploadFile instead of submitUploadResult.
     */
    private var isJavaUpload = false  // 阿里云上传是否失败
    private var mAliyunInfoBean: OssCredentialBean? = null
    private var mRecordController: AudioRecorder? = null

    private var mSoundPoolHelper: SoundPlayer? = null
    /**
     * Besides the stored values 0, 1 and 2, updateDemoRecord and updatePlayRecord accept 4 as a
     * command that stops playback and sets the state back to 0.
     */
    private var mPlayDemoState = 0// 0 停止 1 播放 2 暂停
    private var mPlayRecordState = 0// 0 停止 1 播放 2 暂停
    private var mDemoPlay: MediaPlayer? = null
    private var mCreatePlay: MediaPlayer? = null
    private var mTipsPlay: MediaPlayer? = null
    private val SP_IFY_ERROR_TIME = "SP_IFY_ERROR_TIME"
    /**
     * True from the start of the pre-record countdown until recording ends or fails. While it is
     * set, countdownStartRecord returns early, so a double trigger cannot start two countdowns.
     */
    private var isRecord = false
    /**
     * Chooses between local recording and the evaluator. It is recomputed in fillData, and onClick
     * or setLocalRecord can force it to true later.
     */
    private var isLocalRecord = true
    private var mTalkDialog: TalkAlertDialog? = null
    private var mRerecordDialog: TalkAlertDialog? = null
    private var mLastResult: String? = null // 上次评分结果
    /**
     * Number of counted evaluator failures on this page. setLocalRecord compares it with
     * analysisFailRetryTime.
     */
    private var mAnalysisFailCallTime = 0
    /**
     * Decides whether the next failure passes through setLocalRecord counts. onError derives it
     * from the error code, and restartRecord sets it back to true.
     */
    private var isAddErrorTime = false
    override fun getLayoutId(): Int {
        return R.layout.activity_competition_detail
    }

    /**
     * Reads the paper id from "data" and the test type from "type" (with a default). If either is
     * empty, it shows the error page and returns before creating the view model, so loadData later
     * does nothing.
     */
    override fun initParam(bundle: Bundle?) {
        if (bundle != null) {
            mLangTestPaperID = bundle.getString("data")
            mLangTestCode = bundle.getString("type", CompetitionConstants.ParamKeys.cnReadExerciseType)
        }
        AudioUtil.checkMusicVolume(this, 0.7f)
        if (TextUtils.isEmpty(mLangTestPaperID) || TextUtils.isEmpty(mLangTestCode)) {
            showPageErrorDefault()
            return
        }
        // Example: if lastMessage is "abc", this gives "abc_" followed by the current epoch
        // milliseconds.
        mRequestId = GlobalParams.lastMessage + "_" + System.currentTimeMillis()
        mViewModel = createStateful(CompetitionViewModel::class.java)
        // A null paper shows an error page. The message depends on whether the network is
        // connected at that moment.
        mViewModel?.paperDetail?.observe(this) { bean: CompetitionDetailBean? ->
            if (bean != null) {
                fillData(bean)
                dataCollectCK("ST_PTHCP_SELECT_TEST_S")
            } else {
                dataCollectCK("ST_PTHCP_SELECT_TEST_F")
                PromptManager.closeProgressDialog()
                showPageError(R.drawable.icon_empty_content,
                    if (NetworkUtils.isNetworkConnected(this)) getRString("basiclib_asr_no_data_yet") else getRString(
                        "net_error_data_again"))
            }
        }
        mViewModel?.detailError?.observe(this) { s: String? ->
            dataCollectCK("ST_PTHCP_SELECT_TEST_F")
            PromptManager.closeProgressDialog()
            showPageError(R.drawable.icon_empty_content, s ?: getRString("basiclib_asr_no_data_yet"))
        }
        // Only stores the credentials. submitUploadResult receives whatever value is present at
        // the time it is called, which may still be null.
        mViewModel?.ossResult?.observe(this) { bean: OssCredentialBean? ->
            mAliyunInfoBean = bean
            // 凭证内容不写入日志
            AppLog.info("mAliyunBean loaded=" + (bean != null))
        }
        // Success is the final step of the page: it broadcasts CommonEvent(10010), opens the
        // report URL as a web page and closes this activity. A null bean only clears the busy
        // state.
        mViewModel?.answersResult?.observe(this) { bean: CompetitionAnswersResultBean? ->
            isUploadAnswer = false
            PromptManager.closeProgressDialog()
            if (bean != null) {
                EventBus.getDefault().post(CommonEvent(10010))
                dataCollectCK("CK_PTHCP_REPORT_DETAIL")
                // 打开报告的H5页面
                PageRouterUtil.openWebPage(this, bean.reportTemplateUrl, "/hybird/OpenH5")
                finish()
            }
        }
        // Clears the submit guard, so the user can retry by advancing again or by the next upload
        // callback.
        mViewModel?.answersError?.observe(this) { s: String? ->
            isUploadAnswer = false
            PromptManager.closeProgressDialog()
            PromptManager.showToast(s ?: getRString("coursedetail_cap_image_upload_fail"))
        }
        // Result of the direct upload path. Success stores the URL the same way the OssEvent path
        // does; failure only unblocks the final submit.
        mViewModel?.uploadResult?.observe(this) { bean: UploadFileBean? ->
            if (bean == null) {
                dataCollectCK("ST_PTHCP_UPLOAD_FAIL", "java upload fail")
                resetUploadState()
            } else {
                uploadFileSuccess(bean.type, bean.customID, bean.src)
            }
        }
    }

    override fun initView(contentView: View) {
        showTitle(false)
        mViewBinding = CompetitionDetailBinding.bind(contentView)
        // The match type gets the blue theme; every other type gets the gray theme.
        val isCompetition = CompetitionConstants.ParamKeys.cnReadMatchType == mLangTestCode
        if (isCompetition) {
            mViewBinding.rootRelative.setBackgroundResource(R.drawable.bg_competition)
            mViewBinding.ivMargin.setBackgroundResource(R.drawable.bg_competition_content_blue)
        } else {
            mViewBinding.rootRelative.setBackgroundResource(R.drawable.bg_test)
            mViewBinding.ivMargin.setBackgroundResource(R.drawable.bg_competition_content_gray)
        }
        // Hides the scroll hint arrow exactly at the bottom. Example: content 1500 px tall in a
        // 1000 px viewport hides it at scrollY 500 and shows it at any other offset.
        mViewBinding.svContent.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            try {
                AppLog.info("setOnScrollChangeListener scrollY=$scrollY")
                val childHeight = mViewBinding.svContent.getChildAt(0).measuredHeight
                val totalHeight = v!!.measuredHeight
                if (scrollY == childHeight - totalHeight) {
                    AppLog.info("setOnScrollChangeListener BOTTOM SCROLL")
                    mViewBinding.rlScrollArrow.visibility = View.INVISIBLE
                } else {
                    mViewBinding.rlScrollArrow.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
        ResUtils.setText(mViewBinding.tvMyRecord, "competition_detail_bottom_tips_demo")
        ResUtils.setText(mViewBinding.tvStartQuestion, "competition_detail_start_exercise")
        ResUtils.setText(mViewBinding.tvDemoTips, "competition_detail_sample_Introduction_play")
        ResUtils.setText(mViewBinding.tvSkipTips, "competition_detail_skip_tips")
        ResUtils.setText(mViewBinding.tvNext, "competition_detail_finish_record")
        ResUtils.setText(mViewBinding.tvFinishTips, "competition_detail_completed")
        ResUtils.setText(mViewBinding.tvPlayRecord, "competition_detail_play_record")
        ResUtils.setText(mViewBinding.tvRestart, "competition_detail_re_record")
        ResUtils.setText(mViewBinding.tvStopTips, "competition_detail_stop_tips")
        ResUtils.setText(mViewBinding.tvCountdownTips, "competition_detail_countdown")
    }

    /**
     * Shows a progress dialog that fillData or the error observers close. The paper detail and the
     * OSS credentials are requested in parallel.
     */
    override fun loadData() {
        if (mViewModel == null) return
        PromptManager.showProgressDialog(this)
        mLangTestPaperID?.let { mViewModel?.loadPaperDetail(it) }
        mViewModel?.fetchOssToken()
    }

    /**
     * Entry point once the paper arrives. It decides the recording mode before the first question
     * is shown, and the evaluator is initialised only when that mode is not local.
     */
    private fun fillData(bean: CompetitionDetailBean?) {
        PromptManager.closeProgressDialog()
        if (bean?.questions == null) {
            showPageErrorDefault()
            return
        }
        mCompetitionDetailBean = bean
        // Sets isLocalRecord from the paper's retry settings and the failure timestamp stored in
        // SpUtil.
        isLocalRecord()
        if (!isLocalRecord) {
            IFlyTekEvaluator.getInstance().init(this, mIFlyTekListener)
        }
        updateNextUI()
    }

    /**
     * Renders the question at mIndex. It returns without touching the UI when there are no
     * questions or mIndex is out of range, for example mIndex 3 with 3 questions.
     */
    private fun updateNextUI() {
        if (mCompetitionDetailBean == null || mCompetitionDetailBean?.questions == null ||
            mCompetitionDetailBean?.questions?.size == 0 || mIndex >= mCompetitionDetailBean?.questions?.size!!) {
            dataCollectCK("ST_PTHCP_SELECT_QUESTION_F")
            return
        }
        // Frees the previous question's decoded image before a new one may be loaded.
        recycleBitmap()
        initAnswerMap()
        // Stops any demo or tip playback still running from the previous question.
        PlayUtil.stopPlayback(false)
        mViewBinding.rvRecord.stop()
        mCurQuestionsBean = if (mCompetitionDetailBean?.questions == null) null else mCompetitionDetailBean?.questions!![mIndex]
        mViewBinding.tvTitle.text = mCurQuestionsBean?.title
        mViewBinding.rlStop.visibility = View.INVISIBLE
        mViewBinding.llRecordTime.visibility = View.INVISIBLE
        mViewBinding.rlNext.visibility = View.INVISIBLE
        mViewBinding.llFinish.visibility = View.INVISIBLE
        mViewBinding.llSkip.visibility = View.INVISIBLE
        mViewBinding.tvStopTips.visibility = View.GONE
        // The total shows maxSecond passed through the same formatter that tvCurTime uses during
        // recording.
        mViewBinding.tvTotalTime.text = DateTimeUtils.formatMs(mCurQuestionsBean?.content?.maxSecond!!.toLong())
        mViewBinding.tvContentTips.text = mCurQuestionsBean?.notice
        dataCollectCK("ST_PTHCP_SELECT_QUESTION_S")
        val pic = mCurQuestionsBean?.content?.pic
        // An empty pic means a text passage. Otherwise the image replaces the text and is loaded
        // asynchronously by loadImage.
        if (TextUtils.isEmpty(pic)) {
            mViewBinding.tvContent.text = mCurQuestionsBean?.content?.readData
            mViewBinding.tvContent.visibility = View.VISIBLE
            mViewBinding.ivContent.visibility = View.GONE
        } else {
            mViewBinding.tvContent.visibility = View.GONE
            mViewBinding.ivContent.visibility = View.VISIBLE
            loadImage()
        }
        initUI()
    }

    /**
     * Creates the map only once, so answers and paths from earlier questions survive moving on to
     * the next question.
     */
    private fun initAnswerMap() {
        if (mAnswersMap == null) {
            mAnswersMap = LinkedHashMap()
        }
    }

    /**
     * 没有示范音频(readAudio)时展示并播放提示音(tipAudio)，
     * 否则展示示范音频
     */
    private fun initUI() {
        val readAudio = mCurQuestionsBean?.content?.readAudio
        if (TextUtils.isEmpty(readAudio)) {
            initTipsAudioUI()
            playTipsAudio()
        } else {
            mViewBinding.rlDemo.visibility = View.VISIBLE
            mViewBinding.llSkip.visibility = View.INVISIBLE
            mViewBinding.tvMyRecord.text = getRString("competition_detail_bottom_tips_demo")
        }
    }

    /**
     * type 0 上传录音(wav)，1 上传评测结果(xml)
     */
    private fun uploadFile(file: File?, type: Int) {
        if (file == null) {
            return
        }
        try {
            AppLog.info(TAG, "isJavaUpload=" + isJavaUpload + ", mCurQuestionsBean?.id=" + mCurQuestionsBean?.id
                    + ", file?.absolutePath=" + file.absolutePath)
            // Which path is taken decides how completion is reported: the direct path through
            // mViewModel.uploadResult, the OSS path through an OssEvent. Both end in
            // uploadFileSuccess. The question id sent is mCurQuestionsBean's id at the time of the
            // call.
            if (isJavaUpload) {
                mViewModel?.uploadFile(mCurQuestionsBean?.id, file.absolutePath, type)
            } else {
                mViewModel?.submitUploadResult(mCurQuestionsBean?.id, file.absolutePath, type, mAliyunInfoBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the returned URL under "<customID>_wav" for type 0 and "<customID>_xml" for any other
     * type. When the test is finished, it re-enters uploadAnswer, which then either uploads the
     * next missing file or submits.
     */
    private fun uploadFileSuccess(type: Int?, customID: String?, src: String?) {
        dataCollectCK("ST_PTHCP_UPLOAD_SUCCESS")
        if (type == 0) {
            mAnswersMap?.put("${customID}_wav", src)
        } else {
            mAnswersMap?.put("${customID}_xml", src)
        }
        if (isFinish) {
            uploadAnswer()
        }
    }

    /**
     * Example: paper "P1", question "q7", time 1700000000000 and ext "wav" give the name
     * "P1_q7_1700000000000.wav" inside the competition storage directory.
     */
    private fun getFilePath(ext: String?): String {
        return StoragePaths.getCompetitionFilePath(mLangTestPaperID + "_" + mCurQuestionsBean?.id + "_" + System.currentTimeMillis() + "." + ext)
    }

    /**
     * Example: id "q7" and ext "wav" give "q7_wav_file", the key under which startRecord stores
     * the local path.
     */
    private fun getMapFileKey(id: String?, ext: String): String {
        return "${id}_${ext}_file"
    }

    /**
     * Works as a resumable loop over the questions in paper order. At most one file is uploaded
     * per call, and the method is called again from the upload callbacks until no question is
     * missing a URL.
     */
    private fun uploadAnswer() {
        if (mCompetitionDetailBean?.questions == null) {
            return
        }
        val answerList: MutableList<CompetitionAnswersBean> = ArrayList()
        for (questionsBean in mCompetitionDetailBean?.questions!!) {
            val audioUrl = mAnswersMap?.get(questionsBean.id + "_wav")
            val xmlUlr = mAnswersMap?.get(questionsBean.id + "_xml")
            AppLog.info("audioUrl=" + audioUrl + ", xmlUlr=" + xmlUlr)
            // The first question without an audio URL uploads its local wav file and stops this
            // pass. The answer list built so far is discarded and rebuilt on the next pass.
            if (TextUtils.isEmpty(audioUrl)) {
                val url = mAnswersMap?.get(getMapFileKey(questionsBean.id, "wav"))
                uploadFile(File(url!!), 0)
                return
            }
            // The xml result is required only while the evaluator is in use. This check uses the
            // current value of isLocalRecord for every question.
            if (!isLocalRecord && TextUtils.isEmpty(xmlUlr)) {
                val url = mAnswersMap?.get(getMapFileKey(questionsBean.id, "xml"))
                uploadFile(File(url!!), 1)
                return
            }
            val answersBean = CompetitionAnswersBean()
            answersBean.audio_url = audioUrl
            if (!isLocalRecord) {
                answersBean.answer_url = xmlUlr
            }
            answersBean.question_id = questionsBean.id
            // The session id is present only for takes made with the evaluator, where onEvent
            // stored it.
            val sid = mAnswersMap?.get("${questionsBean.id}_sid")
            answersBean.sid = sid
            answerList.add(answersBean)
        }
        // Placed after the loop, so passes that only trigger uploads are never blocked; only the
        // actual submission is limited to one at a time.
        if (isUploadAnswer) {
            return
        }
        isUploadAnswer = true
        mViewModel?.submitAnswers(mRequestId, mLangTestCode, mLangTestPaperID, mCompetitionDetailBean?.paperVersion,
            JsonHelper.toJsonString(answerList))
    }

    /**
     * The returned player is kept so that mCbTipsPlay.onStart can read its duration for the
     * on-screen countdown.
     */
    private fun playTipsAudio() {
        val tipUrl = mCurQuestionsBean?.content?.tipAudio
        if (TextUtils.isEmpty(tipUrl)) return
        mTipsPlay = PlayUtil.playUri(this, tipUrl, mCbTipsPlay, 0)
    }

    /**
     * On the permission path, request code 10094 brings onRequestPermissionsResult back to
     * countdownStartRecord; a denial leads to the settings dialog.
     */
    private fun checkPermissionStartCountDown() {
        dataCollectCK("CK_PTHCP_RECORDING")
        if (PermissionUtil.hasRecordAudioAndMediaPermission()) {
            countdownStartRecord()
        } else {
            PermissionUtil.requestPermissionsWithExplain(this, PermissionUtil.getAudioMediaPermissions(), 10094) {
                showOpenSettingDialog()
            }
        }
    }

    private fun checkPermission() {
        if (PermissionUtil.hasRecordAudioAndMediaPermission()) {
            startRecord()
        } else {
            PermissionUtil.requestPermissionsWithExplain(this, PermissionUtil.getAudioMediaPermissions(), 10093) {
                showOpenSettingDialog()
            }
        }
    }

    /**
     * Reuses the shared AudioRecorder instance. The listener is set before start, so completion
     * and errors reach mRecordStateListener.
     */
    private fun localRecord(filePath: String) {
        if (mRecordController == null) {
            mRecordController = AudioRecorder.getInstance()
        }
        mRecordController?.setRecordListener(mRecordStateListener)
        mRecordController?.start(filePath, mRecordStateListener)
    }

    private fun ifkRecord(filePath: String?) {
        val recorder: IFlyTekEvaluator = IFlyTekEvaluator.getInstance()
        // If the evaluator is not ready, nothing is recorded, while startRecord still shows the
        // recording UI and starts its timer.
        if (!recorder.isReady) {
            return
        }
        val evaText: String? = mCurQuestionsBean?.audioScoreConfig?.readFormatData
        AppLog.info(TAG, "startRecord evaText=" + evaText)
        mLastResult = null
        // The evaluator receives the time limit in milliseconds. Example: maxSecond 60 is passed
        // as "60000".
        recorder.start(mCurQuestionsBean?.audioScoreConfig, (mCurQuestionsBean?.content?.maxSecond!! * 1000).toString(),
            filePath)
        recorder.startEvaluate(evaText, mIFlyTekListener)
    }

    /**
     * Shared by the countdown, the permission callbacks and the settings dialog. It switches the
     * UI to recording, creates new file paths for this take, stores them in mAnswersMap, then
     * starts the recorder and the elapsed-time timer.
     */
    internal fun startRecord() {
        PlayUtil.stopPlayback(false)
        mCurRecordTime = 0
        mViewBinding.tvMyRecord.text = getRString("competition_detail_bottom_tips_record")
        mViewBinding.llCountdown.visibility = View.GONE
        mViewBinding.llSkip.visibility = View.INVISIBLE
        mViewBinding.rlStop.visibility = View.VISIBLE
        mViewBinding.llRecordTime.visibility = View.VISIBLE
        // Both paths share one timestamp format but call currentTimeMillis separately, so the wav
        // and xml names can differ in their time part.
        val audioPath = getFilePath("wav")
        val xmlPath = getFilePath("xml")
        mAudioFile = File(audioPath)
        mXMLFile = File(xmlPath)
        // A re-record overwrites these keys, so uploadAnswer always finds the latest take's paths.
        mAnswersMap?.put(getMapFileKey(mCurQuestionsBean?.id, "wav"), audioPath)
        mAnswersMap?.put(getMapFileKey(mCurQuestionsBean?.id, "xml"), xmlPath)
        if (isLocalRecord) {
            localRecord(audioPath)
        } else {
            ifkRecord(audioPath)
        }
        mViewBinding.rvRecord.start()
        countdownRecordTime()
    }

    private fun countdownStartRecord() {
        // 开始录音前的倒计时
        if (isRecord) return
        isRecord = true
        PlayUtil.stopPlayback(true)
        val time = 4
        val countdownTime = intArrayOf(time)
        mViewBinding.llCountdown.visibility = View.VISIBLE
        mViewBinding.tvCountdown.text = countdownTime[0].toString()
        if (mSoundPoolHelper == null) {
            mSoundPoolHelper = SoundPlayer()
        }
        mSoundPoolHelper?.playSound(R.raw.comptetition_countdown)
        // Counts 4, 3, 2, 1. The tick that brings the counter to 0 calls startRecord, and onFinish
        // then only releases the isRecord guard.
        mTimerStartRecord = object : CountDownTimer((countdownTime[0] * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownTime[0]--
                if (countdownTime[0] > 0) mViewBinding.tvCountdown.text = countdownTime[0].toString() else startRecord()
            }

            override fun onFinish() {
                isRecord = false
            }
        }.start()
    }

    /**
     * duration is in milliseconds and is rounded up to whole seconds plus one. Example: 5300 ms
     * shows 6. A zero duration shows 0 and starts no timer.
     */
    private fun countdownStartTipsAudio(duration: Int?) {
        val showValue: Int? = when {
            duration == null -> null
            duration == 0 -> 0
            else -> duration / 1000 + 1
        }
        ResUtils.setFormattedText(mViewBinding.tvStartTimeTips, "competition_detail_start_time_tips", showValue.toString())
        updateTipsTimeUI(mViewBinding.tvStartTimeTips.text.toString(), showValue.toString())
        if (showValue != 0) {
            mTimerStartTipsAudio = object : CountDownTimer((showValue!! * 1000).toLong(), 1000) {
                override fun onTick(millisToFinish: Long) {
                    // Shows the remaining whole seconds plus one. Example: 5999 ms left shows 6,
                    // and 999 ms left shows 1.
                    val num = ((millisToFinish / 1000L).toInt() + 1).toString()
                    ResUtils.setFormattedText(mViewBinding.tvStartTimeTips, "competition_detail_start_time_tips", num)
                    updateTipsTimeUI(mViewBinding.tvStartTimeTips.text.toString(), num)
                }

                override fun onFinish() {
                }
            }.start()
        }
    }

    /**
     * Counts elapsed seconds for the current take and ends the take automatically when maxSecond
     * is reached.
     */
    private fun countdownRecordTime() {
        val maxSecond = mCurQuestionsBean?.content?.maxSecond
        mRecordTimeTimer = object : CountDownTimer(mCurQuestionsBean?.content?.maxSecond!! * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mCurRecordTime++
                mViewBinding.tvCurTime.text = DateTimeUtils.formatMs(mCurRecordTime.toLong())
                // The warning appears during the last 20 seconds unless the next button is already
                // visible. Example: with maxSecond 60, it appears from second 41, when 19 seconds
                // remain.
                if (maxSecond!! - mCurRecordTime < 20 && mViewBinding.rlNext.visibility != View.VISIBLE) {
                    mViewBinding.tvStopTips.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvStopTips.visibility = View.GONE
                }
                // Reaching the limit runs the same path as a manual stop, including the minSecond
                // check.
                if (mCurRecordTime >= mCurQuestionsBean?.content?.maxSecond!!) {
                    dataCollectCK("CK_PTHCP_RECORDING_AUTOEND")
                    stopRecord()
                }
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * Used for both manual and automatic stops. On the evaluator path, the UI changes only if the
     * evaluator reports that it is still recording.
     */
    private fun stopRecord() {
        AppLog.info(TAG, "stopRecord ")
        // A take shorter than minSecond is refused and recording continues. Example: minSecond 10
        // at second 6 only shows the toast.
        if (mCurQuestionsBean?.content?.minSecond!! > mCurRecordTime) {
            PromptManager.showToast(getRString("competition_detail_record_time_limit_tips"))
            return
        }
        if (isLocalRecord) {
            mRecordController?.stop()
            updateStopUI(false)
        } else {
            if (IFlyTekEvaluator.getInstance().isRecording()) {
                IFlyTekEvaluator.getInstance().stop()
                updateStopUI(false)
            }
        }
    }

    /**
     * Common end of every take. It clears isRecord, stops the elapsed-time timer and animation,
     * and shows the finish panel. error true disables replay and next and counts the failure
     * through setLocalRecord.
     */
    private fun updateStopUI(error: Boolean) {
        isRecord = false
        mRecordTimeTimer?.cancel()
        mRecordTimeTimer?.onFinish()
        mRecordTimeTimer = null
        mViewBinding.rvRecord.stop()
        mViewBinding.rlStop.visibility = View.INVISIBLE
        mViewBinding.llRecordTime.visibility = View.INVISIBLE
        mViewBinding.tvStopTips.visibility = View.GONE
        mViewBinding.rlNext.visibility = View.VISIBLE
        mViewBinding.llFinish.visibility = View.VISIBLE
        ResUtils.setText(mViewBinding.tvMyRecord, "competition_detail_bottom_tips_finish")
        // checkFinish true means this is the last question, so the button gets the finish label
        // instead of the next label.
        mViewBinding.tvNext.text = if (checkFinish()) getRString("competition_detail_finish_record") else getRString(
            "course_task_last_btn")
        if (error) {
            // 录音或评测出错，不能回放和进入下一题
            mViewBinding.rlPlayRecord.isEnabled = false
            mViewBinding.tvNext.isEnabled = false
            mViewBinding.tvPlayRecord.isEnabled = false
            mViewBinding.tvNext.setOnClickListener(null)
            mViewBinding.rlPlayRecord.setOnClickListener(null)
            mViewBinding.rlNext.setOnClickListener(null)
            mViewBinding.ivFinish.setImageResource(R.drawable.ic_competition_record_error)
            mViewBinding.tvFinishTips.visibility = View.VISIBLE
            ResUtils.setText(mViewBinding.tvFinishTips, "competition_detail_record_error")
            ResUtils.setText(mViewBinding.tvPlayRecord, "competition_detail_unable_playback")
            // Each failed take may move the page toward local recording; see setLocalRecord.
            setLocalRecord()
        } else {
            mViewBinding.rlPlayRecord.isEnabled = true
            mViewBinding.tvNext.isEnabled = true
            mViewBinding.rlNext.isEnabled = true
            mViewBinding.tvPlayRecord.isEnabled = true
            mViewBinding.rlPlayRecord.setOnClickListener(this)
            mViewBinding.tvNext.setOnClickListener(this)
            mViewBinding.rlNext.setOnClickListener(this)
            mViewBinding.ivFinish.setImageResource(R.drawable.ic_competition_finish)
            // The progress tip is shown only for papers with more than one question.
            if (mCompetitionDetailBean?.questions != null && mCompetitionDetailBean?.questions!!.size > 1) {
                mViewBinding.tvFinishTips.visibility = View.VISIBLE
            } else {
                mViewBinding.tvFinishTips.visibility = View.GONE
            }
            // Formatted with mIndex + 1, the 1-based number of the question just recorded.
            mViewBinding.tvFinishTips.text =
                if (checkFinish()) getRString("competition_detail_completed") else ResUtils.formatString(
                    "competition_detail_next", (mIndex + 1).toString())
            ResUtils.setText(mViewBinding.tvPlayRecord, "competition_detail_play_record")
        }
    }

    private fun isAddErrorTime(errorCode: Int?): Boolean {
        // 错误码 10118 不计入错误次数
        return if (errorCode != null && errorCode == 10118) false else true
    }

    /**
     * Counts one evaluator failure unless isAddErrorTime was turned off by the last error code.
     * Example: with analysisFailRetryTime 3, the third counted failure switches this page to local
     * recording.
     */
    private fun setLocalRecord() {
        if (!isAddErrorTime) return
        mAnalysisFailCallTime++
        if (mAnalysisFailCallTime >= mCompetitionDetailBean?.analysisFailRetryTime!!) {
            val curTime = System.currentTimeMillis()
            // The timestamp is written only on the switch from evaluator to local, so later
            // failures do not move the window start.
            if (!isLocalRecord) {
                SpUtil.putLong(SP_IFY_ERROR_TIME, curTime)
            }
            isLocalRecord = true
        }
        AppLog.info(TAG,
            "setLocalRecord  mAnalysisFailCallTime=$mAnalysisFailCallTime, isLocalRecord=$isLocalRecord, mCompetitionDetailBean.analysisFailRetryTime=${mCompetitionDetailBean?.analysisFailRetryTime}")
    }

    /**
     * analysisFailRetryTime 为 0，或距上次评测失败不到 analysisFailCallTime 分钟，则使用本地录音，否则使用评测录音
     */
    private fun isLocalRecord() {
        val createTime = SpUtil.getLong(SP_IFY_ERROR_TIME)
        isLocalRecord = mCompetitionDetailBean?.analysisFailRetryTime == 0
        if (!isLocalRecord) {
            val curTime = System.currentTimeMillis()
            // Example: with analysisFailCallTime 30, the window is 1,800,000 ms. A failure stored
            // 10 minutes ago keeps local recording; one stored 40 minutes ago allows the evaluator
            // again.
            val diff = curTime - createTime
            isLocalRecord = diff < mCompetitionDetailBean?.analysisFailCallTime!! * 60 * 1000
        }
        AppLog.info(TAG, "isLocalRecord  isLocalRecord=$isLocalRecord")
    }

    /**
     * True for the last question or when there is no paper. Example: with 3 questions and mIndex
     * 2, 2 + 1 < 3 is false, so the result is true.
     */
    private fun checkFinish(): Boolean {
        return !(mCompetitionDetailBean == null || mCompetitionDetailBean?.questions == null || mIndex + 1 < mCompetitionDetailBean?.questions?.size!!)
    }

    /**
     * Colors the first occurrence of numStr inside allStr. Example: if "6" starts at index 10, the
     * span covers 10 to 11. If numStr is not found, setSpan throws, the exception is caught and
     * the text is shown without color.
     */
    internal fun updateTipsTimeUI(allStr: String?, numStr: String?) {
        val builder = SpannableStringBuilder.valueOf(allStr)
        try {
            val index = allStr!!.indexOf(numStr.toString())
            val endIndex = index + numStr.toString().length
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            val foregroundColorSpan = ForegroundColorSpan(-0x7e00)
            builder.setSpan(foregroundColorSpan, index, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mViewBinding.tvStartTimeTips.text = builder
    }

    /**
     * Receives callbacks for evaluator takes. Results are written to the current xml file, session
     * ids go into mAnswersMap, and errors end the take through updateStopUI(true).
     */
    private val mIFlyTekListener: IFlyTekEvaluator.IFlyTekListener =
        object : IFlyTekEvaluator.IFlyTekListener {
            override fun onVolumeChanged(volume: Int, data: ByteArray) {
            }

            override fun onResult(evaluatorResult: EvaluatorResult, isLast: Boolean) {
                AppLog.info(TAG, "IFlyTekListener onResult ")
                dataCollectCK("ST_PTHCP_ANALYZE_SUCCESS")
                isRecord = false
                // Only the final chunk is saved, and it ends the take. Earlier chunks are ignored,
                // apart from the analytics event and clearing isRecord.
                if (isLast) {
                    val result: StringBuilder = StringBuilder()
                    result.append(evaluatorResult.resultString)
                    if (TextUtils.isEmpty(result)) {
                        // 有的结果为空，暂时把空数据也存储起来，不影响获取其他
                    }
                    mLastResult = result.toString()
                    // Written even when the result string is empty, so the xml file and its later
                    // upload still exist for this question.
                    FileUtils2.writeStringToFile(mLastResult, mXMLFile?.absolutePath)
                    updateStopUI(false)
                }
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle) {
                // 20001: 会话 ID 事件
                if (20001 == eventType) {
                    try {
                        val sId = obj.getString("session_id")
                        val requestObject = JSONObject()
                        requestObject[CompetitionConstants.ParamKeys.langTestIdKey] = mCompetitionDetailBean?.langTestId
                        requestObject[CompetitionConstants.ParamKeys.paperIdKey] = mLangTestPaperID
                        requestObject[CompetitionConstants.ParamKeys.questionIdKey] = mCurQuestionsBean?.id
                        requestObject[CompetitionConstants.ParamKeys.sessionIdKey] = sId
                        DataCollect.onClickEvent(applicationContext,
                            "ST_PTHCP_ANALYZE_SESSION_ID",
                            requestObject.toJSONString())

                        // 把session id存起来，分析数据的时候，用到
                        if (mAnswersMap != null) {
                            // Read by uploadAnswer as "<questionId>_sid" and sent with that
                            // question's answer.
                            mAnswersMap!!["${mCurQuestionsBean?.id}_sid"] = sId
                        }
                        AppLog.debug("session id =$sId")
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }

            override fun onError(error: SpeechError) {
                AppLog.info(TAG, "IFlyTekListener onError ")
                isRecord = false
                // Decides whether the setLocalRecord call inside updateStopUI(true) below counts
                // this error.
                isAddErrorTime = isAddErrorTime(error.errorCode)
                dataCollectCK("ST_PTHCP_ANALYZE_FAIL",
                    "mAudioFile=" + mAudioFile?.exists() + "mXMLFile=" + mXMLFile?.exists() + ", error=" + JsonHelper.toJsonString(
                        error))
                // A missing permission opens the settings dialog; any other error shows its code
                // and description.
                if (error.errorCode == IFlyTekEvaluator.errorCodes.noPermission) {
                    showOpenSettingDialog()
                } else {
                    PromptManager.showToast(
                        getRString("competition_detail_evaluator_fail") + ":" + error.errorCode + " " + IFlyTekEvaluator.describeError(
                            error.errorCode.toString()))
                }
                updateStopUI(true)
            }

            // A cancelled session goes to setLocalRecord directly, without changing the UI.
            override fun onCancel(error: String) {
                super.onCancel(error)
                setLocalRecord()
            }

            // Failures reported as text always end the take as an error. The toast appears only
            // when the message is not empty.
            override fun onError(error: String) {
                AppLog.info(TAG,
                    "IFlyTekListener onError2  mAudioFile=" + mAudioFile?.exists() + "mXMLFile=" + mXMLFile?.exists() + " error=" + error)
                updateStopUI(true)
                if (TextUtils.isEmpty(error)) return
                PromptManager.showToast(error)
            }
        }

    /**
     * Callbacks for local takes. Completion and MediaRecorder info both end the take normally;
     * save results and MediaRecorder errors go to onLocalRecordError.
     */
    private val mRecordStateListener: RecordListener =
        object : RecordListener {
            override fun onStatusChanged(status: AudioRecordStatus?) {
                AppLog.info(TAG, "LocalRecord onStatusChanged status=$status")
            }

            override fun onComplete(file: File?) {
                onLocalRecordSuccess()
            }

            override fun onSaveResult(msg: String?, success: Boolean) {
                onLocalRecordError(msg)
            }

            // Any info callback, such as a recorder limit being reached, ends the take as a
            // success.
            override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
                onLocalRecordSuccess()
            }

            override fun onError(mr: MediaRecorder?, what: Int, extra: Int) {
                onLocalRecordError("LocalRecord onError  mAudioFile=" + mAudioFile?.exists() + " what=" + what + ", extra=" + extra)
            }

            // A plain error string is only reported to analytics; the UI is not changed.
            override fun onError(error: String?) {
                dataCollectCK("ST_PTHCP_LOCAL_RECORD_FAIL", error)
            }
        }

    /**
     * Ends the take without the error state, so replay and next stay enabled. The stored failure
     * time is reset to 0, which puts the local-recording window of isLocalRecord() far in the
     * past.
     */
    private fun onLocalRecordError(error: String?) {
        AppLog.info(TAG, error)
        dataCollectCK("ST_PTHCP_LOCAL_RECORD_FAIL", error)
        PromptManager.showToast(getRString("competition_detail_record_error"))
        isRecord = false
        SpUtil.putLong(SP_IFY_ERROR_TIME, 0L)
        updateStopUI(false)
    }

    /**
     * Ends the take normally and enables replay and next.
     */
    private fun onLocalRecordSuccess() {
        AppLog.info(TAG, "LocalRecord onComplete mAudioFile=" + mAudioFile?.exists())
        dataCollectCK("ST_PTHCP_LOCAL_RECORD_SUCCESS")
        isRecord = false
        updateStopUI(false)
    }

    /**
     * Applies a demo playback command: 1 plays or resumes, 2 pauses, 4 stops and resets to 0.
     * Nothing happens for a question without demo audio.
     */
    fun updateDemoRecord(state: Int) {
        val readAudio = mCurQuestionsBean?.content?.readAudio
        if (TextUtils.isEmpty(readAudio)) return
        mPlayDemoState = state
        // A player is created only on the first play. Later plays resume the shared PlayUtil
        // playback.
        if (mPlayDemoState == 1) {
            dataCollectCK("CK_PTHCP_PALYSAMPLE")
            mViewBinding.tvDemoTips.text = getRString("competition_detail_sample_Introduction_pause")
            if (mDemoPlay == null) {
                val url = mCurQuestionsBean?.content?.readAudio
                mDemoPlay = PlayUtil.playUri(this, url, mCbDemoPlay, 0)
            } else {
                PlayUtil.resume()
            }
            mViewBinding.ivDemo.setImageResource(R.drawable.ic_competition_demo_pause)
        } else if (mPlayDemoState == 2) {
            dataCollectCK("CK_PTHCP_PAUSESAMPLE")
            PlayUtil.pause()
            mViewBinding.tvDemoTips.text = getRString("competition_detail_sample_Introduction_play")
            mViewBinding.ivDemo.setImageResource(R.drawable.ic_competition_demo_play)
        } else if (mPlayDemoState == 4) {
            mViewBinding.tvDemoTips.text = getRString("competition_detail_sample_Introduction_play")
            PlayUtil.stopPlayback(false)
            mDemoPlay = null
            mPlayDemoState = 0
            mViewBinding.ivDemo.setImageResource(R.drawable.ic_competition_demo_play)
        }
    }

    /**
     * Same command scheme as updateDemoRecord, applied to the user's own take. Nothing happens
     * before a take exists.
     */
    fun updatePlayRecord(state: Int) {
        if (mAudioFile == null) return
        mPlayRecordState = state
        if (mPlayRecordState == 1) {
            if (mCreatePlay == null) {
                mCreatePlay = PlayUtil.playUri(this, mAudioFile!!.absolutePath, mCbPlay, 0)
            } else {
                PlayUtil.resume()
            }
            mViewBinding.ivPlayRecord.setImageResource(R.drawable.ic_competition_pause)
            mViewBinding.tvPlayRecord.text = getRString("competition_detail_pause_record")
        } else if (mPlayRecordState == 2) {
            PlayUtil.pause()
            mViewBinding.ivPlayRecord.setImageResource(R.drawable.ic_competition_play)
            mViewBinding.tvPlayRecord.text = getRString("competition_detail_play_record")
        } else if (mPlayRecordState == 4) {
            PlayUtil.stopPlayback(false)
            mCreatePlay = null
            mPlayRecordState = 0
            mViewBinding.ivPlayRecord.setImageResource(R.drawable.ic_competition_play)
            mViewBinding.tvPlayRecord.text = getRString("competition_detail_play_record")
        }
    }

    /**
     * what 0 is the normal end of playback, which resets the demo controls; any other value shows
     * a playback error.
     */
    private var mCbDemoPlay: PlayUtil.PlayListener = object : PlayUtil.PlayListener {
        override fun onStart(mp: MediaPlayer, user: Any) {}

        override fun onFinish(user: Any, what: Int) {
            if (what == 0) {
                dataCollectCK("CK_PTHCP_FULLPLAYSAMPLE")
                updateDemoRecord(4)
            } else {
                PromptManager.showToast(getRString("hybird_play_error_load_again"))
            }
        }
    }
    /**
     * A finished replay resets the controls, so the next tap replays from the start.
     */
    private var mCbPlay: PlayUtil.PlayListener = object : PlayUtil.PlayListener {
        override fun onStart(mp: MediaPlayer, user: Any) {}

        override fun onFinish(user: Any, what: Int) {
            if (what == 0) {
                updatePlayRecord(4)
            } else {
                PromptManager.showToast(getRString("hybird_play_error_load_again"))
            }
        }
    }
    /**
     * The tip audio drives the start of recording: its start begins the visible countdown, and its
     * normal end leads to the permission check and the pre-record countdown.
     */
    private var mCbTipsPlay: PlayUtil.PlayListener = object : PlayUtil.PlayListener {
        override fun onStart(mp: MediaPlayer, user: Any) {
            countdownStartTipsAudio(mTipsPlay?.duration)
        }

        override fun onFinish(user: Any, what: Int) {
            if (what == 0) {
                dataCollectCK("CK_PTHCP_FULLPLAYTIPS")
                checkPermissionStartCountDown()
            } else {
                PromptManager.showToast(getRString("hybird_play_error_load_again"))
            }
        }
    }

    /**
     * Downloads the image as a file, skipping the memory cache, then sizes the view to the screen
     * width before showing it. A failure replaces the page with an error.
     */
    private fun loadImage() {
        mViewBinding.ivContent.setImageResource(R.drawable.ic_51talk_log)
        Glide.with(this)
            .asFile()
            .load(mCurQuestionsBean?.content?.pic)
            .placeholder(R.drawable.ic_51talk_log)
            .skipMemoryCache(true)
            .into(object : SimpleTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    try {
                        // The decoded bitmap is used only for its dimensions; the view shows the
                        // file through its URI.
                        mBitmap = BitmapFactory.decodeFile(resource.absolutePath)
                        val bitmapWidth = mBitmap?.width
                        val bitmapHeight = mBitmap?.height
                        // Example: a short screen side of 1080 px and 48 dp equal to 144 px give a
                        // width of 936 px.
                        val mImageWidth: Float = (AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(48f)).toFloat()
                        // Keeps the aspect ratio. Example: a 936 px width for an 800 by 1200
                        // bitmap gives a height of 1404 px.
                        val mImageHeight: Float = mImageWidth / bitmapWidth!! * bitmapHeight!!
                        mViewBinding.ivContent.layoutParams.height = mImageHeight.toInt()
                        mViewBinding.ivContent.layoutParams.width = mImageWidth.toInt()
                        mViewBinding.ivContent.setImageURI(Uri.fromFile(resource))
                        mViewBinding.ivContent.visibility = View.VISIBLE
                        // The scroll arrow is shown only when the image is taller than the scroll
                        // area plus 10 dp.
                        if (mImageHeight > mViewBinding.rlSv.measuredHeight + ScreenUtils.dipToPx(10f)) {
                            mViewBinding.rlScrollArrow.visibility = View.VISIBLE
                        } else {
                            mViewBinding.rlScrollArrow.visibility = View.INVISIBLE
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dataCollectCK("ST_PTHCP_PICFAILED")
                    showPageError(R.drawable.icon_no_internet, getRString("competition_detail_load_image_error"))
                }
            })
    }

    /**
     * Recycles the image bitmap and clears the field; safe to call repeatedly.
     */
    private fun recycleBitmap() {
        if (mBitmap == null) return
        mBitmap!!.recycle()
        mBitmap = null
    }

    /**
     * Detaches the record listener before stopping, so stopping the recorder does not reach this
     * activity's UI after destroy. It also releases the evaluator and sound pool and cancels all
     * three timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayUtil.stopPlayback(true)
        recycleBitmap()
        mRecordController?.setRecordListener(null)
        mRecordController?.stop()
        IFlyTekEvaluator.getInstance().release()
        mSoundPoolHelper?.release()
        mTimerStartTipsAudio?.cancel()
        mTimerStartRecord?.cancel()
        mRecordTimeTimer?.cancel()
        mTimerStartTipsAudio = null
        mTimerStartRecord = null
        mRecordTimeTimer = null
    }

    /**
     * Fast repeated taps are dropped before any state changes.
     */
    override fun onClick(v: View) {
        if (ClickThrottle.isFastClick()) return
        // If the evaluator is not ready, this page switches to local recording for every action
        // from now on.
        if (!isLocalRecord && !IFlyTekEvaluator.getInstance().isReady) {
            AppLog.info(ResUtils.getLocalizedString("basiclib_asr_init_fail") + ",创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化")
            isLocalRecord = true
        }
        when (v.id) {
            R.id.iv_back -> {
                dataCollectCK("CK_PTHCP_BACK")
                onBackPressed()
            }
            /**
             * 播放示例音频
             */
            R.id.iv_demo -> {
                clickPlayDemo()
            }
            /**
             * 点击开始题目
             */
            R.id.tv_start_question -> {
                dataCollectCK("CK_PTHCP_START2")
                initTipsAudioUI()
                playTipsAudio()
            }
            // Skipping the tip audio goes straight to the permission check and the pre-record
            // countdown.
            R.id.rl_skip_tips_audio -> {
                checkPermissionStartCountDown()
            }
            R.id.rl_stop -> {
                dataCollectCK("CK_PTHCP_RECORDING_MANUALEND")
                stopRecord()
            }
            R.id.rl_scroll_arrow -> {
                scrollDown()
            }
            R.id.rl_play_record -> {
                clickPlayRecord()
            }
            R.id.tv_next -> {
                nextQuestion()
            }
            R.id.rl_next -> {
                nextQuestion()
            }
            // Re-recording asks for confirmation first; see showReRecord.
            R.id.rl_restart -> {
                showReRecord()
            }
        }
    }

    /**
     * Cycles stopped to playing, playing to paused, and paused to playing. Stopping happens only
     * through the 4 command.
     */
    private fun clickPlayRecord() {
        dataCollectCK("CK_PTHCP_PLAYBACK")
        if (mPlayRecordState == 0) {
            mPlayRecordState = 1
        } else if (mPlayRecordState == 1) {
            mPlayRecordState = 2
        } else if (mPlayRecordState == 2) {
            mPlayRecordState = 1
        }
        updatePlayRecord(mPlayRecordState)
    }

    /**
     * Same cycle as clickPlayRecord, for the demo audio.
     */
    private fun clickPlayDemo() {
        when (mPlayDemoState) {
            0 -> {
                mPlayDemoState = 1
            }
            1 -> {
                mPlayDemoState = 2
            }
            2 -> {
                mPlayDemoState = 1
            }

        }
        updateDemoRecord(mPlayDemoState)
    }

    /**
     * Back never closes the page directly; it asks for confirmation.
     */
    override fun onBackPressed() {
        showOptionDialog()
    }

    override fun onRetry() {
        super.onRetry()
        loadData()
    }

    /**
     * Confirming finishes the activity; canceling only closes the dialog.
     */
    private fun showOptionDialog() {
        mTalkDialog = TalkAlertDialog(this, R.style.dialog_untran)
        mTalkDialog!!.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
            ?.withMessage(ResUtils.getLocalizedString("competition_detail_dialog_title"))
            ?.withEffect(Effectstype.FadeIn)
            ?.isCancelableOnTouchOutside(false)
            ?.withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
            ?.setButton1Click(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dataCollectCK("CK_PTHCP_BACK_CONFIRM")
                    dismissTalkAlertDialog(mTalkDialog)
                    finish()
                }
            })?.withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
            ?.setButton2Click(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dataCollectCK("CK_PTHCP_BACK_CANCEL")
                    dismissTalkAlertDialog(mTalkDialog)
                }
            })
        mTalkDialog!!.show()
    }

    // 重录确认弹窗
    private fun showReRecord() {
        mRerecordDialog = TalkAlertDialog(this, R.style.dialog_untran)
        mRerecordDialog!!.withTitle(ResUtils.getLocalizedString("common_title_reminder"))
            ?.withMessage(ResUtils.getLocalizedString("competition_detail_confirm_record"))
            ?.withEffect(Effectstype.FadeIn)
            ?.isCancelableOnTouchOutside(false)
            ?.withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn"))
            ?.setButton1Click(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    restartRecord()
                    dismissTalkAlertDialog(mRerecordDialog)
                }
            })?.withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
            ?.setButton2Click(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismissTalkAlertDialog(mRerecordDialog)
                }
            })
        mRerecordDialog?.show()
    }

    // 重录
    private fun restartRecord() {
        // A re-record makes the next evaluator error count again, whatever the previous error code
        // was.
        isAddErrorTime = true
        dataCollectCK("CK_PTHCP_RERECORD")
        updatePlayRecord(4)
        mViewBinding.llFinish.visibility = View.GONE
        mViewBinding.rlStop.visibility = View.VISIBLE
        mViewBinding.llRecordTime.visibility = View.VISIBLE
        mViewBinding.tvStopTips.visibility = View.GONE
        mViewBinding.rlNext.visibility = View.INVISIBLE
        // Removes the previous take's files. The new take gets new paths from startRecord, which
        // overwrite the map entries.
        deleteFile()
        countdownStartRecord()
    }

    /**
     * Deletes only files that exist; either field may be null before the first take.
     */
    private fun deleteFile() {
        if (mAudioFile?.exists() == true) {
            mAudioFile!!.delete()
        }
        if (mXMLFile?.exists() == true) {
            mXMLFile!!.delete()
        }
    }

    // 官方提示音(Tips)
    private fun initTipsAudioUI() {
        // Stops the demo before the tip audio starts and shows the skip control in place of the
        // demo controls.
        PlayUtil.stopPlayback(true)
        mViewBinding.rlDemo.visibility = View.INVISIBLE
        mViewBinding.llSkip.visibility = View.VISIBLE
        mViewBinding.tvMyRecord.text = getRString("competition_detail_bottom_tips_tips")
        val url = mCurQuestionsBean?.content?.tipAudio
        if (TextUtils.isEmpty(url)) {
            mViewBinding.tvStartTimeTips.visibility = View.INVISIBLE
        } else {
            mViewBinding.tvStartTimeTips.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves the current question. For a middle question, it uploads that question's files and
     * shows the next question. After the last question, it marks the test finished and starts the
     * upload-and-submit chain.
     */
    private fun nextQuestion() {
        updatePlayRecord(4)
        if (mCompetitionDetailBean?.questions != null) {
            isRecord = false
            // The index moves first, so an index equal to the question count means the question
            // just answered was the last.
            mIndex++
            if (mIndex >= mCompetitionDetailBean?.questions?.size!!) {
                // finish
                isFinish = true
                dataCollectCK("CK_PTHCP_GENERATEREPORT")
                PromptManager.showProgressDialog(this)
                uploadAnswer()
            } else {
                // Must run before mCurQuestionsBean changes, because uploadFile sends the current
                // question's id. The last question's files are uploaded later by uploadAnswer
                // instead.
                uploadFile(mAudioFile, 0)
                if (!isLocalRecord) uploadFile(mXMLFile, 1)
                dataCollectCK("CK_PTHCP_NEXT")
                mCurQuestionsBean = mCompetitionDetailBean?.questions!![mIndex]
                updateNextUI()
            }
        }
    }

    /**
     * Scrolls 80 dp over 300 ms, once per tap on the arrow.
     */
    private fun scrollDown() {
        mViewBinding.svContent.smoothScrollBy(0, ScreenUtils.dipToPx(80f), 300)
    }

    /**
     * Shown when audio permission is missing. The first button finishes and restarts the app; the
     * second resumes recording only if permission has been granted in the meantime.
     */
    private fun showOpenSettingDialog() {
        val contentStr = ResUtils.getLocalizedString("competition_not_permission_tips")
        PermissionUtil.showPermissionDialog(WeakReference(this), contentStr, false,
            object : PermissionUtil.PermissionDialogListener {
                override fun btn1Onclick() {
                    finish()
                    FileUriUtils.restartApp(AppDeviceInfo.getAppContext())
                }

                override fun btn2Onclick() {
                    if (PermissionUtil.hasRecordAudioAndMediaPermission()) {
                        startRecord()
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * Returning true makes the base activity register this activity on EventBus, so it receives
     * onAliyunEvent.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * Receives OSS upload outcomes on the main thread. Events without data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAliyunEvent(event: OssEvent?) {
        if (event?.data == null) return
        AppLog.info("mCallback result=" + event.code)
        when (event.code) {
            // Success: the task's status, remark and resultUrl are passed as type, id and URL. A
            // task that cannot be parsed unblocks the final submit and shows an upload error.
            51001 -> {
                var task: OssUploadTask? = null
                try {
                    task = JsonHelper.parseBean(event.data.toString(), OssUploadTask::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (task == null) {
                    resetUploadState()
                    PromptManager.showToast(
                        getRString("coursedetail_cap_image_upload_fail") + "，" + getRString("net_error_again"))
                    return
                }
                uploadFileSuccess(task.status, task.remark, task.resultUrl)
            }
            // Failure: later uploads use the direct path. If the test is finished, uploadAnswer
            // runs again and re-uploads the missing file through that path.
            51002 -> {
                var msg = ""
                try {
                    msg = event.data as String
                    dataCollectCK("ST_PTHCP_UPLOAD_FAIL", msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppLog.info("阿里云文件上传失败  msg=$msg")
                // 阿里云方式上传失败
                isJavaUpload = true
                if (isFinish) uploadAnswer()
            }
        }
    }

    /**
     * The request codes match the callers: 10093 from checkPermission starts recording at once,
     * 10094 from checkPermissionStartCountDown runs the countdown first. A denial opens the
     * settings dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10093) {
            if (PermissionUtil.isGrantResultsPassed(grantResults)) {
                startRecord()
            } else {
                showOpenSettingDialog()
            }
        } else if (requestCode == 10094) {
            if (PermissionUtil.isGrantResultsPassed(grantResults)) {
                countdownStartRecord()
            } else {
                showOpenSettingDialog()
            }
        }
    }

    /**
     * Skips dismissal while the activity is finishing, and swallows any exception from dismiss.
     */
    private fun dismissTalkAlertDialog(dialog: TalkAlertDialog?) {
        if (!isFinishing && dialog != null) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    private fun showFinishUI() {
        try {
            mViewBinding.rlContentRoot.post {
                mViewBinding.rlContentRoot.isDrawingCacheEnabled = true
                mViewBinding.rlContentRoot.buildDrawingCache()
                val bitmap = mViewBinding.rlContentRoot.drawingCache
                Glide.with(this)
                    .load(bitmap)
                    .placeholder(R.drawable.bg_competition_detail_finish)
                    .error(R.drawable.bg_competition_detail_finish)
                    .apply(RequestOptions.bitmapTransform(
                        MultiTransformation(BlurTransformation(18, 1), RoundedCorners(10))).override(300, 400))
                    .into(mViewBinding.ivFinishBg)
                mViewBinding.rlContentRoot.destroyDrawingCache()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Matters only after the test is finished. It lets the next uploadAnswer call submit again and
     * closes the progress dialog.
     */
    private fun resetUploadState() {
        if (isFinish) {
            isUploadAnswer = false
            PromptManager.closeProgressDialog()
        }
    }

    /**
     * Sends an analytics event with the test id and, only when non-empty, the error text.
     */
    private fun dataCollectCK(eventId: String?, error: String?) {
        val dataCollectLogBean = JSONObject()
        dataCollectLogBean[CompetitionConstants.ParamKeys.langTestIdKey] = mCompetitionDetailBean?.langTestId
        if (!TextUtils.isEmpty(error)) dataCollectLogBean["error"] = error
        DataCollect.onClickEvent(applicationContext, eventId, dataCollectLogBean.toJSONString())
    }

    /**
     * Sends an analytics event with the test id, plus the paper id and current question id when
     * they are present.
     */
    private fun dataCollectCK(eventId: String?) {
        val dataCollectLogBean = JSONObject()
        dataCollectLogBean[CompetitionConstants.ParamKeys.langTestIdKey] = mCompetitionDetailBean?.langTestId
        if (!TextUtils.isEmpty(mLangTestPaperID)) dataCollectLogBean[CompetitionConstants.ParamKeys.paperIdKey] =
            mLangTestPaperID
        if (mCurQuestionsBean != null && !TextUtils.isEmpty(mCurQuestionsBean?.id)) dataCollectLogBean[CompetitionConstants.ParamKeys.questionIdKey] =
            mCurQuestionsBean?.id
        DataCollect.onClickEvent(applicationContext, eventId, dataCollectLogBean.toJSONString())
    }
}
