/*
 * Shows the lesson list for one level and unit as a scrolling list of island items, and sends taps
 * on items, header buttons and a group sidebar on to popups, dialogs, permission prompts and web
 * or native pages. customLoadData asks ElfLessonViewModel for the list and pet index and asks
 * ElfStudyTaskViewModel for the unit task. Results come back through the flow collectors and
 * LiveData observers registered in setupCollectors, and handleSuccess or handleError render them.
 * An item tap stores the bean in clickElfIslandBean and records the visible range. The chosen
 * popup's callback then branches on island type to start a follow-up request, and that request's
 * observer does the navigation. A CountDownManager keyed by this class, created in initView,
 * drives two tick listeners that count down to a server-side task deadline.
 */
package com.gardenor.ecstudy.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.login.bean.ElfLessonEvent
import com.gardenor.basiclib.acmesdk.asr.AsrController
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.common.utils.PermissionUtils
import com.gardenor.basiclib.kotlinext.getViewId
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.CountDownManager
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.coursedetail.util.CourseNavigator
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.adapter.ElfLessonAdapter
import com.gardenor.ecstudy.bean.ElfIslandBean
import com.gardenor.ecstudy.bean.ElfUnitTaskBean
import com.gardenor.ecstudy.bean.LevelTestBean
import com.gardenor.ecstudy.bean.LevelUnitBean
import com.gardenor.ecstudy.bean.DalteNixBean
import com.gardenor.ecstudy.bean.PreviewOrReviewBean
import com.gardenor.ecstudy.bean.ReportLessonBean
import com.gardenor.ecstudy.bean.ReviewBean
import com.gardenor.ecstudy.bean.TransElfLessonBean
import com.gardenor.ecstudy.bean.TreasureChestBean
import com.gardenor.ecstudy.bean.UiState
import com.gardenor.ecstudy.bean.UnitTestBean
import com.gardenor.ecstudy.util.ColorCycleUtil
import com.gardenor.ecstudy.util.MainThreadExecutor
import com.gardenor.ecstudy.util.PageStayTimeTracker
import com.gardenor.ecstudy.util.VibrateUtil
import com.gardenor.ecstudy.util.ViewAnimUtil
import com.gardenor.ecstudy.view.dialog.ElfStudyTaskDialog
import com.gardenor.ecstudy.view.dialog.LevelUnitDialog
import com.gardenor.ecstudy.view.pop.ElfBasePopup
import com.gardenor.ecstudy.view.pop.ElfEndClassGoldenPopup
import com.gardenor.ecstudy.view.pop.ElfEndClassLockPopup
import com.gardenor.ecstudy.view.pop.ElfEndClassUnlockPopup
import com.gardenor.ecstudy.view.pop.ElfTreasureChestPop
import com.gardenor.ecstudy.view.pop.ElfUnendClassPop
import com.gardenor.ecstudy.view.pop.PopActionListener
import com.gardenor.ecstudy.viewmodel.ElfLessonViewModel
import com.gardenor.ecstudy.viewmodel.ElfStudyTaskViewModel

import com.gardenor.ecstudy.databinding.ElfLessonListBinding
import permission.PermissionRequester
import taskdialog.TaskDialogFrequency

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter registers the fragment under this path, so callers can build it by path string.
 */
@Route(path = "/ecstudy/entrance/entrance_fragment")
@NBSInstrumented
class ElfCompanyStudyFragment : AbsLifecycleFragment(), View.OnClickListener {

    companion object {
        const val TAG = "ElfCompanyStudyFragment"
    }

    /**
     * Assigned in initView from the inflated root, so every method that touches a view requires
     * initView to have run first.
     */
    internal lateinit var binding: ElfLessonListBinding
    /**
     * The bean of the last tapped item icon. Popup callbacks, permission callbacks and LiveData
     * observers read it later, so the item tapped most recently decides how a late response is
     * routed.
     */
    private var clickElfIslandBean: ElfIslandBean? = null
    /**
     * Built in handleSuccess from the accepted response; reportRunTime reads its ids, which stay
     * null until a list has been accepted.
     */
    private var curReportLessonBean: ReportLessonBean? = null
    /**
     * Adapter position of the current study item, taken from the response; used as the target of
     * scrollToPosToCenter and by updateGoCurView.
     */
    private var curStudyPos: Int = 0
    /**
     * Held weakly; onCancel of popClickListener dispatches on the runtime type of whatever this
     * still references.
     */
    private var currentPop: WeakReference<ElfBasePopup>? = null // 当前显示的弹窗
    private var elfStudyTaskDialog: ElfStudyTaskDialog? = null
    /**
     * Together with lastVisibleItemPos, this is an inclusive adapter range captured on item click
     * and during manual scrolls; hideVisibleItemTips and notifyVisibleItems work only inside it.
     */
    private var firsVisibleItemPos: Int = 0
    /**
     * True after a touch-down or scrollToPosToCenter, false after scrollToPositionAutomatically;
     * onScrolled updates the title card and sidebar only while it is true, so a sidebar-driven
     * jump does not feed back into the sidebar.
     */
    private var isManualScroll = false
    private var lastVisibleItemPos: Int = 0
    private var levelUnitDialog: LevelUnitDialog? = null
    /**
     * Height in pixels of the list container, read in onResume and scrollToPosToCenter; 0 before
     * layout.
     */
    private var recyclerViewHeight = 0
    /**
     * The item currently shown in the title card; the right card's click reads its
     * knowledge_point.
     */
    private var titleElfIslandBean: ElfIslandBean? = null
    /**
     * The last response accepted by handleSuccess; header buttons read their URLs from it and do
     * nothing while it is null.
     */
    private var transElfLessonBean: TransElfLessonBean? = null
    /**
     * Held weakly so showTreasureChest can reuse one popup while it is still reachable and create
     * a new one otherwise.
     */
    private var treasureChestPop: WeakReference<ElfTreasureChestPop>? = null

    /**
     * Starts with null data; handleSuccess supplies the islands through setNewData.
     */
    private val elfLessonAdapter: ElfLessonAdapter by lazy { ElfLessonAdapter(null) }
    private val lessonLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Both view models are created on first access through createStateful.
     */
    private val elfLessonViewModel: ElfLessonViewModel by lazy { createStateful(ElfLessonViewModel::class.java) }
    internal val elfStudyTaskViewModel: ElfStudyTaskViewModel by lazy { createStateful(ElfStudyTaskViewModel::class.java) }

    private var pageStayTimeTracker: PageStayTimeTracker? = null

    /**
     * The pet-page button does nothing while this is null or empty.
     */
    internal var petUrl: String? = ""

    /**
     * Starts as a default instance rather than null, so levelDialogListener can copy a selection
     * into it before any list loads; handleSuccess replaces it with a new instance built from the
     * response.
     */
    private var curLevelUnitBean: LevelUnitBean? = LevelUnitBean()

