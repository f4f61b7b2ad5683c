/*
 * Hosts the Cocos after-class review screen. initParam rebuilds the course data from JSON in the
 * saved-state Bundle. loadData creates the Cocos adapter, attaches the Cocos view to the root
 * layout, registers a bridge listener and starts the lesson package. Messages from Cocos go from
 * the bridge listener to the adapter and then to FromCocosEvent. Back presses, moving to the
 * background, Cocos exit requests and both permission-dialog buttons all lead to onExitClass,
 * which brings the course detail screen forward and closes this task. On the first window focus it
 * sends a single in-app ready broadcast and sets up audio.
 */
package com.gardenor.cocosclass.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import event.EventMessage

import com.alibaba.fastjson.JSONObject
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.baseclass.ui.h5.RealH5Channel
import com.gardenor.basiclib.bean.ClassInfoItem
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppLogger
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
import com.gardenor.cocosclass.databinding.ActivityCocosHomeWorkBinding
import com.gardenor.cocosclass.ui.base.CocosBaseActivity

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Cocos课后复习
 */
@NBSInstrumented
class CocosHomeWorkActivity : CocosBaseActivity() {
    /**
     * Log tag used by every AppLog call in this class.
     */
    private val TAG = "CocosPreviewActivity"
    private var mActivityCocosHomeWorkBinding: ActivityCocosHomeWorkBinding? = null

    private var mClassInfoBean: CourseBean? = null
    /**
     * Parsed from the nested classAllInfo JSON; loadData reads its work package URL.
     */
    private var mCourse1v1DetailBean: Course1v1DetailBean? = null
    //标记是否已发送准备广播
    private var mReadyBroadcastSent = false

    private var mRealH5Channel: RealH5Channel? = null

    /**
     * The bridge holds its listeners statically (all Cocos screens share the :cocos process), so
     * onDestroy removes this one.
     */
    private val mCocosMsgListener = object : CocosMessageListener {
        // The raw string is parsed to JSON before it reaches the adapter; if the adapter is null
        // the message is dropped by the safe call.
        override fun onCocosReceived(callbackName: String, data: String?) {
            mCocosH5Adapter?.fromCocosEvent(callbackName, JsonHelper().parseJsonString(data))
        }
    }

    /**
     * Permissions are requested only when audio permission is missing; the listener shows the
     * settings dialog, and every button there exits the class.
     */
    private fun checkPermission() {
        if (!PermissionUtil.hasAudioPermissions(this)) {
            PermissionUtil.requestAudioBluetoothPermissions(this,
                object : PermissionUtil.OpenSettingListener {
                    override fun showOpenSettingDialog() {
                        this@CocosHomeWorkActivity.showOpenSettingDialog()
                    }
                })
        }
    }

    /**
     * Touch events are reported to the NBS instrumentation first, then dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cocos_home_work
    }

    override fun initParam(savedInstanceState: Bundle?) {
        GlobalParams.isSwitching = false
        // The data is read from the saved-state Bundle; when it is null or has no "data" entry,
        // mClassInfoBean stays null and loadData skips starting the Cocos lesson.
        val stringClassInfo = savedInstanceState?.getString("data")
        stringClassInfo?.let { jsonClassInfo ->
            //从 Bundle 中解析课程基本信息：ClassInfoItem
            val classInfoItem =
                JsonHelper.parseBean(jsonClassInfo, ClassInfoItem::class.java)

            classInfoItem?.let { classInfo ->
                startSaveLog(classInfo)

                // classAllInfo holds a second JSON document, so it is parsed separately; if that
                // fails, both course fields stay null.
                mCourse1v1DetailBean = JsonHelper.parseBean(
                    classInfo.classAllInfo,
                    Course1v1DetailBean::class.java
                )
                mCourse1v1DetailBean?.let { mCourse1v1DetailBean ->
                    mClassInfoBean = CourseBean.parseData(mCourse1v1DetailBean)
                }
            }
        }
    }

    override fun initView(contentView: View) {
        showTitle(false)
        // The binding must exist before loadData, which attaches the Cocos view into its root
        // layout.
        mActivityCocosHomeWorkBinding = ActivityCocosHomeWorkBinding.bind(contentView)

        mActivityCocosHomeWorkBinding?.let {
            it.mIvBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun loadData() {
        // Cocos课后复习：直接加载 Cocos 视图
        mRealH5Channel = RealH5Channel()

        // The adapter is created before the bridge listener is registered, so forwarded messages
        // have a target; its callbacks are routed to FromCocosEvent.
        mCocosH5Adapter = CocosH5Adapter()
        mCocosH5Adapter!!.setFromCocosEventInterface(FromCocosEvent())

        mActivityCocosHomeWorkBinding?.let {
            groupViewAddCocosUI(it.mFlRoot)
        }

        //监听来自 cocos 的消息
        CocosBridgeManager.addListener(mCocosMsgListener)

        //初始化 cocos 加载并进入教室
        mClassInfoBean?.let { classInfoBean ->
            mCourse1v1DetailBean?.let { course1v1DetailBean ->
                course1v1DetailBean.work?.let { work ->

                    mCocosH5Adapter?.init(this@CocosHomeWorkActivity, classInfoBean, work.packageUrl, CocosDownloadBean.TYPE_LESSON_MODULE_POST_CLASS)

                }
            }
        }

        // Permissions are checked after the lesson starts loading, so a denial exits through the
        // settings dialog.
        checkPermission()
    }

    override fun needEventBus(): Boolean {
        // Returning true asks the base activity to subscribe this screen to EventBus events.
        return true
    }

    /**
     * 返回时退出课程
     */
    override fun onBackPressed() {
        // The system back handling runs first, and then the class exit also launches the course
        // detail screen and removes the task.
        super.onBackPressed()
        onExitClass()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@CocosHomeWorkActivity);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The system calls this once onExitClass has finished the task; this flag limits the listener
     * removal to a single run, while super.onDestroy runs on each call.
     */
    private var isDestroy = false
    override fun onDestroy() {
        // Later calls skip the listener removal and only pass through to the base class.
        if (isDestroy) {
            super.onDestroy()
            return
        }
        isDestroy = true
        CocosBridgeManager.removeListener(mCocosMsgListener)
        super.onDestroy()
    }

