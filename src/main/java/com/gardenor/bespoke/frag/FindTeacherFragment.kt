/*
 * Shows a paged list of teachers found by name and type, plus a panel of tappable tags built from
 * saved search keywords. A search starts in loadData, from a tag tap or from updateTeaInfo. Each
 * of these resets mCurrentPage to 1 and asks BespokeViewModel for that page. The load-more
 * listener asks for the following pages. The colTeaInfo observer replaces the list on page 1 and
 * appends on later pages, then turns load-more on or off from the reported page count. initParam
 * uses the ButterKnife-bound views, so it relies on initView having bound them first.
 */
package com.gardenor.bespoke.frag

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.CollectionUtils
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.common.utils.ScoreUtils
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.adapter.CollectTeacherAdapter
import com.gardenor.bespoke.bean.ColTeaInfoBean
import com.gardenor.bespoke.repo.BespokeSearchHistory
import com.gardenor.bespoke.ui.BespokeFilterActivity
import com.gardenor.bespoke.viewmodel.BespokeViewModel

/**
 * Acts as the item-click listener for the teacher list and the click listener for the clean icon.
 */
@NBSInstrumented
class FindTeacherFragment : AbsLifecycleFragment(), AdapterView.OnItemClickListener {
    @BindView(R2.id.v_list_collect)
    lateinit var mRecycler: ListViewFinal

    @BindView(R2.id.iv_clean)
    lateinit var mIvClean: ImageView
    @BindView(R2.id.layout_tags)
    lateinit var mLayoutTags: ViewGroup
    @BindView(R2.id.sl_tag)
    lateinit var mFlexBoxLayout: SequentialLayout

    /**
     * This same list instance is handed to the adapter, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private val mData: ArrayList<ColTeaInfoBean.CtItemBean>

    private var mAdapter: CollectTeacherAdapter? = null

    /**
     * Holds the 1-based page last requested; the observer reads it to decide between replacing and
     * appending.
     */
    private var mCurrentPage = 1

    /**
     * A null or empty name means no search, and loadData shows the tag panel instead.
     */
    private var mTeaName: String? = null
    /**
     * When null, requests fall back to the type "ph".
     */
    private var mTeaType: String? = null

    private var mCvm: BespokeViewModel? = null

    init {
        mData = ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_teacher
    }