    /**
     * Returns false when offline. An empty list is replaced by the full-page error; when items are
     * already shown, only a no-network prompt appears so the list stays visible.
     */
    private fun checkNetworkState(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (elfLessonAdapter != null && elfLessonAdapter?.data.isNullOrEmpty()) {
                showPageErrorDefault()
            } else {
                PromptManager.showNoNetWork(context)
            }
            return false
        }
        return true
    }

    /**
     * Fires three independent requests at once: the lesson list for the level and unit, the pet
     * index, and the unit task. Null ids become empty strings, which is how the level button asks
     * for a list with no specific level and unit.
     */
    private fun customLoadData(level_id: String?, unit_id: String?) {//自定义刷新数据
        LevelLogger.logInfo(TAG, "--> customLoadData mCurLevelUnitBean level_id = $level_id , unit_id = $unit_id")
        elfLessonViewModel.getElfLessonListInfo(level_id.orEmpty(), unit_id.orEmpty())
        elfLessonViewModel.getPetIndex()
        elfStudyTaskViewModel.getUnitTask()
    }

    /**
     * Counts the floating task entry down to the shared deadline. Example: end 1000 and server
     * time 940 give 60 seconds, shown as "00:01:00".
     */
    internal val viewTickListener = object : CountDownManager.TickListener {
        override fun onTick2(currentServerTimeSec: Long) {
            val secondsRemaining = currentTaskEndTimeSecond - currentServerTimeSec
            updateTaskEntryCountdown(secondsRemaining)
        }
    }

    /**
     * Shared by both tick listeners so the entry and the dialog count to the same deadline;
     * showStudyTaskDialog sets it from the task bean's endTime.
     */
    internal var currentTaskEndTimeSecond: Long = 0
    /**
     * Zero or negative remaining time hides the entry and unregisters the listener. Example: 90061
     * s is 1 day 1 h 1 min 1 s, so the localized day text gets 1; 3725 s shows "01:02:05".
     */
    internal fun updateTaskEntryCountdown(secondsRemaining: Long) {
        if (secondsRemaining <= 0) {
            hideTaskEntry()
            return
        }

        // toComponents splits the duration into whole days plus hours 0–23, minutes and seconds;
        // the nanosecond part is ignored.
        secondsRemaining.toDuration(DurationUnit.SECONDS).toComponents { days, hours, minutes, sec, _ ->
            binding.tvTaskEntry.text = if (days > 0) {
                ResourceUtil.formatStringUs("elf_unit_task_flow_entrance_cd_text", days)
            } else {
                // Locale.US keeps ASCII digits whatever the device locale is.
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, sec)
            }
        }
    }

    /**
     * Unregisters viewTickListener so later ticks stop writing to a hidden view, and drops the
     * click listener along with the visibility.
     */
    internal fun hideTaskEntry() {
        // The manager is looked up by this class and may be absent, hence the safe calls.
        val countDownManager = CountDownManager.findInstance(ElfCompanyStudyFragment::class.java)
        countDownManager?.removeListener(viewTickListener)
        binding.flTaskEntry.setOnClickListener(null)
        binding.flTaskEntry.visibility = View.GONE
        LevelLogger.logInfo(TAG, "精灵岛>专属任务浮动入口: 隐藏了专属任务浮动入口")
    }

    /**
     * The checks run in order: current tab, attached activity, valid task, no dialog already
     * showing, daily frequency limit. Only an invalid task also hides the entry; every other
     * failed check leaves the entry as it is.
     */
    internal fun showStudyTaskDialog(bean: ElfUnitTaskBean) {
        if (!isCurrentElfTab()) {
            return
        }

        val activity = activity ?: return

        if (!bean.isValidUnitTask()) {
            hideTaskEntry()
            return
        }

        // Prevents a second dialog from stacking on one that is still visible.
        if (elfStudyTaskDialog?.isShowing() == true) {
            return
        }

        // The frequency gate is checked before anything is built, and markShownToday is recorded
        // only after show, so a dialog that never shows does not use up the day.
        if (!TaskDialogFrequency.shouldShowTaskDialog()) {
            return
        }

        // Must be set before dialogTickListener is registered and before the first manual tick,
        // because that listener computes the remaining time from this field.
        currentTaskEndTimeSecond = bean.endTime
        val titleText = ResourceUtil.getLocalizedString("elf_unit_task_popup_title")
        val countdownHintText = ResourceUtil.getLocalizedString("elf_unit_task_popup_cd_title")
        val rewardTitleText = ResourceUtil.getLocalizedString("elf_unit_task_popup_reward_title")
        // Reward figures are shown with a plus sign, for example exp 20 becomes "+20 EXP".
        val expText = "+${bean.exp} EXP"
        val beanText = "+${bean.bean}"
        val goButtonText = ResourceUtil.getLocalizedString("elf_unit_task_popup_go_btn_title")

        val params = ElfStudyTaskDialog.ElfStudyTaskDialogParams(
            title = titleText,
            countdownHint = countdownHintText,
            rewardTitle = rewardTitleText,
            exp = expText,
            bean = beanText,
            goButtonText = goButtonText
        )

        // Close only logs and records a click. Challenge records the mission and unit ids, then
        // asks the task view model for the exam of this unit and paper; nothing here navigates
        // directly.
        val listener = object : ElfStudyTaskDialog.ElfStudyTaskDialogListener {
            override fun onClose() {
                LevelLogger.logInfo(TAG, "精灵岛>专属任务弹窗>关闭: 点击了关闭按钮")
                DataCollect.onClickEvent(this@ElfCompanyStudyFragment.context, "CK_MISSION_CLOSE")
            }

            override fun onChallenge() {
                LevelLogger.logInfo(TAG, "精灵岛>专属任务弹窗>去挑战: 点击了去挑战按钮")
                DataCollect.onClickEvent(
                    this@ElfCompanyStudyFragment.context,
                    "CK_MISSION_POPUP",
                    android.util.Pair.create("mission_id", bean.paperId),
                    android.util.Pair.create("unit_id", bean.unitId)
                )
                elfStudyTaskViewModel.getUnitTaskExam(bean.unitId, bean.paperId)
            }
        }

        val dialog = ElfStudyTaskDialog(activity, params, listener)
        this.elfStudyTaskDialog = dialog

        // Whichever way the dialog closes, its tick listener is removed. The field is cleared only
        // if it still points at this dialog, so the dismissal of an older dialog cannot clear a
        // newer one.
        dialog.setOnDismissListener {
            val countDownManager = CountDownManager.findInstance(ElfCompanyStudyFragment::class.java)
            countDownManager?.removeListener(dialogTickListener)

            if (this.elfStudyTaskDialog === dialog) {
                this.elfStudyTaskDialog = null
            }
        }

        val countDownManager = CountDownManager.findInstance(ElfCompanyStudyFragment::class.java)
        // The base time is set from server time before the listener is added, so ticks are
        // measured on the server clock rather than the device clock.
        countDownManager?.setBaseTime(bean.serviceTime)
        countDownManager?.addListener(dialogTickListener)

        DataCollect.onPvEvent(context, "PG_MISSION_POPUP")

        dialog.show()
        LevelLogger.logInfo(TAG, "精灵岛>专属任务弹窗: 显示了专属任务弹窗")
        // A first tick is driven by hand so the countdown text appears at once instead of after
        // the first timer tick.
        dialogTickListener.onTick2(bean.serviceTime)
        TaskDialogFrequency.markShownToday()
    }

    /**
     * Dismisses the dialog when the deadline passes; otherwise it updates the countdown only while
     * the dialog is showing.
     */
    private val dialogTickListener = object : CountDownManager.TickListener {
        override fun onTick2(currentServerTimeSec: Long) {
            val secondsRemaining = currentTaskEndTimeSecond - currentServerTimeSec
            if (secondsRemaining <= 0) {
                dismissStudyTaskDialog()
                return
            }

            secondsRemaining.toDuration(DurationUnit.SECONDS).toComponents { days, hours, minutes, sec, _ ->
                elfStudyTaskDialog?.let { dialog ->
                    dialog.takeIf { it.isShowing() }?.updateCountdown(days, hours, minutes, sec)
                }
            }
        }
    }

    /**
     * Returns quietly when no dialog is held, so repeated calls (for example from onDestroyView)
     * are harmless. The listener is removed before dismissal.
     */
    internal fun dismissStudyTaskDialog() {
        val dialog = elfStudyTaskDialog ?: return
        val countDownManager = CountDownManager.findInstance(ElfCompanyStudyFragment::class.java)
        countDownManager?.removeListener(dialogTickListener)

        // 如果正在显示，则关闭弹窗
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
        elfStudyTaskDialog = null
        LevelLogger.logInfo(TAG, "精灵岛>专属任务弹窗: 关闭了专属任务弹窗")
    }

    /**
     * Shared by every item popup. Confirm rebinds the visible items; cancel runs the action that
     * matches the popup type, and the handler then branches on clickElfIslandBean's island type.
     */
    private val popClickListener: PopActionListener = object : PopActionListener {
        override fun onConfirm() {
            LevelLogger.logInfo(TAG, "--> onPopWindowDismiss")
            notifyVisibleItems()
        }

        override fun onCancel() {
            LevelLogger.logInfo(TAG, "--> onOneBtnClick")

            // If the weak reference has been cleared, get() returns null and no branch runs.
            when (currentPop?.get()) {
                is ElfEndClassUnlockPopup -> handleEndClassUnlockClick()
                is ElfEndClassLockPopup -> handleEndClassLockClick()
                is ElfUnendClassPop -> handleUnEndClassClick()
                is ElfEndClassGoldenPopup -> handleEndClassGoldenClick()
            }
        }

    }

    /**
     * A blank book_id does nothing. Otherwise item tips are hidden and loading is shown; the
     * treasureChestData observer hides loading again whatever the outcome.
     */
    private fun goToRewardsBox(clickElfIslandBean: ElfIslandBean) {
        LevelLogger.logInfo(TAG, "--> 点击宝箱open goToRewardsBox $clickElfIslandBean")
        val book_id = clickElfIslandBean.book_id
        if (book_id.isNullOrBlank()) {
            return
        }
        LevelLogger.logInfo(TAG, "--> getTreasureChest()")
        hideVisibleItemTips()
        binding.loadingView.show()
        elfLessonViewModel.getTreasureChest(clickElfIslandBean.book_id)
    }

    /**
     * Online, it shows the given message or a default one and then the empty page. Offline, a list
     * that already has items gets only a no-network prompt, and an empty one gets the full-page
     * error.
     */
    internal fun handleError(errorText: String? = "") {
        hidePageLoading()
        if (NetworkUtils.isNetworkAvailable(context)) {
            LevelLogger.logInfo(TAG, "--> handleError showPageEmptyDefault")
            if (!errorText.isNullOrBlank()) {
                PromptManager.showToast(errorText)
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
            }
            showPageEmptyDefault()
        } else {
            // Missing adapter data counts as an empty list.
            val lessonIsEmpty = elfLessonAdapter?.data?.isEmpty() ?: true
            if (!lessonIsEmpty) {
                LevelLogger.logInfo(TAG, "--> handleError PromptManager")
                PromptManager.showNoNetWork(context)
            } else {
                LevelLogger.logInfo(TAG, "--> handleError showPageErrorDefault")
                showPageErrorDefault()
            }
        }
    }


    /**
     * Mirrors the latest state reported by the scroll listener; the go-current button scrolls only
     * when this reads idle.
     */
    private var recyclerScrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * On confirm, the chosen ids are copied into the existing curLevelUnitBean, the level label is
     * updated and the list reloads for that level and unit; a null selection changes nothing.
     */
    private val levelDialogListener: LevelUnitDialog.LevelUnitDialogListener = object : LevelUnitDialog.LevelUnitDialogListener {
        override fun onConfirm(bean: LevelUnitBean?) {
            LevelLogger.logInfo(TAG, "onLevelDialogConfirm bean = $bean")
            if (bean != null) {
                curLevelUnitBean?.apply {
                    level_id = bean.level_id
                    level_name = bean.level_name
                    unit_id = bean.unit_id
                    unit_name = bean.unit_name
                }
                binding.tvLevel.text = bean.level_name ?: ""
                customLoadData(curLevelUnitBean?.level_id, curLevelUnitBean?.unit_id)
            }
        }

        override fun onDismiss() {
            LevelLogger.logInfo(TAG, "onLevelDialogDismiss")
        }
    }


    /**
     * Opens the conversation screen with appointment id "0" and the book id of the last tapped
     * item. The EC_DIALOG event also calls this, and then uses whatever item was tapped last.
     */
    private fun gotoAiConversationPage() {
        AppLogger.logTagged(TAG, "约课ID = 0 , 教材ID = ${clickElfIslandBean?.book_id}")
        ARouter.getInstance().build("/chatgpt/AiConversationActivity")
            .withString("key_appoint_id", "0")
            .withString("key_course_id", clickElfIslandBean?.book_id)
            .withString("key_from_id", "from_efl")
            .navigation(activity)
    }

    /**
     * Differs from gotoReview only in mode 1 versus 2 and in passing packageUrl rather than an
     * empty string as the eighth argument.
     */
    private fun gotoPreView(bean: PreviewOrReviewBean) {
        CourseNavigator.openPreviewOrReview(
            activity,
            "0",
            clickElfIslandBean?.book_id,
            1,
            bean.homeWorkId,
            bean.packageUrl,
            0,
            bean.packageUrl,
            "from_efl"
        )
    }

    private fun gotoReview(bean: PreviewOrReviewBean) {
        CourseNavigator.openPreviewOrReview(
            activity,
            "0",
            clickElfIslandBean?.book_id,
            2,
            bean.homeWorkId,
            bean.packageUrl,
            0,
            "",
            "from_efl"
        )
    }


    /**
     * Only island types "8", "9" and "10" act here; any other type does nothing. The flow is the
     * same as the matching branch of handleEndClassUnlockClick.
     */
    private fun handleEndClassGoldenClick() {
        val islandType = clickElfIslandBean?.island_type ?: return
        when (islandType) {
            "8", "9", "10" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                val book_id = clickElfIslandBean?.book_id
                if (book_id.isNullOrBlank()) {
                    return
                }
                LevelLogger.logInfo(TAG, "--> getNewReview()")
                // With audio permission granted, the review starts at once. Otherwise an
                // explanation dialog appears: its first button requests RECORD_AUDIO and continues
                // only if that was granted, and its second button does nothing.
                if (PermissionUtils.hasAudioPermission(context)) {
                    AppLogger.logTagged(TAG, "点击新出题策略，有麦克风、存储权限")
                    performNewReviewAction()
                } else {
                    PermissionUtil.showAudioPermissionDialog(
                        activity,
                        object : PermissionUtil.PermissionDialogListener {
                            override fun btn1Onclick() {
                                PermissionRequester.request(
                                    activity,
                                    { permissions, grantResults ->
                                        if (grantResults[0]) {
                                            performNewReviewAction()
                                        }
                                    },
                                    Manifest.permission.RECORD_AUDIO
                                )
                            }

                            override fun btn2Onclick() {
                            }
                        })
                }
            }
        }
    }

    /**
     * The locked popup's button only logs.
     */
    private fun handleEndClassLockClick() {
        LevelLogger.logInfo(TAG, "--> 完课未解锁")
    }

    /**
     * Dispatches on the island type string: "1" preview, "2" review, "3" log only, "4"
     * conversation, "5" DalteNix, "6" unit test, "8"–"10" new review; any other type does nothing.
     */
    private fun handleEndClassUnlockClick() {
        val islandType = clickElfIslandBean?.island_type ?: return
        when (islandType) {
            "1" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                if (!clickElfIslandBean?.book_id.isNullOrBlank()) {
                    LevelLogger.logInfo(TAG, "--> getPreviewOrReview()")
                    clickElfIslandBean?.let {
                        it.book_id?.let { bookId ->
                            hideVisibleItemTips()
                            binding.loadingView.show()
                            // The island type is passed along, and the previewOrReviewData
                            // observer later reads clickElfIslandBean's type again to choose
                            // between preview and review.
                            elfLessonViewModel.loadPreviewOrReview(bookId, islandType)
                        }
                    }
                }

                // The analytics event is sent whenever the book id is non-blank, independent of
                // whether the request above was sent.
                clickElfIslandBean?.book_id?.let {
                    if (!it.isNullOrBlank()) {
                        DataCollect.onClickEvent(
                            context,
                            "CK_PRE_ISLAND",
                            android.util.Pair.create("book_id", clickElfIslandBean?.book_id)
                        )
                    }
                }

            }

            "2" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                if (!clickElfIslandBean?.book_id.isNullOrBlank()) {
                    LevelLogger.logInfo(TAG, "--> getPreviewOrReview()")
                    clickElfIslandBean?.let {
                        it.book_id?.let { bookId ->
                            hideVisibleItemTips()
                            binding.loadingView.show()
                            elfLessonViewModel.loadPreviewOrReview(bookId, islandType)
                        }
                    }
                }

                DataCollect.onClickEvent(context, "CK_REVIEW_ISLAND")
            }

            "3" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 ElfIslandBean.REWARDS islandType = $islandType")
            }

            "4" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                val book_id = clickElfIslandBean?.book_id
                if (!book_id.isNullOrBlank()) {
                    hideVisibleItemTips()
                    // Here both audio and storage permissions are required, unlike the audio-only
                    // check used for types "8"–"10".
                    if (PermissionUtil.hasAudioAndStoragePermission(this@ElfCompanyStudyFragment.activity)) {
                        AppLogger.logTagged(TAG, "点击情景练习，有麦克风、存储权限")
                        gotoAiConversationPage()
                    } else {
                        PermissionUtil.requestAiConversationPermissions(
                            this@ElfCompanyStudyFragment.activity,
                            PermissionUtil.getAudioStoragePermissions(),
                        ) {
                            // The settings hint uses the combined storage-and-audio text when
                            // getAudioStoragePermissions returns two entries, and the audio-only
                            // text otherwise.
                            val permissions = PermissionUtil.getAudioStoragePermissions()
                            var hintMessage = ResourceUtil.getLocalizedString("audio_permission_hint_msg")
                            if (permissions.size == 2) {
                                hintMessage = ResourceUtil.getLocalizedString("sdcard_and_audio_permission_hint_msg")
                            }
                            PermissionUtil.showOpeningSettingDialog(TAG, activity, hintMessage)
                        }
                    }
                }

                clickElfIslandBean?.book_id?.let {
                    if (!it.isNullOrBlank()) {
                        DataCollect.onClickEvent(
                            context,
                            "CK_DIA_ISLAND",
                            android.util.Pair.create("book_id", clickElfIslandBean?.book_id)
                        )
                    }
                }
            }

            "5" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                // Types "5" and "6" request by unit_id, while their analytics events are keyed by
                // book_id.
                if (!clickElfIslandBean?.unit_id.isNullOrBlank()) {
                    LevelLogger.logInfo(TAG, "--> getDalteNix()")
                    clickElfIslandBean?.let {
                        it.unit_id?.let { unitId ->
                            hideVisibleItemTips()
                            binding.loadingView.show()
                            elfLessonViewModel.getDalteNix(unitId)
                        }
                    }
                }

                clickElfIslandBean?.book_id?.let {
                    if (!it.isNullOrBlank()) {
                        DataCollect.onClickEvent(
                            context,
                            "CK_BOOK_CLICK",
                            android.util.Pair.create("book_id", clickElfIslandBean?.book_id)
                        )
                    }
                }
            }

            "6" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                if (!clickElfIslandBean?.unit_id.isNullOrBlank()) {
                    LevelLogger.logInfo(TAG, "--> getUnitTest()")
                    clickElfIslandBean?.let {
                        it.unit_id?.let { unitId ->
                            hideVisibleItemTips()
                            binding.loadingView.show()
                            elfLessonViewModel.getUnitTest(unitId)
                        }
                    }
                }

                clickElfIslandBean?.book_id?.let {
                    if (!it.isNullOrBlank()) {
                        DataCollect.onClickEvent(
                            context,
                            "CK_UNITTEST_CLICK",
                            android.util.Pair.create("book_id", clickElfIslandBean?.book_id)
                        )
                    }
                }
            }

            "8", "9", "10" -> {
                LevelLogger.logInfo(TAG, "--> 完课已解锁 islandType = $islandType")
                // This return leaves the whole method; it is the last branch, so nothing else is
                // skipped.
                val book_id = clickElfIslandBean?.book_id
                if (book_id.isNullOrBlank()) {
                    return
                }
                LevelLogger.logInfo(TAG, "--> getNewReview()")
                if (PermissionUtils.hasAudioPermission(context)) {
                    AppLogger.logTagged(TAG, "点击新出题策略，有麦克风、存储权限")
                    performNewReviewAction()
                } else {
                    PermissionUtil.showAudioPermissionDialog(
                        activity,
                        object : PermissionUtil.PermissionDialogListener {
                            override fun btn1Onclick() {
                                PermissionRequester.request(
                                    activity,
                                    { permissions, grantResults ->
                                        if (grantResults[0]) {
                                            performNewReviewAction()
                                        }
                                    },
                                    Manifest.permission.RECORD_AUDIO
                                )
                            }

                            override fun btn2Onclick() {
                            }
                        })
                }
            }
        }
    }

    /**
     * Reads clickElfIslandBean at call time, which after a permission prompt can be later than the
     * tap. A null island type is passed on as the string "null", because of toString on a nullable
     * value.
     */
    private fun performNewReviewAction() {
        clickElfIslandBean?.book_id?.let { bookId ->
            hideVisibleItemTips()
            binding.loadingView.show()
            elfLessonViewModel.getReview(
                bookId,
                (clickElfIslandBean?.island_type).toString(),
                context
            )
        }
    }

    /**
     * Items whose class has not ended send the user to the booking plan page.
     */
    private fun handleUnEndClassClick() {
        LevelLogger.logInfo(TAG, "--> 未完课 ，去约课")
        ARouter.getInstance().build("/bespoke/Plan")
            .navigation(activity)
    }


    /**
     * An island of type "3" with a non-zero status is a chest. Status 1 claims it, and any other
     * non-zero status only bounces the view. Analytics report finish_status "1" for status 2 and
     * "2" otherwise. Every other case, including type "3" with status 0, opens an item popup.
     */
    private fun handleIconClick(view: View, bean: ElfIslandBean) {
        LevelLogger.logInfo(TAG, "--> click icon")
        clickElfIslandBean = bean
        if ("3" == bean.island_type && 0 != bean.status) {
            if (1 == bean.status) {
                goToRewardsBox(bean)
            } else {
                ViewAnimUtil.pressBounce(view)
                LevelLogger.logInfo(TAG, "--> 宝箱已经领取过")
            }

            clickElfIslandBean?.book_id?.let { bookId ->
                if (!bookId.isNullOrBlank()) {
                    val state = if (2 == bean.status) {
                        "1"
                    } else {
                        "2"
                    }
                    DataCollect.onClickEvent(
                        context,
                        "CK_BOX_ISLAND",
                        Pair.create("finish_status", state),
                        Pair.create("book_id", clickElfIslandBean?.book_id)
                    )
                }
            }

        } else {
            showPopForItem(view, bean)
        }
    }

    /**
     * Status 0 is ignored; a blank level_top_id also stops the request.
     */
    private fun handleLevelTestClick(bean: ElfIslandBean) {
        if (0 != bean.status) {
            LevelLogger.logInfo(TAG, "--> 进入级别测试")
            val level_top_id = bean.level_top_id
            if (level_top_id.isNullOrBlank()) {
                return
            }
            LevelLogger.logInfo(TAG, "--> getLevelTest()")
            hideVisibleItemTips()
            binding.loadingView.show()
            val levelTopId = bean.level_top_id
            levelTopId?.let {
                elfLessonViewModel.getLevelTest(it)
                DataCollect.onClickEvent(
                    context,
                    "CK_UPGRADETEST_CLICK",
                    Pair.create("level_top_id", it)
                )
            }
        }
    }

    /**
     * next_unit_is_lock "0" only bounces and logs; any other value, including null, reloads the
     * list for the next level and unit.
     */
    private fun handleNextUnitClick(view: View, bean: ElfIslandBean) {
        ViewAnimUtil.pressBounce(view)
        if ("0" == bean.next_unit_is_lock) {
            LevelLogger.logInfo(TAG, "--> 当前下一级别暂未解锁")
        } else {
            LevelLogger.logInfo(TAG, "--> 进入下一级别")
            customLoadData(bean.next_level_id, bean.next_unit_id)
        }
    }


    /**
     * Clears old views and headers, then renders a non-null response. The list is accepted only
     * when level_top_id is neither "0" nor blank and landList is non-empty; every other case falls
     * through to handleError.
     */
    internal fun handleSuccess(transElfLessonBean: TransElfLessonBean?) {
        LevelLogger.logInfo(TAG, "--> handleSuccess $transElfLessonBean")
        hidePageLoading()
        binding.loadingView.hide(true)
        binding.recyclerView.removeAllViews()
        elfLessonAdapter.removeAllHeaderView()

        if (transElfLessonBean == null) {
            handleError()
            return
        }

        this.transElfLessonBean = transElfLessonBean

        if (transElfLessonBean.winning_url.isNullOrEmpty()) {
            binding.llRankWin.visibility = View.GONE
        } else {
            binding.llRankWin.visibility = View.VISIBLE
            // Example: "1200" shows "999+", "42" shows "42", a null count shows "0", and a
            // non-numeric value throws NumberFormatException, which is caught to show "0".
            val currSignNum = try {
                val rawNum = this.transElfLessonBean?.curr_sign_num?.toInt() ?: 0
                if (rawNum > 999) "999+" else rawNum.toString()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                "0"
            }
            binding.tvRankWin.text = currSignNum.toString()
            // The highlighted style applies to "true" in any letter case; any other value,
            // including null, gets the gray style.
            if (this@ElfCompanyStudyFragment.transElfLessonBean?.curr_sign_flag.equals("true", ignoreCase = true)) {
                binding.ivRanWin.setImageResource(R.drawable.ic_rank_win_light)
                binding.tvRankWin.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_rank_win))
            } else {
                binding.ivRanWin.setImageResource(R.drawable.ic_rank_win_gray)
                binding.tvRankWin.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_rank_win_gray))
            }
        }

        // Set before the acceptance checks, so the position changes even for a response that ends
        // in handleError.
        this.curStudyPos = transElfLessonBean.current_study_position
        // 检查 level_top_id 和 landList
        if (transElfLessonBean.level_top_id != "0") {
            val levelTopId = transElfLessonBean.level_top_id
            if (!levelTopId.isNullOrBlank()) {
                val landList = transElfLessonBean.landList
                if (landList != null && landList.isNotEmpty()) {
                    // 更新列表数据
                    val landList1 = transElfLessonBean.landList ?: emptyList()
                    if (landList1.isNotEmpty()) {
                        binding.clRecyclerView.visibility = View.VISIBLE
                        elfLessonAdapter.setNewData(landList1)
                        elfLessonAdapter.notifyDataSetChanged()
                    } else {
                        binding.clRecyclerView.visibility = View.GONE
                    }

                    // 更新级别和单元信息
                    curLevelUnitBean = LevelUnitBean(
                        transElfLessonBean.level_top_id.orEmpty(),
                        transElfLessonBean.level_name.orEmpty(),
                        transElfLessonBean.unit_id.orEmpty(),
                        transElfLessonBean.unit_name.orEmpty()
                    )
                    binding.tvLevel.text = curLevelUnitBean?.level_name.orEmpty()
                    curReportLessonBean = ReportLessonBean(
                        transElfLessonBean.level_top_id.orEmpty(),
                        transElfLessonBean.level_name.orEmpty(),
                        transElfLessonBean.unit_id.orEmpty(),
                        transElfLessonBean.unit_name.orEmpty(),
                        transElfLessonBean.current_book_id.orEmpty()
                    )
                    LevelLogger.logInfo(TAG, "    ---->mCurLevelUnitBean = $curLevelUnitBean")

                    val addGroupList = transElfLessonBean.groupList
                    // 添加侧边栏组列表
                    if (addGroupList.isNullOrEmpty()) {
                        binding.sidebar.visibility = View.GONE
                    } else {
                        binding.sidebar.visibility = View.VISIBLE
                        // The sidebar receives its own copy of the group list.
                        binding.sidebar.setData(ArrayList(addGroupList))
                    }

                    // Centers the current study item; this also marks scrolling as manual, so the
                    // next onScrolled updates the title card and sidebar.
                    scrollToPosToCenter(this.curStudyPos)
                    // Padding is set on both branches so a 177 dp bottom inset from an earlier
                    // response does not remain when the new one does not ask for it.
                    if (transElfLessonBean.isNeedBottomMargin) {
                        binding.recyclerView.setPadding(
                            0,
                            0,
                            0,
                            DensityUtils.dpToPx(mCtx, 177f)
                        )
                    } else {
                        binding.recyclerView.setPadding(0, 0, 0, 0)
                    }
                    // A successful render returns here, skipping the handleError call below.
                    return
                }
            }
        }
        handleError()
    }

    /**
     * Hides the four tip views in the last captured range. Positions without a bound view holder
     * return null and are skipped.
     */
    private fun hideVisibleItemTips() {
        for (i in firsVisibleItemPos..lastVisibleItemPos) {
            val viewHolder: RecyclerView.ViewHolder? = binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null) {
                val itemView = viewHolder.itemView ?: continue
                itemView.findViewById<View?>(R.id.iv_box_open_tip)?.visibility = View.GONE
                itemView.findViewById<View?>(R.id.iv_go_tip)?.visibility = View.GONE
                itemView.findViewById<View?>(R.id.iv_invite_class_tip)?.visibility = View.GONE
                itemView.findViewById<View?>(R.id.tv_invite_class_tip)?.visibility = View.GONE
            }
        }
    }

    private fun initClickListeners() {
        binding.llLevelContainer.setOnClickListener(this)
        binding.tvMymedal.setOnClickListener(this)
        binding.tvRankingList.setOnClickListener(this)
        binding.tvTreasureBox.setOnClickListener(this)
        // The left title card gets setTouchable(false) and no click listener here.
        binding.clUnitTitleCardLeft.setTouchable(false)
        binding.clUnitTitleCardRight.setOnClickListener(this)
        binding.tvGoCur.setOnClickListener(this)
        binding.ivElfSystem.setOnClickListener(this)
        binding.llRankWin.setOnClickListener(this)
    }

    /**
     * Child clicks are throttled, give haptic feedback, and record the visible range before
     * dispatch, since the handlers and later popup callbacks rely on that range.
     */
    private fun initRecyclerView() {
        elfLessonAdapter.apply {
            isFirstOnly(false)
            setOnItemChildClickListener { _, view, position ->
                if (ClickThrottle.isFastClick()) {
                    return@setOnItemChildClickListener
                }
                val viewId: Int = view.getViewId()
                // The bean is taken at click time, and the icon handler then stores it as
                // clickElfIslandBean.
                val clickElfIslandBean = elfLessonAdapter.data[position]
                LevelLogger.logInfo(TAG, "--> 点击了第 $position 个item $clickElfIslandBean")

                keyFeedBack()
                firsVisibleItemPos = lessonLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItemPos = lessonLayoutManager.findLastVisibleItemPosition()

                if (viewId == R.id.tv_icon) {
                    handleIconClick(view, clickElfIslandBean)
                } else if (viewId == R.id.cl_level_test) {
                    handleLevelTestClick(clickElfIslandBean)
                } else if (viewId == R.id.ll_next_unit_card_into_entry) {
                    handleNextUnitClick(view, clickElfIslandBean)
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = lessonLayoutManager
            adapter = elfLessonAdapter
            addItemDecoration(LessonItemDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var lessonData: MutableList<ElfIslandBean>? = null
                var currentBean: ElfIslandBean? = null
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            recyclerScrollState = RecyclerView.SCROLL_STATE_IDLE
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 手指移动开始
                            recyclerScrollState = RecyclerView.SCROLL_STATE_DRAGGING
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            // 惯性滑动开始
                            recyclerScrollState = RecyclerView.SCROLL_STATE_SETTLING
                        }
                    }
                }

                // While scrolling is manual, the first visible item drives the title card, the
                // sidebar and the go-current button; automatic scrolls only log.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (isManualScroll) {
                        val firsVisibleItemPos = lessonLayoutManager.findFirstVisibleItemPosition()
                        this@ElfCompanyStudyFragment.firsVisibleItemPos = firsVisibleItemPos
                        this@ElfCompanyStudyFragment.lastVisibleItemPos = lessonLayoutManager.findLastVisibleItemPosition()
                        lessonData = elfLessonAdapter.data
                        currentBean = lessonData?.get(this@ElfCompanyStudyFragment.firsVisibleItemPos)

                        updateTitleCard(currentBean)
                        updateSideBar(currentBean)
                        updateGoCurView(this@ElfCompanyStudyFragment.firsVisibleItemPos, this@ElfCompanyStudyFragment.lastVisibleItemPos)
                    } else {
                        Log.d(TAG, "自动触发 Automatic Scroll Detected")
                    }
                }
            })
            // The cards start with the util's current color, and updateTitleCard later recolors
            // them per item.
            val currentBgColor = ColorCycleUtil.getCurrentColorValue()
            ColorCycleUtil.applyCardBackground(
                currentBgColor,
                binding.clUnitTitleCardLeft,
                binding.viewCardLeftBottomBg,
                binding.clUnitTitleCardRight
            )

            // A touch-down marks scrolling as manual; returning false leaves the touch to the
            // list's normal handling.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 更新用户手动滑动标志
                    isManualScroll = true
                }
                false
            }
            isNestedScrollingEnabled = false
        }

        // Searches linearly for the first item with cardType 0 whose group contains the chosen
        // name, and jumps to it with offset 0; if nothing matches, nothing happens.
        binding.sidebar.setSideBarLayout { groupName, forceScrollToTop ->
            val addCount = elfLessonAdapter.data.size
            for (i in 0 until addCount) {
                val bean = elfLessonAdapter.data[i]
                if (bean != null && bean.cardType == 0) {
                    if (bean.group?.contains(groupName) == true) {
                        Log.i(TAG, "侧边栏滑动，更新Item onSideBarScrollUpdateItem: index = $i , bean = $bean")
                        scrollToPositionAutomatically(i, forceScrollToTop, 0)
                        break
                    }
                }
            }
        }
        binding.loadingView.hide(true)
    }

    private fun isCurrentElfTab(): Boolean {
        // Task dialogs and resume reloads are gated on tab index 3 (HomeActivity keeps the shown tab in lastError).
        return GlobalParams.lastError == 3
    }

    /**
     * Every accepted click vibrates through VibrateUtil, which onCreate initializes.
     */
    private fun keyFeedBack() {
        VibrateUtil.vibrate()
    }

    /**
     * Treats a null, finishing or destroyed activity as gone; popups check this before showing.
     */
    private fun isDestroy(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Example: a captured range of 3..7 rebinds 5 items starting at 3, with payload true so the
     * adapter can do a partial rebind.
     */
    private fun notifyVisibleItems() {
        val firsVisibleItemPos = firsVisibleItemPos
        elfLessonAdapter.notifyItemRangeChanged(firsVisibleItemPos, lastVisibleItemPos - firsVisibleItemPos + 1, true)
    }

    /**
     * stopTracking returns the elapsed seconds; only an exact 0 skips the report. The ids come
     * from curReportLessonBean and are null before a list has been accepted.
     */
    private fun reportRunTime() {
        val stayTimeSeconds: Long? = pageStayTimeTracker?.stopTracking()
        if (stayTimeSeconds != 0L) {
            pageStayTimeTracker?.reportStayTime(
                context,
                curReportLessonBean?.lessonId,
                curReportLessonBean?.unit_id,
                curReportLessonBean?.level_id,
                stayTimeSeconds
            )
        }
    }

    /**
     * offset = (height - 61 dp) / 2 puts the item's top there so the item sits in the middle.
     * Example: height 1000 px and 61 dp at density 3 (183 px) give 408. A height of 0 before
     * layout is replaced by 1000.
     */
    private fun scrollToPosToCenter(pos: Int) {
        isManualScroll = true
        recyclerViewHeight = binding.clRecyclerView.height
        val itemViewHeight = DensityUtils.dpToPx(mCtx, 61f)

        if (recyclerViewHeight == 0) {
            recyclerViewHeight = 1000
        }

        val offset = (recyclerViewHeight - itemViewHeight) / 2
        Log.i(TAG, "    ---->scrollToPosToCenter recyclerViewHeight=$recyclerViewHeight offset = $offset")
        lessonLayoutManager.scrollToPositionWithOffset(pos, offset)
    }

    /**
     * Marks the scroll as automatic so onScrolled leaves the sidebar alone, and updates the title
     * card directly. The go-current check runs 300 ms later, once the new layout has settled, and
     * is skipped if the fragment is detached or being removed by then.
     */
    private fun scrollToPositionAutomatically(pos: Int, forceScrollToTop: Boolean, lessonBottomMargin: Int) {
        Log.i(TAG, "    ---->侧边栏定位，列表滚动到指定位置 scrollToPositionAutomatically")
        isManualScroll = false
        lessonLayoutManager.scrollToPositionWithOffset(pos, lessonBottomMargin)
        elfLessonAdapter.data?.let {
            Log.i(TAG, "    ---->更新顶部卡片")
            updateTitleCard(it[pos])
        }

        MainThreadExecutor.getInstance().postDelayed({
            if (isDetached || isRemoving) {
                LevelLogger.logWarn(TAG, "Fragment is already detached or removed or destroyed.")
                return@postDelayed
            }
            Log.i(TAG, "    ---->更新显示回到最前按钮")
            updateGoCurView(lessonLayoutManager.findFirstVisibleItemPosition(), lessonLayoutManager.findLastVisibleItemPosition())
        }, 300)
    }

    /**
     * Two flows are collected for the whole view lifetime, a third group only while the view is at
     * least STARTED (restarted each time it starts again), and the LiveData observers are tied to
     * the view lifecycle. Each call adds another full set.
     */
    private fun setupCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            elfLessonViewModel.lessonState.collect(LessonStateCollector(this@ElfCompanyStudyFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            elfLessonViewModel.elfInfo.collect(ElfInfoCollector(this@ElfCompanyStudyFragment))
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStartedFlows(this@ElfCompanyStudyFragment)
            }
        }

        // Every state hides loading first. Success opens preview for island type "1" and review
        // for "2", read from clickElfIslandBean; any other type does nothing, and any other state
        // shows the default network toast.
        elfLessonViewModel.previewOrReviewData
            ?.observe(viewLifecycleOwner) { uiState ->
                LevelLogger.logInfo(TAG, "--> mPreviewOrReviewBean change $uiState")
                binding.loadingView.hide(false)
                if (uiState is UiState.Error) {
                    LevelLogger.logInfo(TAG, "--> mPreviewOrReviewBean UiState.Error")
                    if (!uiState.message.isNullOrBlank()) {
                        PromptManager.showToast(uiState.message)
                    } else {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                    }
                } else if (uiState is UiState.Success) {
                    LevelLogger.logInfo(TAG, "--> mPreviewOrReviewBean UiState.Success")
                    val islandType = clickElfIslandBean?.island_type
                    if (islandType == "1") {
                        LevelLogger.logInfo(TAG, "--> 完课已解锁 gotoPreView")
                        gotoPreView(uiState.data)
                    } else if (islandType == "2") {
                        LevelLogger.logInfo(TAG, "--> 完课已解锁 gotoReview")
                        gotoReview(uiState.data)
                    }
                } else {
                    LevelLogger.logInfo(TAG, "--> mPreviewOrReviewBean else UiState.Error")
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                }
            }

        // Visible items are rebound on every state. An error also reloads the whole list for the
        // current level and unit. A success opens the chest popup only when its tip is non-blank;
        // otherwise it shows the reward-failure toast.
        elfLessonViewModel.treasureChestData?.observe(viewLifecycleOwner) { uiState ->
            LevelLogger.logInfo(TAG, "--> mTreasureChest change $uiState")
            binding.loadingView.hide(false)
            notifyVisibleItems()
            if (uiState is UiState.Error) {
                LevelLogger.logInfo(TAG, "--> mTreasureChest UiState.Error")
                if (!uiState.message.isNullOrBlank()) {
                    PromptManager.showToast(uiState.message)
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_receive_reward_faild_default"))
                }
                customLoadData(curLevelUnitBean?.level_id, curLevelUnitBean?.unit_id)
            } else if (uiState is UiState.Success) {
                LevelLogger.logInfo(TAG, "--> mTreasureChest UiState.Success")
                if (uiState.data != null) {
                    val tip = uiState.data.tip
                    if (!tip.isNullOrBlank()) {
                        showTreasureChest(uiState.data)
                    } else {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_receive_reward_faild_default"))
                    }
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_receive_reward_faild_default"))
                }
            } else {
                LevelLogger.logInfo(TAG, "--> mTreasureChest else UiState.Error")
                PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
            }
        }

        elfLessonViewModel.dalteNixData?.observe(viewLifecycleOwner) { uiState ->
            LevelLogger.logInfo(TAG, "--> mDalteNixBean change $uiState")
            binding.loadingView.hide(false)
            if (uiState is UiState.Error) {
                LevelLogger.logInfo(TAG, "--> mDalteNixBean UiState.Error")
                if (!uiState.message.isNullOrBlank()) {
                    PromptManager.showToast(uiState.message)
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                }
            } else if (uiState is UiState.Success) {
                LevelLogger.logInfo(TAG, "--> mDalteNixBean UiState.Success")
                // video_status "1" opens kg_url with a route path; any other value opens
                // detail_url.
                if ("1" == uiState.data.video_status) {
                    PageRouterUtil.openWebPage(context, uiState.data.kg_url, "/purchase/DalteNixRecord")
                } else {
                    PageRouterUtil.openWebPage(context, uiState.data.detail_url, null)
                }
            } else {
                LevelLogger.logInfo(TAG, "--> mDalteNixBean else UiState.Error")
                PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
            }
        }

        elfLessonViewModel.unitTestData?.observe(viewLifecycleOwner) { uiState ->
            LevelLogger.logInfo(TAG, "--> mUnitTestBean change $uiState")
            binding.loadingView.hide(false)
            if (uiState is UiState.Error) {
                LevelLogger.logInfo(TAG, "--> mUnitTestBean UiState.Error")
                if (!uiState.message.isNullOrBlank()) {
                    PromptManager.showToast(uiState.message)
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                }
            } else if (uiState is UiState.Success) {
                LevelLogger.logInfo(TAG, "--> mUnitTestBean UiState.Success")
                val exam_status = uiState.data.status
                // Status "0" shows the tips, "1" opens the test, and "2" or "3" open the report;
                // any other status does nothing.
                when (exam_status) {
                    "0" -> {
                        PromptManager.showToast(uiState.data.tips)
                    }

                    "1" -> {
                        PageRouterUtil.openWebPage(context, uiState.data.test_url, null)
                    }

                    "2", "3" -> {
                        PageRouterUtil.openWebPage(context, uiState.data.report_url, null)
                    }
                }
            } else {
                LevelLogger.logInfo(TAG, "--> mUnitTestBean else UiState.Error")
                PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
            }
        }

        elfLessonViewModel.reviewData?.observe(viewLifecycleOwner) { uiState ->
            LevelLogger.logInfo(TAG, "--> mReviewBean change $uiState")
            binding.loadingView.hide(false)
            if (uiState is UiState.Error) {
                LevelLogger.logInfo(TAG, "--> mUnitTestBean UiState.Error")
                if (!uiState.message.isNullOrBlank()) {
                    PromptManager.showToast(uiState.message)
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                }
            } else if (uiState is UiState.Success) {
                LevelLogger.logInfo(TAG, "--> mUnitTestBean UiState.Success")
                // Speech recognition is stopped before the full-screen portrait review page opens
                // without title, close button or back.
                AsrController.instance.stopAsr()
                val h5Params = H5Params().apply {
                    url = uiState.data.url
                    isShowTitle = false
                    showCloseBtn = false
                    isHiddenBack = true
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    fullScreenShow = true
                }
                PageRouterUtil.openWebPage(context, h5Params)
            } else {
                LevelLogger.logInfo(TAG, "--> mUnitTestBean else UiState.Error")
                PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
            }
        }

        elfLessonViewModel.levelTestData?.observe(viewLifecycleOwner) { uiState ->
            LevelLogger.logInfo(TAG, "--> mLevelTestBean change $uiState")
            binding.loadingView.hide(false)
            when (uiState) {
                is UiState.Error -> {
                    LevelLogger.logInfo(TAG, "--> mLevelTestBean UiState.Error")
                    if (!uiState.message.isNullOrBlank()) {
                        PromptManager.showToast(uiState.message)
                    } else {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                    }
                }
                is UiState.Success -> {
                    LevelLogger.logInfo(TAG, "--> mLevelTestBean UiState.Success")
                    val exam_status = uiState.data.exam_status
                    // exam_status "0" opens the test, "1" the report, and "2" shows the tips or a
                    // fixed fallback text; any other value does nothing.
                    when (exam_status) {
                        "0" -> {
                            PageRouterUtil.openWebPage(context, uiState.data.test_url, null)
                        }

                        "1" -> {
                            PageRouterUtil.openWebPage(context, uiState.data.report_url, null)
                        }

                        "2" -> {
                            PromptManager.showToast(uiState.data.tips ?: "已过期")
                        }
                    }
                }
                else -> {
                    LevelLogger.logInfo(TAG, "--> mLevelTestBean else UiState.Error")
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_network_faild_default"))
                }
            }
        }
    }

    /**
     * Creates and shows a new dialog when none is held or the held one is not added; otherwise it
     * only refreshes that dialog's data. Exceptions, such as one raised by showing after state is
     * saved, are logged and dropped.
     */
    private fun showLevelUnitDialog() {
        try {
            if (levelUnitDialog == null || !levelUnitDialog!!.isAdded) {
                levelUnitDialog = LevelUnitDialog()
                levelUnitDialog?.setListener(levelDialogListener)
                levelUnitDialog?.setData(curLevelUnitBean)
                levelUnitDialog?.show(childFragmentManager, "levelUnitDialog_tag")
            } else {
                levelUnitDialog?.setData(curLevelUnitBean)
            }
        } catch (e: Exception) {
            LevelLogger.logError(TAG, "showLevelUnitDialog error: " + e.message)
        }
    }

    /**
     * is_end "0" picks the not-ended popup; "1" with status 0 the locked one; "1" with status 2
     * and item_golden 1 or 2 the golden one; any other "1" case the unlocked one. Example: is_end
     * "1", status 2, item_golden 0 gives the unlocked popup. Any other is_end shows nothing.
     */
    private fun showPopForItem(view: View, bean: ElfIslandBean) {
        hideVisibleItemTips()
        var pop: ElfBasePopup? = null
        when {
            // 情况1: 未完课
            "0" == bean.is_end -> {
                context?.let { safeContext ->
                    pop = ElfUnendClassPop.obtain(safeContext)
                }
            }

            // 情况2: 完课未解锁
            "1" == bean.is_end && 0 == bean.status -> {
                context?.let { safeContext ->
                    pop = ElfEndClassLockPopup.getInstance(safeContext)
                }
            }

            // 情况3: 完课已解锁
            "1" == bean.is_end && 0 != bean.status -> {
                when {
                    // 情况3-1: 金砖已解锁
                    bean.status == 2 -> {
                        when (bean.item_golden) {
                            1, 2 -> {
                                context?.let { safeContext ->
                                    pop = ElfEndClassGoldenPopup.getInstance(safeContext)
                                }
                            }

                            else -> {
                                context?.let { safeContext ->
                                    pop = ElfEndClassUnlockPopup.getInstance(safeContext)
                                }
                            }
                        }
                    }

                    // 情况3-2: 已完课已解锁
                    else -> {
                        context?.let { safeContext ->
                            pop = ElfEndClassUnlockPopup.getInstance(safeContext)
                        }
                    }
                }
            }
        }

        // 显示弹窗
        if (pop != null) {
            // Stored before showing so the cancel callback can dispatch on this popup's type.
            currentPop = WeakReference(pop!!)
            pop?.setListener(popClickListener)
            showPopWithScrollCheck(view, bean, pop!!);  // 使用 !! 操作符进行强制非空操作
        }
    }

    /**
     * remaining = list top + list height - item bottom. Example: top 200, height 1600 and item
     * bottom 1500 give 300; a 500 px popup scrolls the list by 200 and shows after 300 ms.
     */
    private fun showPopWithScrollCheck(view: View, bean: ElfIslandBean, pop: ElfBasePopup) {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)

        val rvLocation = IntArray(2)
        binding.recyclerView.getLocationOnScreen(rvLocation)
        val recyclerViewHeight: Int = binding.recyclerView.height
        val remainingHeight: Int = rvLocation[1] + recyclerViewHeight - (viewLocation[1] + view.height)

        val popHeight: Int = pop.measureHeight(bean)
        // 如果当前 item 底部空间不足以显示弹窗
        if (remainingHeight < popHeight) {
            val scrollOffset = popHeight - remainingHeight
            binding.recyclerView.smoothScrollBy(0, scrollOffset)

            // Wrap the popup show logic in a Runnable(execute after scrolling)
            binding.recyclerView.postDelayed({
                // The activity is checked again after the delay because it can finish while the
                // scroll runs.
                if (!isDestroy(activity) && pop != null) {
                    pop.show(view, bean)
                }
            }, 300)
        } else {
            // 如果不需要滚动RecyclerView，直接显示弹窗
            if (!isDestroy(activity)) {
                pop.show(view, bean)
            }
        }
    }

    /**
     * A null bean does nothing. A still-reachable popup is reused; a new one gets the listener
     * only when it is created, and it shows only while the activity is alive.
     */
    private fun showTreasureChest(tipBean: TreasureChestBean?) {
        if (tipBean == null) {
            return
        }

        val pop = treasureChestPop?.get() ?: run {
            val safeContext = context ?: return
            val newPop = ElfTreasureChestPop.obtain(safeContext)
            newPop.setListener(TreasureChestPopListener())
            treasureChestPop = WeakReference(newPop)
            newPop
        }

        val safeActivity = activity
        if (safeActivity != null && !isDestroy(safeActivity)) {
            pop.show(tipBean, safeActivity)
        }
    }

    /**
     * Confirm reloads the list for the current level and unit, so the chest item shows its new
     * status.
     */
    private inner class TreasureChestPopListener : PopActionListener {
        override fun onConfirm() {
            LevelLogger.logInfo(TAG, "--> ElfTreasureChestPop onPopWindowDismiss")
            val bean = curLevelUnitBean
            customLoadData(bean?.level_id, bean?.unit_id)
        }

        override fun onCancel() {
            LevelLogger.logInfo(TAG, "--> ElfTreasureChestPop onOneBtnClick")
        }
    }

    /**
     * The go-current button shows only when the current study item lies above the first visible
     * item or below the last visible item.
     */
    private fun updateGoCurView(firsVisibleItemPos: Int, lastVisibleItemPos: Int) {
        if (curStudyPos < firsVisibleItemPos || curStudyPos > lastVisibleItemPos) {
            binding.tvGoCur.visibility = View.VISIBLE
        } else {
            binding.tvGoCur.visibility = View.GONE
        }
    }

    /**
     * Moves the sidebar to the group of the given item; null does nothing.
     */
    private fun updateSideBar(bean: ElfIslandBean?) {
        bean?.let { binding.sidebar.scrollToLetter(it.group) }
    }

    /**
     * Colors change only for a non-null item, but both texts are set to null when the item is
     * null, which clears them.
     */
    private fun updateTitleCard(elfIslandBean: ElfIslandBean?) {
        titleElfIslandBean = elfIslandBean

        elfIslandBean?.let {
            ColorCycleUtil.applyCardBackground(
                it.color,
                binding.clUnitTitleCardLeft,
                binding.viewCardLeftBottomBg,
                binding.clUnitTitleCardRight
            )
        }

        binding.tvUnitTitleCardIndex.text = elfIslandBean?.unit_name
        binding.tvUnitTitleCardTitle.text = elfIslandBean?.book_name
    }

    /**
     * Hides loading only if it is visible.
     */
    fun closeLoading() {
        LevelLogger.logInfo(TAG, "closeLoading")
        if (binding.loadingView.visibility == View.VISIBLE) {
            binding.loadingView.hide(true)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_elf_lesson_list

    override fun initParam(savedInstanceState: Bundle?) {}

    /**
     * Only registers collectors and observers; data requests come from onResume on the current tab
     * and from user actions.
     */
    override fun loadData() {
        LevelLogger.logInfo(TAG, "--> loadData getPetIndex")
        setupCollectors()
    }

    /**
     * Besides binding, this creates the CountDownManager tied to the view lifecycle, which the
     * findInstance calls elsewhere look up by this class.
     */
    override fun initView(view: View?) {
        LevelLogger.logInfo(TAG, "--> initView 进入精灵课程列表页")
        view?.let {
            binding = ElfLessonListBinding.bind(it)
            EdgeToEdgeUtil.applyStatusBarPadding(activity, binding.clTitleTop)
            initRecyclerView()
            initClickListeners()
            CountDownManager.getInstance(
                ElfCompanyStudyFragment::class.java,
                viewLifecycleOwner
            )
        }
    }

    /**
     * Enables the EventBus subscription used by onEvent.
     */
    override fun needEventBus(): Boolean = true

    /**
     * Throttled like the item clicks, with haptic feedback on each accepted click.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        if (ClickThrottle.isFastClick()) return
        keyFeedBack()

        when (view?.id) {
            R.id.ll_level_container -> {
                LevelLogger.logInfo(TAG, "click llLevelContainer")
                ViewAnimUtil.pressBounce(view)
                // A blank or "0" level reloads with empty ids instead of opening the dialog, and
                // those paths return before the switch analytics event.
                val levelId = curLevelUnitBean?.level_id.orEmpty()
                if (levelId.isBlank()) {
                    customLoadData("", "")
                    return
                }
                if (curLevelUnitBean?.level_id == "0") {
                    customLoadData("", "")
                    return
                }
                curLevelUnitBean?.level_id?.let { showLevelUnitDialog() }
                DataCollect.onClickEvent(
                    context,
                    "CK_SWITCH_CLICK"
                )
            }

            R.id.cl_unit_title_card_left -> {
                LevelLogger.logInfo(TAG, "click clUnitTitleCardLeft")
            }

            R.id.cl_unit_title_card_right -> {
                LevelLogger.logInfo(TAG, "click knowledge_point $clickElfIslandBean")
                // Uses the item shown in the title card, not the last tapped item.
                val knowledgePoint = titleElfIslandBean?.knowledge_point
                if (knowledgePoint.isNullOrEmpty()) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("elf_island_knowledge_not_title"))
                } else {
                    val h5Params = H5Params()
                    h5Params.url = titleElfIslandBean?.knowledge_point
                    val knowledgeTitle = ResourceUtil.getLocalizedString("elf_island_knowledge_title")
                    h5Params.title = knowledgeTitle
                    PageRouterUtil.openWebPage(context, h5Params)
                }
            }

            R.id.tv_ranking_list -> {
                LevelLogger.logInfo(TAG, "click tvRankingList")
                ViewAnimUtil.pressBounce(view)
                transElfLessonBean?.let {
                    if (!it.rank_url.isNullOrEmpty()) {
                        PageRouterUtil.openWebPage(context, transElfLessonBean?.rank_url, null)
                    }
                }
                DataCollect.onClickEvent(context, "CK_RANKINGS_CLICK")
            }

            R.id.tv_mymedal -> {
                LevelLogger.logInfo(TAG, "click tvMyMedal")
                ViewAnimUtil.pressBounce(view)
                val medalUrl = transElfLessonBean?.medal_url
                if (!medalUrl.isNullOrEmpty()) {
                    PageRouterUtil.openWebPage(context, medalUrl, "")
                } else {
                    LevelLogger.logWarn(TAG, "medal_url is null or empty")
                }

            }

            R.id.tv_treasure_box -> {
                LevelLogger.logInfo(TAG, "click 任务中心")
                ViewAnimUtil.pressBounce(view)
                transElfLessonBean?.let {
                    if (!it.task_center_url.isNullOrEmpty()) {
                        LevelLogger.logInfo(TAG, "click task_center_url = ${it.task_center_url}")
                        val h5Params = H5Params()
                        h5Params.url = it.task_center_url
                        h5Params.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        h5Params.fullVideoViewControl = true
                        h5Params.fullScreenShow = true
                        h5Params.isShowTitle = false
                        h5Params.needsRotation = false
                        h5Params.showCloseBtn = false
                        PageRouterUtil.openWebPage(context, h5Params)
                    }
                }
                DataCollect.onClickEvent(context, "CK_ELFMISSON_CLICK")
            }

            R.id.tv_go_cur -> {
                LevelLogger.logInfo(TAG, "click go cur $curStudyPos")
                // Any fling is stopped first; centering then runs only when the recorded scroll
                // state is idle.
                binding.recyclerView.stopScroll()
                if (recyclerScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollToPosToCenter(curStudyPos)
                }
            }

            R.id.iv_elf_system -> {
                LevelLogger.logInfo(TAG, "click 精灵乐园 $petUrl")
                if (!petUrl.isNullOrEmpty()) {
                    val h5Params = H5Params()
                    h5Params.url = petUrl
                    h5Params.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    h5Params.fullScreenShow = true
                    h5Params.routePath = "/coursedetail/WebGames"
                    // The pet page opens full-screen in landscape through the web-games route.
                    PageRouterUtil.openWebGamesPage(context, h5Params)
                    DataCollect.onClickEvent(context, "CK_ELF_ISLAND")
                }
            }

            R.id.ll_rank_win -> {
                LevelLogger.logInfo(TAG, "click ll_rank_win 排行榜连胜")
                transElfLessonBean?.let {
                    if (!it.winning_url.isNullOrEmpty()) {
                        PageRouterUtil.openWebPage(context, transElfLessonBean?.winning_url, null)
                    }
                }
            }
        }
    }

    /**
     * Both the vibrator setup and the stay-time tracker need a context; without one the tracker
     * stays null and the stay-time events do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            VibrateUtil.init(it)
            pageStayTimeTracker = PageStayTimeTracker()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LevelLogger.logInfo(TAG, "--> onDestroy")
        // Detaching the adapter lets the list release its view holders.
        binding.recyclerView.adapter = null
        currentPop = null
        levelUnitDialog = null
        pageStayTimeTracker = null
    }

    /**
     * Releases the chest popup, dismisses the item popup and the task dialog, so none of them
     * outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        treasureChestPop?.get()?.release()
        treasureChestPop = null
        currentPop?.get()?.dismiss()
        currentPop = null
        dismissStudyTaskDialog()
    }

    /**
     * Delivered on the main thread. EC_DIALOG opens the conversation, the two run-time codes start
     * and report stay time, and a null message or any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: ElfLessonEvent?) {
        if (msg?.code == ElfLessonEvent.EC_DIALOG) {
            LevelLogger.logInfo(TAG, "--> onEvent gotoAiConversationPage $msg")
            gotoAiConversationPage()
        } else if (msg?.code == ElfLessonEvent.EC_RUN_TIME_START) {
            LevelLogger.logInfo(TAG, "--> onEvent EC_RUN_TIME_START $msg")
            pageStayTimeTracker?.start()
        } else if (msg?.code == ElfLessonEvent.EC_RUN_TIME_END) {
            LevelLogger.logInfo(TAG, "--> onEvent EC_RUN_TIME_END $msg")
            reportRunTime()
        }
    }

    override fun onPause() {
        super.onPause()
        LevelLogger.logInfo(TAG, "--> onPause")
        // The item popup and the level dialog are closed on pause; the dialog is dismissed
        // allowing state loss, and only while it is added and the activity is alive.
        currentPop?.get()?.dismiss()
        levelUnitDialog?.let {
            if (it.isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LevelLogger.logInfo(TAG, "--> onResume")
        recyclerViewHeight = binding.clRecyclerView.height
        Log.i(TAG, "--> recyclerViewHeight = $recyclerViewHeight")
        // On the current tab, each resume reloads the list, pet index and task for the current
        // level and unit.
        if (isCurrentElfTab()) {
            customLoadData(curLevelUnitBean?.level_id, curLevelUnitBean?.unit_id)
        }
    }

}
