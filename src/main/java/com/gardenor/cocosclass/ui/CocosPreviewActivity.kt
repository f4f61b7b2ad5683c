/*
 * Shows a full-screen Cocos preview for a class that is about to start, then either enters the
 * class or returns to the course detail screen. initParam parses the class item and its course
 * detail from the launch bundle. initView starts a one-second countdown to the class start, using
 * server-adjusted time. loadData builds the H5 adapter, mounts the Cocos view and registers a
 * bridge listener that forwards Cocos messages to that adapter. Back, the Cocos exit event and the
 * first dialog button all enter the class only if it has not ended and starts within 60 seconds,
 * and then call onExitClass.
 */
package com.gardenor.cocosclass.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.alibaba.fastjson.JSONObject
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.baseclass.ui.h5.RealH5Channel
import com.gardenor.basiclib.bean.ClassInfoItem
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.AudioUtil
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.cocosclass.R
import com.gardenor.cocosclass.cocos.CocosBridgeManager
import com.gardenor.cocosclass.cocos.CocosH5Adapter
import com.gardenor.cocosclass.cocos.CocosMessageListener
import com.gardenor.cocosclass.cocos.FromCocosEventInterface
import com.gardenor.cocosclass.databinding.ActivityCocosPreviewBinding
import com.gardenor.cocosclass.ui.base.CocosBaseActivity
import event.EventMessage
import java.lang.ref.WeakReference
import java.util.Locale
import org.cocos2dx.lib.Cocos2dxActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Cocos课前预习页面
 * 全屏显示 Cocos 课前预习内容
 */
@NBSInstrumented
class CocosPreviewActivity : CocosBaseActivity() {

    private val TAG = "CocosPreviewActivity"

    /** 主线程 Handler，用于执行倒计时 Runnable */
    private val mHandler = Handler(Looper.getMainLooper())
    
    /** 上课倒计时是否正在运行 */
    private var isCountdownRunning = false

    /** 是否已经销毁，销毁逻辑就执行一次 */
    private var isDestroy = false

    /**
     * Bound in initView and null before that, so every view access goes through a safe call.
     */
    private var mActivityCocosPreviewBinding: ActivityCocosPreviewBinding? = null

    /**
     * Limits the slide-in animation to once per countdown run; stopCountdown clears it so a
     * restarted countdown animates again.
     */
    private var isShowAnimation = false

    /**
     * Parsed from the bundle's "data" string in initParam; it stays null when that key is missing,
     * and then no class entry can happen.
     */
    private var mClassInfoItem: ClassInfoItem? = null

    /**
     * Supplies startTimestamp, endTimestamp, serviceTime and requestTime for all timing checks,
     * plus the preview package. When it is null, the class counts as not finished and as 60
     * seconds away.
     */
    private var mCourse1v1DetailBean: Course1v1DetailBean? = null

    /**
     * Derived from the course detail; loadData initializes the adapter only when this is set.
     */
    private var mCourseBean: CourseBean? = null

    private var mRealH5Channel: RealH5Channel? = null

    /**
     * Makes the ready broadcast and audio setup in onWindowFocusChanged happen once per instance,
     * on the first focus gain.
     */
    private var mReadyBroadcastSent = false

    /**
     * The bridge holds its listeners statically (all Cocos screens share the :cocos process), so
     * onDestroy removes this one.
     */
    private val mCocosMsgListener = object : CocosMessageListener {
        // Messages are parsed to JSON before they reach the adapter; nothing happens if loadData
        // has not created the adapter yet.
        override fun onCocosReceived(type: String, message: String?) {
            mCocosH5Adapter?.fromCocosEvent(type, JsonHelper().parseJsonString(message))
        }
    }

    /**
     * Requests permissions only when audio permission is missing; the settings callback opens this
     * screen's dialog, and both of its buttons exit the class.
     */
    private fun checkPermission() {
        if (!PermissionUtil.hasAudioPermissions(this)) {
            PermissionUtil.requestAudioBluetoothPermissions(this, object: PermissionUtil.OpenSettingListener{
                override fun showOpenSettingDialog() {
                    this@CocosPreviewActivity.showOpenSettingDialog()
                }
            })
        }
    }

    /**
     * True when the class starts in 60 seconds or less. This includes a start time already passed
     * (negative) and a missing course detail, which defaults to 60.
     */
    private fun isAutoStartClass(): Boolean{
        return getStartClassTime() <= 60
    }