    /**
     * 退出课程
     *
     * 唤醒真人课程详情页主进程
     * 使用 startActivity + finishAndRemoveTask 方式
     */
    override fun onExitClass() {
        AppLog.info(TAG, "onExitClass")

        try {
            // Cocos课后复习：直接启动目标Activity
            val intent = Intent()
            // The target is named by a string, so a wrong name fails only at startActivity; the
            // catch logs it and the finally block still closes this screen.
            intent.setClassName(packageName, "com.gardenor.coursedetail.ui.detail.CourseDetailActivity")
            // REORDER_TO_FRONT brings an existing course detail instance forward instead of
            // creating another; NEW_TASK starts it outside the task that is about to be removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            AppLog.error(TAG, "唤醒主进程失败: ${e.message}")
        } finally {
            // Runs whether or not the launch succeeded, so exiting always finishes this task and
            // unregisters the listener.
            finishAndRemoveTask()
            CocosBridgeManager.removeListener(mCocosMsgListener)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5ClassEvent(data: EventMessage) {
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result for request code 10092 is handled; any denied permission in that result
        // opens the settings dialog.
        if (requestCode == 10092) {
            val isAllGranted = PermissionUtil.isAllGranted(grantResults)
            if (!isAllGranted) {
                showOpenSettingDialog()
            }
        }
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this@CocosHomeWorkActivity);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this@CocosHomeWorkActivity);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this@CocosHomeWorkActivity);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 切到后台（非finish）时直接退出教室
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()

        // Cocos课后复习：切到后台直接关闭页面
        if (!isFinishing) {
            AppLog.info(TAG, "切到后台（非finish）,cocos线程+新栈导致很多问题，切换到后台直接退出教室")

            onExitClass()
        }
    }

    /**
     * 当窗口获得焦点时触发，发送原生准备完成广播
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The flag makes the broadcast go out once per activity instance, even though focus is
        // gained many times.
        if (hasFocus && !mReadyBroadcastSent) {
            mReadyBroadcastSent = true
            AppLog.info(TAG, "onWindowFocusChanged(true) - 窗口拿到焦点，发送广播")
            try {
                //发送准备完成广播
                val readyIntent = Intent("com.gardenor.ACTION_COCOS_CLASS_READY")
                // setPackage limits delivery to receivers in this app.
                readyIntent.setPackage(packageName)
                sendBroadcast(readyIntent)
                AppLog.info(TAG, "BROADCAST_COCOS_CLASS_READY sent")

                //设置音量
                AudioUtil.checkMusicVolume(this, 0.6f)
                AudioUtil.enableSpeaker(this)
            } catch (e: Exception) {
                AppLog.error(TAG, "send BROADCAST_COCOS_CLASS_READY failed: ${e.message}")
            }
        }
    }

    /**
     * 设置页面
     */
    fun showOpenSettingDialog() {
        // On Android S and later the message asks for both audio and Bluetooth permission,
        // matching what checkPermission requests.
        val message: String = if (PermissionUtil.isAndroidSOrLater()) {
            ResUtils.getLocalizedString("audio_bluetooth_permission_hint_msg")
        } else {
            ResUtils.getLocalizedString("audio_permission_hint_msg")
        }

        PermissionUtil.showPermissionDialog(
            WeakReference<Context>(this@CocosHomeWorkActivity),
            message,
            false,
            object : PermissionUtil.PermissionDialogListener {
                // Both buttons exit the class, so the screen never stays open without the
                // permission.
                override fun btn1Onclick() {
                    this@CocosHomeWorkActivity.onExitClass()
                }

                override fun btn2Onclick() {
                    this@CocosHomeWorkActivity.onExitClass()
                }
            })
    }

    /**
     * 初始化统计
     */
    fun startSaveLog(classInfo: ClassInfoItem) {
        // 将课程信息塞入 GlobalParams
        if (TextUtils.isEmpty(GlobalParams.versionCode)) {
            // These fields are filled only while versionCode is empty, so the first class info
            // written wins; classTypeId, appointId and courseId go into networkType, versionCode
            // and gradeName.
            GlobalParams.networkType = classInfo.classTypeId
            GlobalParams.versionCode = classInfo.appointId
            GlobalParams.gradeName = classInfo.courseId
        }

        // The channel id is set after the globals above are filled, since packShortCode is
        // computed from GlobalParams.
        AppLogger.setChannelId(GlobalParams.packShortCode())

        // 埋一个第一个点
        AppLogger.logCocos("进入 CocosPreviewActivity Cocos课后复习界面")
    }

    /**
     * Only the exit request acts; the course-info, video and voice-state callbacks are no-ops.
     */
    inner class FromCocosEvent : FromCocosEventInterface {
        override fun cocos2nativeGetCourseInfo(
            callbackName: String?,
            data: JSONObject?
        ) {
        }

        override fun cocos2nativeVideoSet(data: JSONObject) {

        }

        override fun cocos2nativeVoiceStateSet(data: JSONObject) {

        }

        override fun cocos2nativeExitCocos(
            callbackName: String?,
            data: JSONObject?
        ) {
            // Cocos课后复习：退出课程
            onExitClass()
        }

    }
}
