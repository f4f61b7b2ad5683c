/*
 * Shows a teacher's unsatisfied-review summary. On view creation it binds the layout, logs a click
 * event with the teacher id and fills the static labels. initData starts LoadBadEvaluateTask,
 * which fetches the data off the main thread and hands it back through onPostExecute. That method
 * either shows a single tip text and hides the list sections, or builds the list. Each list entry
 * adds a percentage label to the left column and a reason tag to the right column, with the same
 * height and top margin, so the two columns line up row by row.
 */
package com.gardenor.bespoke.frag.detail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment
import com.gardenor.basiclib.common.utils.AsyncTaskBase
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.TeacherBadEvaluateBean
import com.gardenor.bespoke.dao.TeacherDao

import org.json.JSONException

/**
 * @desc 老师不满意评价
 */
@NBSInstrumented
class BadEvaluateFrag : AbsNoTitleBaseFragment(), AsyncTaskBase.TaskCallback {

    @BindView(R2.id.tv_no_bad)
    lateinit var mTvNoBad: TextView
    @BindView(R2.id.tv_bad_title)
    lateinit var mTvBadTitle: TextView
    @BindView(R2.id.tv_bottom)
    lateinit var mTvBottom: TextView

    /**
     * Id of the teacher whose reviews are shown. It is sent with the click event in onCreateView
     * and is needed for the request in initData, so it must be assigned before either runs; when
     * it is null, initData makes no request.
     */
    var teacherId: String? = null
    //负面评价列表
    @BindView(R2.id.ll_left_container)
    lateinit var mLeftContainor: LinearLayout
    /**
     * Column of reason tags; its children pair by index with the percentage labels in
     * mLeftContainor.
     */
    @BindView(R2.id.ll_right_container)
    lateinit var mRightContainor: LinearLayout

    /**
     * Wrapper around both columns, hidden when the server returns a tip instead of a list.
     */
    @BindView(R2.id.ll_container)
    lateinit var mLLContainor: View


    /**
     * ButterKnife.bind must run before any lateinit view below is touched; the static label texts
     * are looked up by string key through ResourceUtil.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        var view = initLayout(R.layout.fragment_bad_evaluate)
        ButterKnife.bind(this, view)
        val props = hashMapOf<String, String?>()
        props["teacherid"] = teacherId
        DataCollect.onClickEvent(mActivity, "CK_TEACHER_DETAIL_COMMENT_BAD", props)

        ResourceUtil.setText(mTvNoBad, "beapoke_xml_no_unsatisfied_evaluation")
        ResourceUtil.setText(mTvBottom, "beapoke_xml_teaching_services")
        ResourceUtil.setText(mTvBadTitle, "beapoke_xml_bad_evaluate_")

        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun initData() {
        startLoadingAnim()
        // Task id 1001 is the only id onPostExecute accepts, so the id passed here and the one
        // checked there must match.
        LoadBadEvaluateTask(mActivity, teacherId ?: return, this, 1001).execute()
    }

    override fun onPostExecute(result: Any?, taskId: Int) {
        when (taskId) {
            // Results for any other id, or arriving after the activity is gone or finishing, are
            // dropped before any view is touched.
            1001 -> if (mActivity == null || mActivity!!.isFinishing) return
            else -> return
        }
        // A null result, which the task returns when parsing throws JSONException, or a value of
        // another type ends handling here.
        result as? TeacherBadEvaluateBean ?: return
        stopLoadingAnim()
        // A non-empty commentTip takes priority over the list: only the tip text stays visible,
        // and the title, bottom text and both columns are hidden.
        if (!TextUtils.isEmpty(result.commentTip)) {
            mTvNoBad.visibility = View.VISIBLE
            mTvNoBad.text = result.commentTip
            mTvBadTitle.visibility = View.GONE
            mTvBottom.visibility = View.GONE
            mLLContainor.visibility = View.GONE
        } else {
            showBadComments(result.commentList)
        }
    }

    /**
     * 添加负面评价列表
     */
    private fun showBadComments(commentList: List<TeacherBadEvaluateBean.BadComment>) {
        // Both sizes are converted from dip once and shared by the two columns, so each left label
        // and its right tag get the same height and spacing.
        var margin = ScreenUtils.dipToPx( 14F)
        val viewHeight = ScreenUtils.dipToPx( 30F)
        for (comment in commentList) {
            var tvLeft = BaseTextView(mActivity)
            var percent = comment.percent //带%号的百分比
            var percentDesc = comment.percentDesc  //不满意,超过$达成学习目标的人数的比例"
            tvLeft.text = buildPercentText(percent, percentDesc)
            tvLeft.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1E1E1E))
            tvLeft.gravity = Gravity.CENTER
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            var lpLeft = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight)
            lpLeft.topMargin = margin
            mLeftContainor.addView(tvLeft, lpLeft)

            //不满意原因
            var textView = BaseTextView(mActivity)
            textView.setPadding(24, 0, 24, 0)
            textView.gravity = Gravity.CENTER
            textView.text = comment.commentTag
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1E1E1E))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            textView.setBackgroundResource(R.drawable.bg_rectangle_white)
            var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight)
            lp.topMargin = margin
            mRightContainor.addView(textView, lp)
        }
    }

    /**
     * Joins the percentage and its description into one string and colours only the first
     * percent.length characters; for percent "35%" the span covers indices 0 to 3 and the
     * description keeps the default colour. If the colour string fails to parse, the error is
     * printed and the text is returned uncoloured.
     */
    private fun buildPercentText(percent: String, percentDesc: String): CharSequence {
        val end = percent.length
        val sp = SpannableString(percent + percentDesc)
        try {
            val color = Color.parseColor("#FD8324")
            sp.setSpan(ForegroundColorSpan(color), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sp
    }

    @NBSInstrumented
    class LoadBadEvaluateTask(activity: Activity, private val myTeaId: String
                              , cb: AsyncTaskBase.TaskCallback, taskId: Int)
        : AsyncTaskBase<Void, Void, TeacherBadEvaluateBean?>(activity, cb, taskId) {

        /**
         * Runs off the main thread; a JSONException from the DAO is printed and turned into a null
         * result, which onPostExecute ignores.
         */
        override fun doInBackground(vararg params: Void?): TeacherBadEvaluateBean? {
            var result: TeacherBadEvaluateBean? = null
            try {
                result = TeacherDao.getUnsatisfiedComments(myTeaId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return result
        }
    }

    /**
     * Each lifecycle override wraps the super call in begin and end instrumentation markers.
     */
    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

}
