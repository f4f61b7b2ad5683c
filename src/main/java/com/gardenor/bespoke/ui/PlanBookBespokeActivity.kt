/*
 * Hosts the booking tab fragment as a standalone screen, reached by the /bespoke/Plan route in
 * either normal or change-teacher mode chosen by an intent extra. initParam decides the mode,
 * reuses or creates the fragment with its arguments and places it in the container. initView then
 * sets the title for that mode. Two EventBus handlers close the screen: any QuitBookBespokeEvent,
 * or a CourseTeacherChangedEvent for the same appointment as the change entry the screen was
 * opened with.
 */
package com.gardenor.bespoke.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.bean.QuitBookBespokeEvent
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.CourseTeacherChangedEvent
import com.gardenor.bespoke.calendar.CourseChangeEntry
import com.gardenor.bespoke.frag.TabBespokeFragmentOld
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/bespoke/Plan")
class PlanBookBespokeActivity : AbsLifecycleActivity() {
    /**
     * Set in initParam from the intent rather than the bundle argument, and read later by initView
     * to pick the title.
     */
    private var mChangeTeacherMode: Boolean = false

    companion object {
        const val tag = "Plan_Book_Bespoke_frag"

        // 「换老师」模式参数
        const val EXTRA_CHANGE_TEACHER_MODE = "change_teacher_mode"
    }

    override fun getLayoutId() = R.layout.activity_plan_book_bespoke

    override fun initParam(bundle: Bundle?) {
        mChangeTeacherMode = intent?.getBooleanExtra(EXTRA_CHANGE_TEACHER_MODE, false) == true
        // A fragment already registered under tag, as after the activity is recreated, is reused
        // with its existing arguments. Only a new one gets from_plan_book and, in change-teacher
        // mode, the flag plus the intent's course change entry under change_teacher_entry, which
        // is left out when that extra is absent.
        var frag = supportFragmentManager.findFragmentByTag(tag)
        if (frag == null) {
            frag = TabBespokeFragmentOld()
            frag.arguments = Bundle().apply {
                putBoolean("from_plan_book", true)
                if (mChangeTeacherMode) {
                    putBoolean(EXTRA_CHANGE_TEACHER_MODE, true)
                    val entry = intent?.getSerializableExtra("key_course_change_entry")
                    if (entry != null) {
                        putSerializable("change_teacher_entry", entry)
                    }
                }
            }
        }
        // The transaction runs for both a found and a new fragment, placing it in R.id.container
        // under tag so the lookup above finds it next time.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, frag, tag)
                .commitAllowingStateLoss()
    }

    override fun initView(contentView: View) {
        if (mChangeTeacherMode) {
            // The title follows the mode set in initParam, so initParam must have run before this.
            initTitle(ResourceUtil.getLocalizedString("course_action_change_teacher_page_title"))
        } else {
            initTitle(ResourceUtil.getLocalizedString("tab_subscribe"))
        }
        // The bottom inset is applied to the fragment container, not to the whole content view.
        EdgeToEdgeUtil.applyBottomInsetListener(contentView.findViewById(R.id.container))
    }

    override fun loadData() {}

    override fun needEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuit(event: QuitBookBespokeEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseTeacherChanged(event: CourseTeacherChangedEvent) {
        // The entry is re-read from the intent on each event, and a missing or differently typed
        // extra yields null so the screen stays open. For example, if opened with appointId 7 and
        // isChangeTeacher true, an event for 7 closes it and one for 8 does not.
        val entry = intent.getSerializableExtra("key_course_change_entry") as? CourseChangeEntry
        if (entry != null && entry.isChangeTeacher && entry.appointId == event.appointId) {
            finish()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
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
}