    override fun initParam(arguments: Bundle?) {
        if (arguments != null) {
            mTeaName = arguments.getString("name")
            mTeaType = arguments.getString("type")
        }

        mCvm = createStateful(BespokeViewModel::class.java)
        if (mCvm != null) {
            mCvm!!.colTeaInfo.observe(this, Observer<ColTeaInfoBean?> { data ->
                hidePageLoading()
                mRecycler.onLoadMoreComplete()
                // A first-page result always wipes the old rows, so a new search never mixes with
                // the previous one.
                if (mCurrentPage == 1) {
                    mData.clear()
                    mAdapter?.notifyDataSetChanged()
                    // An empty or missing first page swaps the list for the no-teacher error page.
                    if (data == null || CollectionUtils.isEmpty(data.list)) {
                        showPageError(R.drawable.icon_collect_no_teacher, getRString("tab_subscribe_no_suitable_oreign_teacher_was_ound"))
                    } else {
                        mData.addAll(data.list)
                        mAdapter?.notifyDataSetChanged()

                        // Scrolls back to the top so a fresh search is not shown from the old
                        // scroll position.
                        mRecycler.setSelection(0)
                    }
                } else {
                    // An empty later page adds nothing; the page-count check below still decides
                    // whether load-more stays on.
                    if (data != null && !CollectionUtils.isEmpty(data.list)) {
                        mData.addAll(data.list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                // For example, with totalPage "3", page 2 keeps load-more on and page 3 turns it
                // off; null data falls back to 1 and turns it off.
                val totalPagesLoaded = if (data != null) ScoreUtils.parseIntOrDefault(data.totalPage, 1) else 1
                mRecycler.setHasLoadMore(mCurrentPage < totalPagesLoaded)
            })
        }

        // Rebuilds one tag per saved keyword when the fragment starts.
        val history = BespokeSearchHistory.getKeywords()
        if (history != null) {
            for (index in history) {
                buildTags(index)
            }
        }

        mFlexBoxLayout.setSpacing(ScreenUtils.dipToPx(6f), ScreenUtils.dipToPx(5f))
        mIvClean.setOnClickListener(this)
    }

    /**
     * 添加一个老师名标签,点击后按该名字搜索
     */
    private fun buildTags(name: String?) {
        // Null keywords get no tag.
        if (name == null) {
            return
        }

        val tv = LayoutInflater.from(getContext()).inflate(R.layout.item_tag, null) as TextView
        tv.text = name
        tv.gravity = Gravity.CENTER

        // Tapping a tag starts a new page-1 search for that name, hides the tag panel and copies
        // the name into the host's edit box; the cast requires the host to be
        // BespokeFilterActivity.
        tv.setOnClickListener {
            mTeaName = name
            mLayoutTags.setVisibility(View.GONE)
            showPageLoading()
            mCurrentPage = 1
            if (mCvm != null) {
                mCvm!!.loadColTeacher(mTeaName ?: "", 1, mTeaType ?: "ph")
            }

            ScreenUtils.hideSoftInputUnlessHidden(activity)
            (activity as BespokeFilterActivity).withEditText(name)
        }

        mFlexBoxLayout.addView(tv)
    }

    override fun initView(view: View?) {
        if (view != null) {
            ButterKnife.bind(this, view)

            mAdapter = CollectTeacherAdapter(activity, mData, this)
            mRecycler.setAdapter(mAdapter)
            mRecycler.setOnItemClickListener(this)
            // Pre-increments, so mCurrentPage already names the requested page when its result
            // reaches the observer.
            mRecycler.setOnLoadMoreListener {
                //加载下一页
                val pageToLoad = ++mCurrentPage
                if (mCvm != null) {
                    mCvm!!.loadColTeacher(mTeaName ?: "", pageToLoad, mTeaType ?: "ph")
                }
            }
        }
    }

    override fun loadData() {
        if (!TextUtils.isEmpty(mTeaName)) {
            // A tag is added only when the keyword is reported as newly added, so repeated
            // searches add no duplicate tags.
            val isAdded = BespokeSearchHistory.addKeyword(mTeaName!!)
            if (isAdded) {
                buildTags(mTeaName)
            }

            mLayoutTags.setVisibility(View.GONE)
            showPageLoading()
            mCurrentPage = 1
            if (mCvm != null) {
                mCvm!!.loadColTeacher(mTeaName ?: "", 1, mTeaType ?: "ph")
            }
        } else {
            mLayoutTags.setVisibility(View.VISIBLE)
        }
    }

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (v?.id == R.id.tv_clean) {
            BespokeSearchHistory.clearKeywords()
            mFlexBoxLayout.removeAllViews()
        } else {
            super.onClick(v)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        NBSActionInstrumentation.onItemClickEnter(view, position)
        // Opens the teacher detail with the "SEARCH" source only when a network is available;
        // otherwise shows the no-network prompt.
        if (NetworkUtils.isConnected(activity)) {
            // 查看老师信息
            val item = mData[position]
            PageRouterUtil.openTeacherDetail(item.teaID, 0, "SEARCH")
        } else {
            PromptManager.showNoNetWork(activity)
        }
        NBSActionInstrumentation.onItemClickExit()
    }

    override fun onRetry() {
        // Retries only when nothing is listed, so a failed load-more never reloads the whole
        // search.
        if (CollectionUtils.isEmpty(mData)) {
            super.onRetry()
            loadData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            DataCollect.onPvEvent(activity, "PG_like_teacher")
        }
    }

    /**
     * Empties the list and stops load-more, but keeps the current name, type and page number.
     */
    fun clear() {
        mData.clear()
        mAdapter?.notifyDataSetChanged()
        mRecycler.setHasLoadMore(false)
    }

    /**
     * Lets the host start a new search; loadData then resets the page to 1.
     */
    fun updateTeaInfo(tName: String, tType: String) {
        mTeaName = tName
        mTeaType = tType
        hidePageLoading()
        loadData()
    }
}
