/*
 * Shows a teacher's satisfied and unsatisfied evaluations as two pages of a ViewPager linked to a
 * SlidingTabLayout. setLayout sets the content view, init binds the views with ButterKnife, and
 * initData, which relies on those bound views, reads the teacherId extra, hands it to both
 * fragments and builds the pager. Selecting or reselecting a tab logs a click event whose id
 * depends on the tab index. Touch and key events pass through the NBS instrumentation before
 * normal handling.
 */
package com.gardenor.bespoke.ui.teacher.detail

import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.flyco.tablayout.SlidingTabLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.frag.detail.BadEvaluateFrag
import com.gardenor.bespoke.frag.detail.GoodEvaluateFrag
import com.flyco.tablayout.listener.OnTabSelectListener
/**
 * Desc 老教室评价list容器
 */
@NBSInstrumented
class TeacherEvaluateListBAct : AbsBaseActivity() {

    @BindView(R2.id.im_back)
    lateinit var mImBack: ImageView

    @BindView(R2.id.tab_view)
    lateinit var mTabView: SlidingTabLayout

    @BindView(R2.id.vPager)
    lateinit var mVPager: ViewPager
    /**
     * Filled in initData in tab order and read directly by the pager adapter, so index 0 is the
     * good list and index 1 the bad one.
     */
    val mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Title order must match mFragments: index 0 is satisfied and index 1 is unsatisfied.
     */
    val mTitles =
        arrayOf(getRString("bespoke_teacher_evaluate_satisfaction"),
            getRString("bespoke_teacher_evaluate_unsatisfaction"))

    private var mTeacherId: String? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    override fun init() {
        ButterKnife.bind(this)
        mImBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Null when the extra is absent; null is then given to both fragments and logged as the
        // teacherid value.
        mTeacherId = intent.getStringExtra("teacherId")

        val goodFragment = GoodEvaluateFrag()
        val badFragment = BadEvaluateFrag()

        goodFragment.teacherId = mTeacherId
        badFragment.teacherId = mTeacherId

        mFragments.add(goodFragment)
        mFragments.add(badFragment)

        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        mVPager.adapter = TeacherEvaluatePagerAdapter(supportFragmentManager, 1)
        mTabView.setViewPager(mVPager, mTitles)

        mTabView.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                val map = HashMap<String, String?>(1)
                map["teacherid"] = mTeacherId
                // Position 0 maps to the good-comment point id, and any other position, here only
                // 1, maps to the bad one.
                val pointId = if (position == 0) {
                    "CK_TEACHER_DETAIL_COMMENT_GOOD"
                } else {
                    "CK_TEACHER_DETAIL_COMMENT_BAD"
                }
                DataCollect.onClickEvent(this@TeacherEvaluateListBAct, pointId, map)
            }

            // Same logging as reselect, so a tab tap is recorded whether or not it changes the
            // page.
            override fun onTabSelect(position: Int) {
                val map = HashMap<String, String?>(1)
                map["teacherid"] = mTeacherId
                val pointId = if (position == 0) {
                    "CK_TEACHER_DETAIL_COMMENT_GOOD"
                } else {
                    "CK_TEACHER_DETAIL_COMMENT_BAD"
                }
                DataCollect.onClickEvent(this@TeacherEvaluateListBAct, pointId, map)
            }

        })

    }

    override fun setLayout() {
        setTitleState(false)
        setContentView(initLayout(R.layout.act_teacher_evaluate_list_b))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);// @agent
        return super.onKeyDown(keyCode, event)
    }

    inner class TeacherEvaluatePagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fm, behavior) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the prebuilt instances rather than creating new ones, so each page keeps the
            // teacherId set in initData.
            return mFragments[position]
        }
    }
}
