/*
 * Shows a download screen that fetches the Cocos lesson resources for one appointment and then
 * opens the preview, class or homework screen. initParam reads the class item and entry type from
 * the intent, and initView picks the Arabic or default progress views. loadData asks
 * CocosViewModel for the asset list, and startDownload passes it to CocosDownloadHelper along with
 * the listener built by createDownloadCallback. That listener moves the progress bar, reports
 * timings through postUserEventLog, and hands off to the next screen once the required resources
 * finish. Failures raise a one-button dialog that closes the activity.
 */
package com.gardenor.cocosclass.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.baseclass.R
import com.gardenor.basiclib.baseui.dialog.Effectstype
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog
import com.gardenor.basiclib.baseui.ui.BaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.ClassInfoItem
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean
import com.gardenor.basiclib.bean.cocos.CocosUploadAllDownloadBean
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadBean
import com.gardenor.basiclib.bean.cocos.CocosUploadDownloadErrorBean
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean
import com.gardenor.basiclib.classroom.TencentClassroomGate
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.strategy.StrategyConfig
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.cocos.CocosDownloadHelper
import com.gardenor.cocosclass.databinding.ActivityCocosDownloadBinding
import com.gardenor.cocosclass.viewmodel.CocosViewModel
import download.listener.BatchDownloadListener
import download.listener.DownloadTask
import java.util.ArrayList

@NBSInstrumented
class CocosDownloadActivity : BaseActivity() {

    /**
     * Used as the log tag and as the prefix of the download tag built in startDownload.
     */
    private val TAG = "CocosDownloadActivity"
    private var mCocosViewModel: CocosViewModel? = null

    /**
     * Entry type read from the "type" extra, defaulting to 0. It is compared with the
     * CocosDownloadBean TYPE_COCOS_* constants to choose the controller URL, the lesson module and
     * the screen opened after the download.
     */
    private var mType = 0
    private var mClassInfoItem: ClassInfoItem? = null
    /**
     * Only one dialog is shown at a time; showOptionDialog returns early while this one is still
     * showing. onDestroy dismisses it and sets it to null.
     */
    private var mTalkDialog: TalkAlertDialog? = null
    private lateinit var mViewBinding: ActivityCocosDownloadBinding
    /**
     * Parsed from the class item's classAllInfo. When it is null, loadData shows a toast and
     * exits, and the timing reports are not sent.
     */
    private var mCourse1v1DetailBean: Course1v1DetailBean? = null
    /**
     * Set once the required resources finish without an earlier failure. After that, onAllProgress
     * stops drawing progress so that the 100% shown by the completion callback stays on screen.
     */
    private var isRequiredResourcesComplete = false
    /**
     * Set by onRequiredResourcesFailed. It makes a later onRequiredResourcesComplete return
     * without opening any screen.
     */
    private var isDownloadError = false
    /**
     * Asset list delivered by the view model's template LiveData. startDownload exits the activity
     * with a toast when it is null.
     */
    private var mCocosData: CocosDownloadBean? = null

    // 根据不同的入口生成不同的课模块值,默认课前预览
    private var mLessonModule: String = CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS

    /**
     * 弹出常用双选项对话框
     *
     * @param msg     提示信息
     * @param option1 左选项字符串
     * @param option2 右选项字符串,如果该参数为空则不显示该选项
     */
    protected fun showOptionDialog(msg: String?, option1: String?, option2: String?) {
        // The title argument here is always the localized reminder string.
        showOptionDialog(msg, option1, option2, ResUtils.getLocalizedString("common_title_reminder"))
    }