    /**
     * Skipped while finishing; otherwise the item and the Cocos context go to the class service to
     * enter the class.
     */
    private fun startCocosDownload(item: ClassInfoItem) {
        if (isFinishing) {
            return;
        }
        PageRouterUtil.getClassService().enterClass(item, Cocos2dxActivity.getContext())
    }

    private fun startCountdown() {
        // Stopping first cancels any pending run, so only one chain of one-second posts exists at
        // a time.
        stopCountdown()
        isCountdownRunning = true
        // Posted without delay, so the first update comes on the next main-loop turn rather than a
        // second later.
        mHandler.post(mCountdownRunnable)
        AppLog.info(TAG, "倒计时已启动")
    }

    private fun startSaveLog(item: ClassInfoItem) {
        // 全局课程参数为空时，先用 item 的字段填充
        if (TextUtils.isEmpty(GlobalParams.versionCode)){
            GlobalParams.networkType = item.classTypeId
            GlobalParams.versionCode = item.appointId
            GlobalParams.gradeName = item.courseId
        }
        // The channel id is read after the globals may have been filled from the item above.
        AppLogger.setChannelId(GlobalParams.packShortCode())
        AppLogger.logCocos("进入 CocosPreviewActivity Cocos课前预习页面")
        if (isInMultiWindowMode()) {
            AppLogger.logClass("UI展示模式：多窗口分屏模式")
        } else {
            AppLogger.logClass("UI展示模式：全屏模式")
        }
    }

