/*
 * Shows a teacher's satisfied reviews in a paged list under a tag header. onActivityCreated builds
 * the list and starts a score request (task 1001); its tags fill the header and trigger page 1 of
 * the main review list (task 1002). When the main list runs out, or is empty from the start,
 * paging switches to a second list of other reviews (task 1003). noMoreData records that switch so
 * the load-more listener picks the right request. pageIndex is shared by both lists and is reset
 * to 0 whenever the switch happens.
 */
package com.gardenor.bespoke.frag.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AsyncTaskBase
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.adapter.ReviewAdapter
import com.gardenor.bespoke.bean.CommentInfoBean
import com.gardenor.bespoke.bean.TeacherPinJiaBean
import com.gardenor.bespoke.bean.TeacherScoreBean
import com.gardenor.bespoke.ui.teacher.detail.TeacherEvaluateListActivity
import com.gardenor.bespoke.view.EvaluateTagsHeader

/**
 * @desc 老师满意评价
 */
@NBSInstrumented
class GoodEvaluateFrag : AbsNoTitleBaseFragment(), AsyncTaskBase.TaskCallback, ReviewAdapter.OnTipClickListener {

    var tagsHeader: EvaluateTagsHeader? = null
    private var adapter: ReviewAdapter? = null
    /**
     * Backing list owned by this fragment and handed to ReviewAdapter; it holds review rows and,
     * when the main list is exhausted, a tip row with mItemType 1.
     */
    private val comments = mutableListOf<TeacherPinJiaBean>()
    var teacherId: String? = null
    /**
     * Last page requested; each request pre-increments it, so a value of 0 makes the next request
     * ask for page 1.
     */
    private var pageIndex = 0
    /**
     * False while paging the main list; true once it is exhausted or empty, after which load-more
     * fetches other reviews instead.
     */
    var noMoreData: Boolean = false

    //列表请求
    companion object {
        // 获取列表
        const val TYPE_LIST = 3
        // 获取更多列表
        const val TYPE_EXTRA_LIST = 4
    }

    @BindView(R2.id.lv_good)
    lateinit var mLvGood: ListViewFinal

    /**
     * 初始化页面及listview
     */
    private fun initView() {
        // Uses mLvGood, so this runs from onActivityCreated, after onCreateView has bound the
        // views.
        adapter = ReviewAdapter(mActivity, comments)
        adapter?.listener = this@GoodEvaluateFrag
        tagsHeader = EvaluateTagsHeader(mActivity)
        mLvGood.addHeaderView(tagsHeader)
        mLvGood.setNoLoadMoreHideView(true)
        mLvGood.adapter = adapter
        // 加载更多评论
        mLvGood.setOnLoadMoreListener {
            if (!noMoreData) {
                requestPage()
            } else {
                requestExtraPage()
            }
        }
    }

    /**
     *  请求点评列表数据
     */
    private fun requestPage() {
        // Page size is fixed at 20, and the result comes back as task 1002.
        val task = TeacherEvaluateListActivity.CommentListTask(mActivity, GlobalParams.lastMessage, teacherId, TYPE_LIST, ++pageIndex, 20, this@GoodEvaluateFrag, 1002)
        task.execute()
    }

    /**
     * 该老师关注度较高, 其他用户点评
     */
    private fun requestExtraPage() {
        // 移除提示item
        if (comments.removeAll { it.mItemType == 1 }) {
            // The tip row is dropped before other reviews are appended, so it does not stay in the
            // middle of the list.
            adapter?.notifyDataSetChanged()
        }

        val task = TeacherEvaluateListActivity.CommentListTask(mActivity, GlobalParams.lastMessage, teacherId, TYPE_EXTRA_LIST, ++pageIndex, 20, this@GoodEvaluateFrag, 1003)
        task.execute()
    }

    override fun onTipClick() {
        PromptManager.showProgressDialog(mActivity)
        // Tapping the tip shows a progress dialog, which task 1003 closes, and restarts paging at
        // 0 so other reviews begin at page 1.
        pageIndex = 0
        requestExtraPage()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        startLoadingAnim()
        // 加载满意度列表
        val task = TeacherEvaluateListActivity.TeacherScoreTask(mActivity, teacherId, this, 1001)
        task.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        var view = initLayout(R.layout.fragment_good_evaluate)
        ButterKnife.bind(this, view)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onPostExecute(result: Any?, taskId: Int) {
        when (taskId) {
        1001 -> {
            // 满意度列表
            result as? TeacherScoreBean ?: return
            tagsHeader?.setHeaderData(result.tags)
            // The main list is requested only after the score result arrives; a null or wrongly
            // typed score result stops the chain at the cast above.
            requestPage()
        }
        1002 -> {
            // 请求点评列表数据
            stopLoadingAnim()
            mLvGood.onLoadMoreComplete()
            result as? CommentInfoBean ?: return

            // An empty main list switches straight to other reviews: pageIndex is reset so the
            // request asks for page 1, and the header's best-review title is hidden.
            if (result.totalPageNum == 0) {
                // 如果点评为空，则开始请求点评之外的点评，并隐藏优质评价title
                tagsHeader?.mTvBestTitle?.visibility = View.GONE
                pageIndex = 0
                requestExtraPage()
                noMoreData = true
            } else {
                //请求到数据

                val pinJias = result.list
                comments.addAll(pinJias)
                // For example, after page 3 of 3, pageIndex 3 >= 3, so the tip row carrying
                // otherCommentTip is appended and load-more is disabled until the tip is tapped.
                val noMore = pageIndex >= result.totalPageNum
                if (noMore) {
                    // 没有更多了显示"该老师关注度较高，其他用户点评"
                    val teacherPinJiaBean = TeacherPinJiaBean()
                    teacherPinJiaBean.mItemType = 1
                    teacherPinJiaBean.mTipsDesc = result.otherCommentTip
                    comments.add(teacherPinJiaBean)
                    mLvGood.setHasLoadMore(false)
                    noMoreData = true
                }
                adapter?.notifyDataSetChanged()
                mLvGood.setHasLoadMore(!noMore)
            }
        }
        1003 -> {
            // 请求优质评价之外的点评
            stopLoadingAnim()
            PromptManager.closeProgressDialog()
            mLvGood.onLoadMoreComplete()
            result as? CommentInfoBean ?: return

            val list = result.list
            if (list != null && !list.isEmpty()) {
                comments.addAll(list)
                adapter?.notifyDataSetChanged()
            }
            // Load-more stays enabled while pages remain, for example pageIndex 1 with
            // totalPageNum 2; the flag is updated even when the returned list is empty.
            mLvGood.setHasLoadMore(pageIndex < result.totalPageNum)
        }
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
