/*
 * Swaps one container between a label filter fragment and a teacher search fragment, letting the
 * user narrow teacher choices on a single screen. initParam reads the query params, the H5 flag
 * and the hide-search flag from the bundle. initView wires the title edit view so its actions and
 * focus changes call handleFragment, and loadData shows the label fragment first. Both fragments
 * are created once and then hidden or shown rather than replaced, and the activity closes when an
 * AppointSucEvent with cmd 10001 arrives.
 */
package com.gardenor.bespoke.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ChooseTimeTipUtils
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.AppointSucEvent
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.frag.BespokeFilterFragment
import com.gardenor.bespoke.frag.FindTeacherFragment
import com.gardenor.bespoke.view.BespokeFilterEditView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class BespokeFilterActivity : AbsLifecycleActivity() {

    @BindView(R2.id.bespoke_title)
    lateinit var mBespokeTitle: BespokeFilterEditView

    /**
     * Created with the activity and reused by every handleFragment call. isAdded decides whether a
     * transaction adds it or only shows it.
     */
    private val mBespokeFilterFragment = BespokeFilterFragment()
    private var mFindTeacherFragment = FindTeacherFragment()
    /**
     * Null until initParam finds a bundle. It is passed whole to the label fragment and read for
     * fixPlan and type.
     */
    private var mParam: QueryTeacherParams? = null

    /*是否支持H5 默认不支持*/
    private var mSupportH5 = 0

    @BindView(R2.id.bespoke_content)
    lateinit var mBespokeContent: ViewGroup

    @BindView(R2.id.tv_teacher_list_tip)
    lateinit var mTvTip: TextView

    /**
     * 点击searchEdit后,强制隐藏search
     */
    private var mHideSearch = false

    companion object {
        const val DATA = "bespoke_filter_data"
        const val H5_LABEL = "h5_label"
        const val HIDE_SEARCH = "hide_search"

        /* 0 select label 1 show teacher list 默认让用户选择标签*/
        const val LABEL = 0
        const val TEA_LIST = 1
    }

    override fun getLayoutId() = R.layout.activity_filter_bespoke

    /**
     * A null bundle returns early, leaving mParam null, mSupportH5 at 0 and mHideSearch false.
     */
    override fun initParam(bundle: Bundle?) {
        bundle ?: return
        mParam = bundle.getSerializable(DATA) as QueryTeacherParams
        mSupportH5 = bundle.getInt(H5_LABEL)
        mHideSearch = bundle.getBoolean(HIDE_SEARCH, false)
    }

    override fun initView(contentView: View) {
        showTitle(false)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // ButterKnife.bind must run before any @BindView field is used, because the fixPlan check
        // below reads mBespokeTitle.
        ButterKnife.bind(this, contentView)

        if (mParam?.fixPlan == true) {
            // 固定计划时, 直接隐藏下面的editTitle
            mBespokeTitle.hideEditText()
        }

        // Action types from the title view: 0 closes the screen and 2 shows the label filter. Type
        // 1 shows the teacher list with the typed text, unless search is hidden, in which case it
        // is ignored.
        mBespokeTitle.mCallback = object : BespokeFilterEditView.ActionCallback {
            override fun onAction(type: Int, txt: String) {
                when (type) {
                    0 -> finish()
                    2 -> handleFragment(LABEL, txt)
                    1 -> {
                        if (mHideSearch) {
                            return
                        }
                        handleFragment(TEA_LIST, txt)
                    }
                }

            }
        }

        // 获取焦点时展示老师列表, 失去焦点时展示标签筛选
        mBespokeTitle.mFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !mHideSearch) {
                handleFragment(TEA_LIST, "")
            } else if (!hasFocus) {
                handleFragment(LABEL, "")
            }
        }

        // In hide-search mode the title shows a back icon, and neither focus nor search actions
        // open the teacher list.
        if (mHideSearch) {
            mBespokeTitle.showBackIcon()
        }
        // 显示顶部的tip
        val tip: String = ChooseTimeTipUtils.getChooseTimeTip()
        // When the tip text is empty, the tip view keeps the visibility set by its layout.
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.visibility = View.VISIBLE
            mTvTip.text = tip
        }
    }

    /**
     * Starts on the label fragment with empty text, matching the default noted at LABEL.
     */
    override fun loadData() {
        handleFragment(LABEL, "")
    }

    /**
     * 切换标签筛选与老师列表Fragment
     */
    private fun handleFragment(type: Int, txt: String) {
        // Skips the switch once the activity is ending or its state is saved, so no fragment
        // transaction runs after onSaveInstanceState. The request is dropped, not queued.
        if (isFinishing || isDestroyed) {
            return
        }
        val fm = supportFragmentManager
        if (fm.isStateSaved()) {
            return
        }

        val transaction = fm.beginTransaction()
        when (type) {
            LABEL -> {
                val mLabelFragment = mBespokeFilterFragment
                // Leaving the teacher list hides it and calls its clear method before the label
                // fragment is shown.
                if (mFindTeacherFragment.isAdded) {
                    transaction.hide(mFindTeacherFragment)
                    mFindTeacherFragment.clear()
                }
                if (mLabelFragment.isAdded) {
                    transaction.show(mLabelFragment)
                } else {
                    transaction.add(R.id.bespoke_filter_content, mLabelFragment, BespokeFilterFragment::class.java.simpleName)
                    // Arguments are set only on the first add. Later switches just show the
                    // existing instance, so changes to mParam after that do not reach it.
                    val bundle = Bundle()
                    bundle.putSerializable(DATA, mParam)
                    bundle.putInt(H5_LABEL, mSupportH5)
                    mLabelFragment.arguments = bundle
                }
                transaction.commitAllowingStateLoss()
            }

            TEA_LIST -> {
                val mSearchFragment = mFindTeacherFragment
                val mLabelFragment = mBespokeFilterFragment
                if (mLabelFragment.isAdded) {
                    transaction.hide(mLabelFragment)
                }
                // An already added search fragment gets the new text through updateTeaInfo, with
                // type defaulting to "ph" when mParam or its type is null. On first add, the text
                // and type go in as "name" and "type" arguments instead, and type may be null
                // there.
                if (mSearchFragment.isAdded) {
                    transaction.show(mSearchFragment)
                    mSearchFragment.updateTeaInfo(txt, mParam?.type ?: "ph")
                } else {
                    val bundles = Bundle()
                    bundles.putString("name", txt)
                    bundles.putString("type", mParam?.type)
                    mSearchFragment.arguments = bundles

                    transaction.add(R.id.bespoke_filter_content, mSearchFragment, FindTeacherFragment::class.java.simpleName)
                }
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun withEditText(txt: String) {
        mBespokeTitle.setEditText(txt)
    }

    /**
     * Closes this screen only for cmd 10001; other AppointSucEvent commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointEvent(event: AppointSucEvent) {
        if (event.cmd == 10001) {
            finish()
        }
    }

    /**
     * The lifecycle overrides wrap their super call in instrumentation begin and end calls, while
     * onStop makes a single call before super.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();

    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();

    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()

        // 页面浏览埋点
        DataCollect.onPvEvent(getApplicationContext(), "PG_teacher_filter");
        NBSAppInstrumentation.activityResumeEndIns();

    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();

    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)

    }
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }


}