    /**
     * 弹出常用双选项对话框
     *
     * @param msg     提示信息
     * @param option1 左选项字符串
     * @param option2 右选项字符串,如果该参数为空则不显示该选项
     */
    private fun showOptionDialog(
        msg: String?,
        option1: String?,
        option2: String?,
        title: String?,
    ) {
        // A finishing activity can't host a new dialog window, so nothing is shown.
        if (isFinishing) {
            return
        }

        // Keeps a second failure from stacking another dialog on top of one that is already
        // showing.
        if (mTalkDialog != null && mTalkDialog!!.isShowing) {
            return
        }
        mTalkDialog = TalkAlertDialog(this, R.style.dialog_untran)
        mTalkDialog!!
            .withTitle(ResUtils.getLocalizedString("common_title_reminder"))
            .withMessage(msg)
            .withEffect(Effectstype.FadeIn)
            .isCancelableOnTouchOutside(false)
            .withButton1Text(option1)
            .setButton1Click(object : View.OnClickListener {
                override fun onClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v)
                    onOptionDlgBtn1Clicked()
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        // An empty option2 leaves the dialog with only the first button. Every caller in this
        // class passes "", so the only way out is button 1, which also closes the activity.
        if (!TextUtils.isEmpty(option2)) {
            mTalkDialog!!.withButton2Text(option2).setButton2Click(object : View.OnClickListener {
                override fun onClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v)
                    onOptionDlgBtn2Clicked()
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        }
        mTalkDialog!!.show()
    }

    /**
     * Builds the listener that CocosDownloadHelper calls. Per-task callbacks only log. The
     * aggregate callbacks drive the progress UI and hop to the main thread with runOnUiThread
     * before they touch views. The three report callbacks turn timings into event logs.
     */
    private fun createDownloadCallback(): BatchDownloadListener {
        return object : BatchDownloadListener {
            override fun onTaskStart(task: DownloadTask) {
                // 单个任务开始
                AppLog.info(TAG, "开始下载: " + task.name)
            }

            override fun onTaskProgress(
                task: DownloadTask,
                progress: Long,
                total: Long,
                percent: Float,
            ) {
                // 单个任务进度
                AppLog.info(TAG, "下载进度: " + task.name + " " + percent + "%")
            }

            override fun onTaskComplete(task: DownloadTask) {
                // 单个任务完成
                AppLog.info(TAG, "下载完成: " + task.name)
            }

            override fun onTaskFailed(task: DownloadTask, errorMsg: String?) {
                // 单个任务失败
                AppLog.error(TAG, "下载失败: " + task.name + " " + errorMsg)
            }

            override fun onRequiredResourcesStart(task: DownloadTask) {
            }

            override fun onRequiredResourcesComplete() {
                // A required file already failed and the error dialog owns the screen, so the next
                // screen is not opened.
                if (isDownloadError) {
                    AppLog.info(TAG, "必要资源下载完成，但有失败的文件， mType=" + mType + ", isDownloadError=" + isDownloadError)
                    return
                }
                AppLog.info(TAG, "必要资源下载完成， mType=" + mType + ", isDownloadError=" + isDownloadError)

                // 更新必要资源完成状态
                this@CocosDownloadActivity.isRequiredResourcesComplete = true


                // 在UI线程更新进度
                runOnUiThread {
                    // Fills the bar to 100%, schedules this activity to finish 500 ms later, and
                    // opens the target screen right away. The new screen therefore starts while
                    // this one is still visible briefly.
                    val binding = mViewBinding

                    // 更新一次进度
                    if (GlobalParams.isArabic()) {
                        binding.progressBarAr.progress = 100
                        binding.progressTextAr.text = "100%"
                        binding.progressBarAr.postDelayed({
                            onExitActivity()
                        }, 500)
                    } else {
                        binding.progressBar.progress = 100
                        binding.progressText.text = "100%"
                        binding.progressBar.postDelayed({
                            onExitActivity()
                        }, 500)
                    }
                    // Also hides the moving Lottie marker, so it does not sit at a stale position
                    // next to the full bar.
                    stopProgressAnimation()
                    // 不再跳转
                    if (isFinishing) {
                        return@runOnUiThread
                    }
                    // If mType matches none of the three types, the bar still reaches 100% and the
                    // activity simply finishes after 500 ms.
                    if (mType == CocosDownloadBean.TYPE_COCOS_PREVIEW) {
                        enterCocosPreview()
                    } else if (mType == CocosDownloadBean.TYPE_COCOS_CLASS) {
                        enterCocosClass()
                    } else if (mType == CocosDownloadBean.TYPE_COCOS_HOMEWORK) {
                        enterCocosHomework()
                    }
                }
            }


            override fun onRequiredResourcesFailed(task: DownloadTask, errmsg: String?) {
                // Set before the dialog so that a later onRequiredResourcesComplete sees the
                // failure and does nothing.
                isDownloadError = true
                // Its only button dismisses the dialog and finishes the activity through
                // onOptionDlgBtn1Clicked.
                showOptionDialog(
                    ResUtils.getLocalizedString("common_data_load_fail_try_again"),
                    "OK",
                    ""
                )
            }


            override fun onTaskCancelled(task: DownloadTask, reason: String?) {
                AppLog.info(TAG, "下载被取消: " + task.name + " " + reason)
            }

            override fun onAllStart(tasks: List<DownloadTask>) {
                AppLog.info(
                    TAG,
                    "开始下载，总任务数: " + tasks.size + " isRequiredResourcesComplete=" + isRequiredResourcesComplete
                )

                // 更新UI显示进度
                runOnUiThread {
                    val binding = mViewBinding

                    // 重置进度显示
                    if (!isRequiredResourcesComplete) {
                        if (GlobalParams.isArabic()) {
                            binding.progressBarAr.progress = 0
                            binding.progressTextAr.text = "0%"
                        } else {
                            binding.progressBar.progress = 0
                            binding.progressText.text = "0%"
                        }
                    }
                }
            }

            override fun onAllProgress(
                completedCount: Int,
                totalCount: Int,
                totalPercent: Float,
            ) {
                AppLog.info(
                    TAG,
                    "总体进度: $completedCount/$totalCount $totalPercent%, isRequiredResourcesComplete=$isRequiredResourcesComplete"
                )

                val activity = this@CocosDownloadActivity
                activity.runOnUiThread {
                    // 如果必要资源已完成，就不再更新UI了（等待完成回调）
                    if (isRequiredResourcesComplete) {
                        AppLog.warn(TAG, "onAllProgress: isRequiredResourcesComplete=true，跳过更新")
                        return@runOnUiThread
                    }

                    AppLog.info(TAG, "onAllProgress: 更新UI，调用updateLottieProgress")

                    val binding = mViewBinding

                    // 更新总体进度
                    if (GlobalParams.isArabic()) {
                        // The percent is truncated, not rounded. For example, 37.9 shows as 37 on
                        // the bar and as "37%".
                        binding.progressBarAr.progress = totalPercent.toInt()
                        binding.progressTextAr.text = totalPercent.toInt().toString() + "%"
                    } else {
                        // Only the default layout moves the Lottie marker, because initView makes
                        // it invisible in the Arabic layout.
                        binding.progressBar.progress = totalPercent.toInt()
                        binding.progressText.text = totalPercent.toInt().toString() + "%"
                        // 更新Lottie动画位置
                        updateLottieProgress(totalPercent)
                    }
                }
            }

            override fun onAllComplete(tasks: List<DownloadTask>) {
                AppLog.info(TAG, "所有资源下载完成")
            }

            override fun onDownloadAndUnzipTimeReport(
                timeConsumption: Long,
                status: String,
                errorList: ArrayList<CocosUploadDownloadErrorBean>,
            ) {
                // Without the detail bean there is no appointment to report against, and
                // postUserEventLog would drop the event anyway.
                if (mCourse1v1DetailBean == null) {
                    return
                }
                try {
                    val bean = CocosUploadDownloadBean()
                    bean.appoint_id = mCourse1v1DetailBean?.appointId
                    bean.lesson_module = mLessonModule
                    bean.status = status
                    bean.time = timeConsumption.toString()
                    bean.error_list = errorList
                    // The event name depends only on whether the error list is non-empty. The
                    // status string is copied into the JSON payload unchanged.
                    val event_action = if (errorList.isNotEmpty()) {
                        "app_event_download_unzip_core_resource_error"
                    } else {
                        "app_event_download_unzip_core_resource"
                    }
                    // The lesson module is sent twice: as the event's biz_type and inside the JSON
                    // as lesson_module.
                    postUserEventLog(mCourse1v1DetailBean, mLessonModule, event_action, JsonHelper.toJsonString(bean))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Unlike the other two reports, this one has no early null check. A null detail bean
             * is still dropped inside postUserEventLog, after the bean has been built and
             * serialized.
             */
            override fun onDownloadTimeReport(
                timeConsumption: Long,
                status: String,
                totalSize: String,
                totalFile: Int,
                errorList: ArrayList<CocosUploadDownloadErrorBean>,
            ) {
                try {
                    val bean = CocosUploadDownloadBean()
                    bean.appoint_id = mCourse1v1DetailBean?.appointId
                    bean.lesson_module = mLessonModule
                    bean.status = status
                    bean.time = timeConsumption.toString()
                    bean.error_list = errorList
                    bean.total_size = totalSize
                    bean.file_count = totalFile
                    // Uses the same rule as the unzip report: any entry in errorList selects the
                    // "_error" event name.
                    var event_action: String? = null
                    if (errorList.isNotEmpty()) {
                        event_action = "app_event_download_unzip_core_resource_error"
                    } else {
                        event_action = "app_event_download_unzip_core_resource"
                    }
                    postUserEventLog(mCourse1v1DetailBean, mLessonModule, event_action, JsonHelper.toJsonString(bean))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Reports core and optional totals together under a single event. The status is
             * written as "success" whatever the optional error list holds.
             */
            override fun onOptionalDownloadTimeReport(
                coreTimeConsumption: Long,
                coreTotalFile: Int,
                coreTotalSize: String,
                optionalTimeConsumption: Long,
                optionalTotalFile: Int,
                optionalTotalSize: String,
                optionalErrorList: ArrayList<CocosUploadDownloadErrorBean>,
            ) {
                if (mCourse1v1DetailBean == null) {
                    return
                }
                try {
                    val bean = CocosUploadAllDownloadBean()
                    bean.appoint_id = mCourse1v1DetailBean?.appointId
                    bean.lesson_module = mLessonModule
                    bean.status = "success"
                    bean.core_time = coreTimeConsumption.toString()
                    bean.core_file_count = coreTotalFile
                    bean.core_total_size = coreTotalSize
                    bean.optional_time = optionalTimeConsumption.toString()
                    bean.optional_file_count = optionalTotalFile
                    bean.optional_total_size = optionalTotalSize


                    bean.optional_error_list = optionalErrorList
                    postUserEventLog(
                        mCourse1v1DetailBean,
                        mLessonModule,
                        "app_event_download_resource",
                        JsonHelper.toJsonString(bean)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing. An IllegalArgumentException, which Android throws
     * when the window is already detached, is logged instead of crashing, and so is any other
     * exception.
     */
    private fun dismiss(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                AppLog.warn(TAG, "Dialog dismiss failed: " + e.message)
            } catch (e: Exception) {
                AppLog.warn(TAG, "Dialog dismiss exception: " + e.message)
            }
        }
    }

    /**
     * The lesson module string, appointment id and tag stay empty when the detail bean is null. In
     * that case the helper gets the tag "CocosDownloadActivity_".
     */
    private fun startDownload() {
        val cocosData = mCocosData
        if (cocosData != null) {
            AppLog.info(TAG, "开始下载Cocos资源")
            var lessonModuleStr = ""
            var appointId = ""
            var tag = ""
            if (mCourse1v1DetailBean != null) {
                if (mType == CocosDownloadBean.TYPE_COCOS_PREVIEW) {
                    lessonModuleStr = CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS
                } else if (mType == CocosDownloadBean.TYPE_COCOS_CLASS) {
                    lessonModuleStr = CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS
                } else if (mType == CocosDownloadBean.TYPE_COCOS_HOMEWORK) {
                    lessonModuleStr = CocosDownloadBean.TYPE_LESSON_MODULE_POST_CLASS
                }
                appointId = mCourse1v1DetailBean!!.appointId
                // The tag is the module plus the appointment id. For example, module M with
                // appointment 42 gives "M_42", which is passed on as "CocosDownloadActivity_M_42".
                tag = lessonModuleStr + "_" + mCourse1v1DetailBean!!.appointId

            }
            // True for both preview and homework; only the in-class type passes false.
            val isPreCocosClasstPreview = (mType == CocosDownloadBean.TYPE_COCOS_PREVIEW)
                    || (mType == CocosDownloadBean.TYPE_COCOS_HOMEWORK)
            // Starts the download with the template package, the main package, the resource list,
            // the resource count and a new listener. All progress and completion arrive only
            // through that listener.
            CocosDownloadHelper.startUrgentDownload(
                TAG + "_" + tag,
                appointId,
                lessonModuleStr, cocosData.templatePackage,
                cocosData.mainPackage,
                cocosData.resources,
                cocosData.downloadResourceCount,
                createDownloadCallback(),
                isPreCocosClasstPreview
            )
        } else {
            // A null asset list cannot be downloaded, so the user gets a toast and the screen
            // closes.
            AppLog.error(TAG, "CocosTemplateData is null")
            Toast.makeText(this, ResUtils.getLocalizedString("net_error_data_again"), Toast.LENGTH_SHORT).show()
            onExitActivity()
        }
    }


    /**
     * 更新Lottie动画位置 - 随进度移动
     */
    private fun updateLottieProgress(percent: Float) {
        AppLog.info(TAG, "updateLottieProgress called: percent=$percent")

        val progressBar = if (GlobalParams.isArabic())
            mViewBinding.progressBarAr else mViewBinding.progressBar
        val lottieView = mViewBinding.mLottieViewProgress

        // 记录原始宽度供调试
        val originalProgressBarWidth = progressBar.width
        val lottieWidth = lottieView.width
        AppLog.info(TAG, "progressBar.width=$originalProgressBarWidth, lottieView.width=$lottieWidth")

        // 使用post确保视图已布局完成
        progressBar.post {
            // 重新获取最新的宽度
            val currentProgressBarWidth = progressBar.width
            val currentLottieWidth = lottieView.width

            AppLog.info(
                TAG,
                "after post - progressBarWidth=$currentProgressBarWidth, lottieWidth=$currentLottieWidth, percent=$percent"
            )

            // A zero width means the views are not laid out yet, so the move is skipped and the
            // next progress call tries again.
            if (currentProgressBarWidth > 0 && currentLottieWidth > 0) {
                // 将进度百分比标准化到0-1范围
                val progressPercent = percent.coerceIn(0f, 100f) / 100f

                // 计算Lottie View应该移动的距离
                val translationDistance =
                    progressPercent * currentProgressBarWidth - currentLottieWidth / 2

                AppLog.info(TAG, "translationDistance=$translationDistance, progressPercent=$progressPercent")

                // 使用动画平滑移动Lottie View
                lottieView.animate()
                    .translationX(translationDistance)
                    .setDuration(200)
                    .start()
            } else {
                AppLog.warn(
                    TAG,
                    "宽度为0，无法执行动画: progressBarWidth=$currentProgressBarWidth, lottieWidth=$currentLottieWidth"
                )
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Does nothing if the class item is null. Otherwise the gate runs the block, which stores the
     * item's class type, appointment and course ids in global params and sets the logger channel
     * before opening the class screen.
     */
    fun enterCocosClass() {
        mClassInfoItem?.let {
            TencentClassroomGate.launchWithAction(this) {
                StrategyConfig.getInstance().refreshAgoraUsable(it.classTypeId)
                GlobalParams.networkType = it.classTypeId
                GlobalParams.versionCode = it.appointId
                GlobalParams.gradeName = it.courseId
                AppLogger.setChannelId(GlobalParams.packShortCode())
                val intent = Intent(this, CocosClassActivity::class.java)
                intent.putExtra("key_lesson_type", it.lessonType)
                // The whole class item travels to the next screen as JSON under "data", the same
                // key this activity reads in initParam.
                intent.putExtra("data", JsonHelper.toJsonString(it))
                this.startActivity(intent)
            }
        }
    }

    /**
     * Passes the class item on as JSON under "data"; a null item opens nothing.
     */
    fun enterCocosHomework() {
        mClassInfoItem?.let {
            val intent = Intent(this, CocosHomeWorkActivity::class.java)
            intent.putExtra("data", JsonHelper.toJsonString(it))
            this.startActivity(intent)
        }
    }

    /**
     * Same hand-off as homework, but targets the preview screen.
     */
    fun enterCocosPreview() {
        mClassInfoItem?.let {
            val intent = Intent(this, CocosPreviewActivity::class.java)
            intent.putExtra("data", JsonHelper.toJsonString(it))
            this.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return com.gardenor.cocosclass.R.layout.activity_cocos_download
    }

    /**
     * An empty "data" extra closes the screen at once. A JSON parse that yields null leaves both
     * beans null, and loadData then exits with a toast.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        val data = intent.getStringExtra("data")
        if (TextUtils.isEmpty(data)) {
            PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"))
            onExitActivity()
            return
        }
        mClassInfoItem = JsonHelper.parseBean(data, ClassInfoItem::class.java)
        if (mClassInfoItem != null) {
            mCourse1v1DetailBean = JsonHelper.parseBean(mClassInfoItem?.classAllInfo, Course1v1DetailBean::class.java)
        }

        AppLog.info(TAG, "mClassInfoItem=$data")
        // Read after parsing. A missing extra gives 0, which the later branches compare with the
        // TYPE_COCOS_* constants.
        mType = intent.getIntExtra("type", 0)
    }

    /**
     * Must run before loadData and the download callbacks, because they all use the lateinit
     * binding.
     */
    override fun initView(rootView: View) {
        mViewBinding = ActivityCocosDownloadBinding.bind(rootView)
        mViewBinding.mIvBack.setOnClickListener(this)
        // Keeps the screen on during a possibly long download.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showTitle(false)
        mViewBinding.mLottieView.playAnimation()
        mViewBinding.mLottieViewProgress.playAnimation()
        // 阿语背景需要镜像
        if (GlobalParams.isArabic()) {
            mViewBinding.mIvBg.setImageResource(com.gardenor.cocosclass.R.drawable.bg_cocos_download_ar)
            mViewBinding.progressTextAr.visibility = View.VISIBLE
            mViewBinding.progressText.visibility = View.INVISIBLE
            mViewBinding.llProgress.setBackgroundResource(com.gardenor.cocosclass.R.drawable.ic_cocos_download_progress_bg_ar)
            mViewBinding.mLottieViewProgress.visibility = View.INVISIBLE
            mViewBinding.progressBar.visibility = View.INVISIBLE
            mViewBinding.progressBarAr.visibility = View.VISIBLE
        } else {
            mViewBinding.mIvBg.setImageResource(com.gardenor.cocosclass.R.drawable.bg_cocos_download)
            mViewBinding.progressTextAr.visibility = View.INVISIBLE
            mViewBinding.progressText.visibility = View.VISIBLE
            mViewBinding.llProgress.setBackgroundResource(com.gardenor.cocosclass.R.drawable.ic_cocos_download_progress_bg)
            mViewBinding.mLottieViewProgress.visibility = View.VISIBLE
            mViewBinding.progressBar.visibility = View.VISIBLE
            mViewBinding.progressBarAr.visibility = View.INVISIBLE
        }
    }

    override fun loadCustomerEvent() {
    }

    /**
     * The network check comes first. Without a connection the view model is never created, so
     * postUserEventLog sends nothing, and the OK button closes the screen.
     */
    override fun loadData() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showOptionDialog(ResUtils.getLocalizedString("net_error_again"), "OK", "")
            return
        }
        val model = CocosViewModel()
        mCocosViewModel = model
        // Observers are registered before getCocosAssets is called, so the result or error is
        // delivered to this activity while it is alive.
        model.mCocosTemplateData?.observe(this, object : Observer<CocosDownloadBean?> {
            override fun onChanged(download: CocosDownloadBean?) {
                // A null asset list is treated as a failed load: toast and exit.
                if (download == null) {
                    PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"))
                    onExitActivity()
                    return
                }
                mCocosData = download
                startDownload()
            }
        })
        model.mCocosTemplateError?.observe(this, object : Observer<String?> {
            override fun onChanged(error: String?) {
                AppLog.error(TAG, "getCocosAssets error: $error")
                // Shows the server's error text when there is one, otherwise a generic retry
                // message. The activity closes in both cases.
                if (TextUtils.isEmpty(error)) {
                    PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"))
                } else {
                    PromptManager.showToast(error)
                }
                onExitActivity()
            }
        })

        // Each entry type picks its controller URL and lesson module. A null preview or work
        // package gives an empty controller. Only preview and homework set a title image.
        var controller = ""
        val detailBean = mCourse1v1DetailBean
        if (detailBean != null) {
            if (mType == CocosDownloadBean.TYPE_COCOS_PREVIEW) {
                controller = detailBean.preview?.packageUrl?.toString() ?: ""
                mLessonModule = CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS
                mViewBinding.mIvTitle.setImageResource(
                    if (GlobalParams.isArabic())
                        com.gardenor.cocosclass.R.drawable.ic_cocos_downloading_preview_ar
                    else com.gardenor.cocosclass.R.drawable.ic_cocos_downloading_preview
                )
            } else if (mType == CocosDownloadBean.TYPE_COCOS_CLASS) {
                controller = detailBean.controller
                mLessonModule = CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS
            } else if (mType == CocosDownloadBean.TYPE_COCOS_HOMEWORK) {
                controller = detailBean.work?.packageUrl?.toString() ?: ""
                mLessonModule = CocosDownloadBean.TYPE_LESSON_MODULE_POST_CLASS
                mViewBinding.mIvTitle.setImageResource(
                    if (GlobalParams.isArabic())
                        com.gardenor.cocosclass.R.drawable.ic_cocos_downloading_review_ar
                    else com.gardenor.cocosclass.R.drawable.ic_cocos_downloading_review
                )
            }
            // If mType matches no branch, the call still goes out with an empty controller and the
            // default pre-class module.
            model.getCocosAssets(detailBean, controller, mLessonModule)
        } else if (!isFinishing) {
            PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"))
            onExitActivity()
        }
    }

    override fun needEventBus(): Boolean {
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Passes the click to the base class first, then sends the back icon to onBackPressed. The
     * instrumentation enter and exit calls wrap the handling.
     */
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        super.onClick(view)
        when (view?.id) {
            com.gardenor.cocosclass.R.id.mIvBack -> onBackPressed()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Dismissing the dialog here keeps a window from outliving the activity. Both Lottie
     * animations are then stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismiss(mTalkDialog)
        mTalkDialog = null
        mViewBinding.mLottieView.cancelAnimation()
        stopProgressAnimation()
    }

    fun onExitActivity() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The "OK" button of every failure dialog: closes the dialog, then the screen.
     */
    fun onOptionDlgBtn1Clicked() {
        dismiss(mTalkDialog)
        onExitActivity()
    }

    fun onOptionDlgBtn2Clicked() {
        dismiss(mTalkDialog)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


    /**
     * Sends nothing unless loadData has created the view model and the detail bean is non-null.
     * The bean's courseId fills both material_id and textbook_lesson_id.
     */
    fun postUserEventLog(bean: Course1v1DetailBean?, biz_type: String?, event_action: String?, json_data: String?) {
        if (mCocosViewModel != null && bean != null) {
            val uploadEventBean = CocosUploadEventBean()
            uploadEventBean.appoint_id = bean.appointId
            uploadEventBean.material_id = bean.courseId
            uploadEventBean.textbook_lesson_id = bean.courseId
            uploadEventBean.biz_type = biz_type
            uploadEventBean.event_action = event_action
            uploadEventBean.json_data = json_data
            mCocosViewModel?.postUserEventLog(uploadEventBean)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the marker no longer takes up layout space once the
     * download is done or the screen is destroyed.
     */
    fun stopProgressAnimation() {
        mViewBinding.mLottieViewProgress.cancelAnimation()
        mViewBinding.mLottieViewProgress.visibility = View.GONE
    }
}
