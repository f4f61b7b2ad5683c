/*
 * A course card that inflates its layout once, then is filled per course by bindData, which first
 * clears earlier state through reset and then sets image, title, button and status. For course
 * types 23 and 30 it compares start and end times with the repository's serviceTime to show a
 * countdown, an in-class cover with a running frame animation, or an appointment label. For 10001
 * and 10002 it swaps the button for a finished marker. Every click goes back through the caller's
 * ViewClickListener with the clicked view.
 */
package com.gardenor.harmony.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import butterknife.BindView
import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.DateTimeUtils2
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.harmony.R
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.repo.ChinaTeacherSmallClassRepository

/**
 * Each constructor runs initView, so the children and bound fields exist whichever way the card is
 * created.
 */
@NBSInstrumented
class HarmonyCourseItem : FrameLayout {
    private lateinit var mContext: Context
    /**
     * Looked up lazily by showClassingCover and kept afterwards; while it stays null,
     * hideClassingCover does nothing.
     */
    private var classingCoverView: View? = null
    /**
     * The frame animation inside the cover, started and stopped together with the cover's
     * visibility.
     */
    private var animationView: View? = null

    @BindView(7031)
    lateinit var courseStatus: Group

    //显示预览图片
    @BindView(5812)
    lateinit var coursePreview: WebImageView//课程图片

    @BindView(6209)
    lateinit var mIvMenu: ImageView//更多按钮
    @BindView(6285)
    lateinit var jumpButton: Button//加入课程按钮

    @BindView(5689)
    lateinit var headView: RelativeLayout

    //显示课程状态
    @BindView(5814)
    lateinit var statusView: TextView

    //显示时间
    @BindView(5815)
    lateinit var timeView: TextView

    //显示标题
    @BindView(5816)
    lateinit var titleView: TextView
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    /**
     * Clears what an earlier bind may have shown, so a later bindData call for another course
     * starts with the head and status hidden and the cover stopped.
     */
    private fun reset() {
        headView.visibility = GONE
        statusView.visibility = GONE
        statusView.text = ""
        hideClassingCover()
    }

    /**
     * These four helpers forward to the same listener, which tells the card, menu and buttons
     * apart by the view passed in.
     */
    private fun onCourseClick(listener: ViewClickListener?, view: View) {
        listener?.onClick(view)
    }

    private fun onMenuClick(listener: ViewClickListener?, view: View) {
        listener?.onClick(view)
    }

    private fun onJumpClick(listener: ViewClickListener?, view: View) {
        listener?.onClick(view)
    }

    private fun onTimeJumpClick(listener: ViewClickListener?, view: View) {
        listener?.onClick(view)
    }

    /**
     * The lookup is cached only once it succeeds; if the layout lacks the cover, every call
     * searches again and shows nothing.
     */
    protected fun showClassingCover() {
        if (classingCoverView == null) {
            classingCoverView = this.findViewById(R.id.rl_classing_cover)
            if (classingCoverView != null) {
                animationView = classingCoverView!!.findViewById(R.id.animation)
            }
        }
        if (classingCoverView != null) classingCoverView!!.visibility = VISIBLE
        classingCoverView?.let {
            ResUtils.setText(it.findViewById(R.id.tv_classing_cover), "tab_square_item_classing")
        }
    }