    private fun stopCountdown() {
        try {
            // Returns early when nothing is running, which leaves isShowAnimation unchanged in
            // that case.
            if (!isCountdownRunning) return
            isCountdownRunning = false
            mHandler.removeCallbacks(mCountdownRunnable)
            isShowAnimation = false
            AppLog.info(TAG, "倒计时已停止")
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新倒计时显示
     * 
     * 根据上课时间计算剩余时间，更新 ViewBinding 中的分钟和秒数显示。
     * 当剩余时间小于等于 60 秒时，自动显示倒计时界面。
     * 当剩余时间小于等于 0 时，停止倒计时并显示 "00:00"。
     */
    private fun updateCountdown() {
        // Example: 45 seconds left shows the banner with 00:45. 90 seconds left matches neither
        // branch, so the banner is left as it is. -3 shows 00:00 and stops the countdown.
        val startClassTime = getStartClassTime()
        AppLog.info(TAG, "上课时间=$startClassTime")
        mActivityCocosPreviewBinding?.let { binding ->
            if (startClassTime <= 60L && startClassTime > 0) {
                showCountdownAnimation()
                // At most 60 reaches here, so 60 gives minutes 1 and seconds 0, shown as 01:00.
                val minutes = startClassTime / 60
                val seconds = startClassTime % 60
                // 更新分钟显示
                binding.mTvMinutes.text = String.format(Locale.US, "%02d", minutes)
                // 更新秒数显示
                binding.mTvSeconds.text = String.format(Locale.US, "%02d", seconds)
            } else if (startClassTime <= 0) {
                showCountdownAnimation()
                binding.mTvMinutes.text = "00"
                binding.mTvSeconds.text = "00"
                // This sets isCountdownRunning to false, which the runnable checks after this
                // call, so no further post is made.
                stopCountdown()
                AppLog.info(TAG, "上课时间已到")
            }
        }
    }

    private fun showCountdownAnimation() {
        mActivityCocosPreviewBinding?.let {
            it.mClCountdown.visibility = View.VISIBLE
            if (!isShowAnimation){
                isShowAnimation = true
                // 设置起始位置：向上偏移 50dp
                val startY = -ScreenUtils.dipToPx(50f).toFloat()
                it.mClCountdown?.apply {
                    translationY = startY
                    animate().translationY(0f)  // 缩回到原始位置
                        .setDuration(500)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                }
            }
        }
    }

    /**
     * 是否已过下课时间
     */
    fun isClassTimeFinish():Boolean {
        mCourse1v1DetailBean?.let {
            // Estimated server time is serviceTime plus the local time elapsed since requestTime.
            // Example: serviceTime 1,000,000 plus 5,000 ms elapsed gives 1,005,000, which is past
            // an endTimestamp of 1,004,000, so the class counts as finished. Exactly at the end
            // time it is not finished.
            return it.serviceTime +
                System.currentTimeMillis() - it.requestTime > it.endTimestamp
        }
        return false
    }

    /**
     * 获取距离开始上课的剩余秒数
     */
    fun getStartClassTime():Long {
        // Default when no course detail exists; it falls inside the auto-start window.
        var startTime = 60L
        mCourse1v1DetailBean?.let {
            // Example: startTimestamp 2,000,000 with an estimated server time of 1,910,000 leaves
            // 90,000 ms, so 90 seconds. Division truncates toward zero, so -500 ms becomes 0.
            val stopTime = it.startTimestamp - (it.serviceTime +
                System.currentTimeMillis() - it.requestTime)
            startTime = stopTime / 1000
        }
        return startTime
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cocos_preview
    }

    override fun initParam(bundle: Bundle?) {
        // Reset even when the bundle has no data.
        GlobalParams.switching = false
        // Without "data" it returns here and all three beans stay null.
        val data = bundle?.getString("data") ?: return
        mClassInfoItem = JsonHelper.parseBean(data, ClassInfoItem::class.java)
        mClassInfoItem?.let {
            startSaveLog(it)
            mCourse1v1DetailBean = JsonHelper.parseBean(it.classAllInfo,Course1v1DetailBean::class.java)
            mCourse1v1DetailBean?.let { it1 -> mCourseBean = CourseBean.parseData(it1) }
        }
    }

    override fun initView(contentView: View) {
        showTitle(false)
        mActivityCocosPreviewBinding = ActivityCocosPreviewBinding.bind(contentView)
        mActivityCocosPreviewBinding?.let {
            it.mIvBack.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // The back icon takes the same path as the system back action.
                onBackPressed()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
        // 课程没有结束，才开始启动倒计时
        if (!isClassTimeFinish()){
            AppLog.info(TAG, "课程没有结束，才开始启动倒计时")
            startCountdown()
        }
    }

    override fun loadData() {
        mRealH5Channel = RealH5Channel()
        // 1. 创建 H5 事件 Adapter
        mCocosH5Adapter = CocosH5Adapter().apply {
            setFromCocosEventInterface(FromCocosEvent())
        }

        // 2. 将 Cocos 界面加入全屏容器 mFlRoot 中
        mActivityCocosPreviewBinding?.let {
            groupViewAddCocosUI(it.mFlRoot)
        }


        // 3. 注册 Cocos 消息监听，将 Cocos->原生 的 H5 事件转发给 mCocosH5Adapter
        CocosBridgeManager.addListener(mCocosMsgListener)

        // 4. 使用课前预习包初始化 mCocosH5Adapter
        mCourseBean?.let {
            // The adapter is initialized only when both the course bean and the preview section
            // exist, using the preview package URL and the pre-class module type.
            mCourse1v1DetailBean?.preview?.let { bean ->
                mCocosH5Adapter?.init(this, it, bean.packageUrl, CocosDownloadBean.TYPE_LESSON_MODULE_PRE_CLASS)
            }
        }

        checkPermission()
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // The base back handling runs first; the entry check and onExitClass still run after it.
        super.onBackPressed();
        // 点击返回按钮，要先判断课程结束没有
        if (!isClassTimeFinish() && isAutoStartClass()){
            // 课程未结束且距上课不足 60 秒时进入课堂
            mClassInfoItem?.let { startCocosDownload(it) }
        }
        onExitClass()
    }

    override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // The system calls this after finishAndRemoveTask in onExitClass. This flag keeps the
        // cleanup to a single run; super.onDestroy is called on every call.
        if (isDestroy) {
            // 重复调用时只调用父类的 onDestroy，清理逻辑只执行一次
            super.onDestroy()
            return
        }
        isDestroy = true
        AppLog.info(TAG, "onDestroy");
        CocosBridgeManager.removeListener(mCocosMsgListener)
        super.onDestroy();
    }

    override fun onExitClass() {
        AppLog.info(TAG, "onExitClass")
        try {
            // 跳转回主进程中的课程详情页
            try {
                val intent = Intent()
                intent.setClassName(packageName, "com.gardenor.coursedetail.ui.detail.CourseDetailActivity")
                // Starts the course detail screen in a new task, or brings an existing instance to
                // the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } catch (e: Exception) {
                AppLog.error(TAG, "唤醒主进程失败: ${e.message}")
            }
        } finally {
            // 停止倒计时
            stopCountdown()
            // 结束任务栈并销毁当前页面
            finishAndRemoveTask()
            // Placed in finally with the countdown stop and task removal, so these run whether or
            // not the course detail screen could be started. The listener is removed here at exit
            // time, before onDestroy runs.
            CocosBridgeManager.removeListener(mCocosMsgListener)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5ClassEvent(event: EventMessage) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean{
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionDlgBtn1Clicked() {
        // 课程未结束且距上课不足 60 秒时进入课堂
        if (!isClassTimeFinish() && isAutoStartClass()){
            mClassInfoItem?.let { startCocosDownload(it) }
        }
        super.onOptionDlgBtn1Clicked()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code leads to the settings dialog, and only when any permission was
        // denied.
        if (requestCode == 10092){
            if (!PermissionUtil.isAllGranted(grantResults)){
                showOpenSettingDialog()
            }
        }
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        // Going to the background while not finishing exits the class. When already finishing, for
        // example after onExitClass, it is skipped, so the exit does not run a second time.
        if (!isFinishing){
            AppLog.info(TAG, "切到后台（非finish）,cocos线程+新栈导致很多问题，切换到后台直接退出教室")
            onExitClass()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !mReadyBroadcastSent) {
            mReadyBroadcastSent = true
            AppLog.info(TAG, "onWindowFocusChanged(true) - 窗口拿到焦点，发送广播")
            try {
                // 通过广播通知本应用：Cocos 页面已就绪
                val intent = Intent("com.gardenor.ACTION_COCOS_CLASS_READY")
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(packageName)
                sendBroadcast(intent);
                AppLog.info(TAG, "BROADCAST_COCOS_CLASS_READY sent")

                // 检查媒体音量，并打开喇叭
                AudioUtil.checkMusicVolume(this, 0.6f)
                AudioUtil.enableSpeaker(this)

            } catch (e: Exception) {
                AppLog.error(TAG, "send BROADCAST_COCOS_CLASS_READY failed: ${e.message}")
            }
        }
    }

    /** 处理 Cocos 端发出的事件 */
    inner class FromCocosEvent: FromCocosEventInterface {

        override fun cocos2nativeExitCocos(eventType: String?, data: JSONObject?) {
            // Cocos 端请求退出
            if (!isClassTimeFinish() && isAutoStartClass()){
                mClassInfoItem?.let { startCocosDownload(it) }
            }
            onExitClass()
        }

        override fun cocos2nativeGetCourseInfo(eventType: String?, data: JSONObject?) {
        }

        override fun cocos2nativeVideoSet(data: JSONObject) {
        }

        override fun cocos2nativeVoiceStateSet(data: JSONObject) {
        }
    }

    /** 上课倒计时 Runnable：每秒调用 updateCountdown() 更新显示，直到 stopCountdown() */
    private val mCountdownRunnable = object : Runnable {
        @Transient
        var nbsHandler = NBSRunnableInspect()

        override fun run() {
            NBSRunnableInstrumentation.preRunMethod(this)
            // Checked on entry so that a run already queued when stopCountdown was called ends
            // without updating.
            if (!isCountdownRunning) {
                NBSRunnableInstrumentation.sufRunMethod(this)
                return
            }
            updateCountdown()
            // Checked again because updateCountdown stops the countdown once the start time is
            // reached.
            if (isCountdownRunning) {
                mHandler.postDelayed(this, 1000L)
            }
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    // 自定义弹出提示框，引导去开启权限
    fun showOpenSettingDialog() {
        // Picks the hint text for Android S and later, or the audio-only hint for earlier
        // versions.
        val title = if (PermissionUtil.isAndroidSOrLater()){
            ResUtils.getLocalizedString("audio_bluetooth_permission_hint_msg")
        }else{
            ResUtils.getLocalizedString("audio_permission_hint_msg")
        }
        // The activity goes through a WeakReference, and both buttons exit the class.
        PermissionUtil.showPermissionDialog(
            WeakReference(this), title, false, object : PermissionUtil.PermissionDialogListener{
                override fun btn1Onclick() {
                    this@CocosPreviewActivity.onExitClass()
                }

                override fun btn2Onclick() {
                    this@CocosPreviewActivity.onExitClass()
                }
            }
        )
    }

}