    fun initView() {
        mContext = context
        // Inflating with attachToRoot true makes the layout's views children of this card, which
        // ButterKnife.bind then needs in order to fill the @BindView fields.
        LayoutInflater.from(mContext).inflate(R.layout.item_harmony_course, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ButterKnife.bind(this)
        ResUtils.setText(findViewById(R.id.course_done),"course_detail_already_completed")
    }

    fun bindData(data: CourseDetail, selected: Boolean, clickListener: ViewClickListener?, showMenu:Boolean) {
        reset()
        setOnClickListener { onCourseClick(clickListener, it) }
        //设置更多按钮是否显示
        if (data.menuList == null || data.menuList.size == 0 || !showMenu) {
            mIvMenu.visibility = GONE
        } else {
            mIvMenu.visibility = VISIBLE
            mIvMenu.setOnClickListener { onMenuClick(clickListener, it) }
        }

        //图片预览
        coursePreview.displayImage2(data.cover, R.drawable.course1v1_img_load_fail)
        titleView.text = data.title
        jumpButton.text = data.btnStatusLabel

        // A btnStatus of 0 dims the button to half opacity; any other value makes it opaque with
        // the highlighted background.
        if (data.btnStatus == 0) {
            jumpButton.alpha = 0.5f
        } else {
            jumpButton.alpha = 1f
            jumpButton.setBackground(context.getDrawable(R.drawable.bg_btn_ffffe83c))
        }
        //当前组件显示的课程类型
        when(data.courseType){
            23,30 -> {
                //显示时间
                timeView.text = data.timeLabel
                //课程开始时间
                val start =DateTimeUtils2.parseMillis(data.startTime,"yyyy-MM-dd HH:mm:ss")
                //课程结束时间
                val end =DateTimeUtils2. parseMillis(data.endTime,"yyyy-MM-dd HH:mm:ss")
                //课程状态
                val toStart = start - ChinaTeacherSmallClassRepository.serviceTime
                // 一小时内开始
                val willStart = toStart > 0 && toStart <= 3600000L
                // All times are in milliseconds. willStart holds when 0 < toStart ≤ 3,600,000,
                // which is one hour; inClass holds when the start has passed and serviceTime is
                // still before end. A toStart of exactly 0 fits neither case and falls through to
                // the appointment label.
                val inClass = toStart < 0 && ChinaTeacherSmallClassRepository.serviceTime < end
                if (data.appointStatus != 0) {
                    headView.visibility = VISIBLE
                }
                if (willStart) {
                    //待上课
                    statusView.setVisibility(VISIBLE)
                    // Minutes are rounded down, so a toStart of 150,000 gives 2; anything under a
                    // minute, such as 30,000, gives 0 and is shown as 1.
                    val toMinute = toStart / 1000 / 60
                    ResUtils.setFormattedText(
                        statusView,
                        "tab_course_item_start_time", "" + if (toMinute == 0L) 1 else toMinute
                    )
                } else if (inClass) {
                    //上课中
                    statusView.visibility = VISIBLE
                    statusView.text = ResUtils.getLocalizedString("tab_square_item_classing")
                    showClassingAnimation()
                } else
                //显示预约状态
                    when (data.appointStatus) {
                        // Only appointStatus 3 or 4 gets a label here; other values leave the
                        // status hidden by reset.
                        3, 4 -> {
                            statusView.visibility = VISIBLE
                            statusView.text = data.appointStatusLabel
                        }
                    }

                jumpButton.setVisibility(View.VISIBLE)
                courseStatus.setVisibility(View.GONE)
                jumpButton.setOnClickListener { v -> onTimeJumpClick(clickListener, v) }
            }
            10001, 10002 -> {
                //这两种课程类型显示课程状态
                val hasFinished: Boolean
                // A done value of 1 counts as finished: the courseStatus group replaces the hidden
                // button.
                hasFinished = data.done == 1
                if (hasFinished) {
                    jumpButton.setVisibility(View.GONE)
                    courseStatus.setVisibility(View.VISIBLE)
                } else {
                    jumpButton.setVisibility(View.VISIBLE)
                    courseStatus.setVisibility(View.GONE)
                    jumpButton.setOnClickListener { v -> onJumpClick(clickListener, v) }
                }
            }
            else -> {}
        }
    }

    protected fun showClassingAnimation() {
        showClassingCover()
        // The cover's background is started only when it is an AnimationDrawable; with no cover or
        // no background, the method returns after showing what it could.
        val background = animationView?.background ?: return
        if (background is AnimationDrawable) {
            background.start()
        }
    }

    protected fun hideClassingCover() {
        // Returns early if the cover was never found, so the animation is stopped only once a
        // cover exists.
        val view = classingCoverView ?: return
        view.setVisibility(GONE)

        val background = animationView?.background ?: return
        if (background is AnimationDrawable) {
            background.stop()
        }
    }
}
