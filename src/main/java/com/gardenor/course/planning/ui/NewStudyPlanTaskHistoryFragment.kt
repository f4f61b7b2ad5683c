/*
 * Shows a list of study plan history items handed in through the fragment arguments. newInstance
 * turns the list into a JSON string under KEY_BEAN, and initParam parses it back into mListData.
 * initView binds the layout, adds a footer and sets the empty-state text. loadData then picks one
 * of two adapters from the first item's type.
 */
package com.gardenor.course.planning.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.gardenor.course.databinding.StudyPlanHistoryBinding
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.common.utils.CollectionUtils
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.R
import com.gardenor.course.planning.adapter.NewStudyPlanTaskAdapter
import com.gardenor.course.planning.adapter.NewStudyPlanTaskMonthAdapter
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean

/**
 * @Description :历史记录
 */

class NewStudyPlanTaskHistoryFragment : AbsLifecycleFragment() {

    companion object {
        private const val KEY_BEAN = "key_bean"
        fun newInstance(list: ArrayList<NewStudyPlanHistoryBean.HistoryItem>?): NewStudyPlanTaskHistoryFragment {
            val mFragment = NewStudyPlanTaskHistoryFragment()
            val bundle = Bundle()
            // initParam reads the string back with the same key, so both sides must keep using
            // KEY_BEAN.
            bundle.putString(KEY_BEAN, JsonHelper.toJsonString(list))
            mFragment.arguments = bundle

            return mFragment
        }
    }
    lateinit var viewBinding: StudyPlanHistoryBinding


    /**
     * This is filled only by initParam, so initParam has to run before loadData for anything to
     * appear.
     */
    var mListData = ArrayList<NewStudyPlanHistoryBean.HistoryItem>()
    /**
     * Each load creates only one of the two adapters; the other stays uninitialized and must not
     * be read.
     */
    lateinit var mAdapterNew: NewStudyPlanTaskAdapter
    lateinit var mHistoryMonthAdapter: NewStudyPlanTaskMonthAdapter
    private fun initFooterView() {
        // The footer is inflated with no parent and added in initView, before loadData sets an
        // adapter.
        val footerView = LayoutInflater.from(context).inflate(R.layout.item_study_plan_task_footview, null, false)
        val footTv = footerView.findViewById<TextView>(R.id.tv_foot)
        footTv.text = ResourceUtil.getLocalizedString("study_plan_target_history_bottom")
        viewBinding.listView.addFooterView(footerView)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_study_plan_history
    }

    override fun initParam(bundle: Bundle?) {

        bundle?.let {
            val list = JsonHelper.parseList(bundle.getString(KEY_BEAN), NewStudyPlanHistoryBean.HistoryItem::class.java)
            // Only a null parse result shows the empty view. This line reads viewBinding, so
            // initView must already have bound the layout.
            if (list == null) viewBinding.ivEmpty.visibility = View.VISIBLE
            // Clearing first keeps a repeated call from adding the same items twice.
            mListData.clear()
            list?.let { it1 -> mListData.addAll(it1) }
        }
    }

    override fun initView(view: View?) {
        view?.let {
            val bindView = StudyPlanHistoryBinding.bind(view)
            viewBinding = bindView
            initFooterView()
            ResourceUtil.setText(viewBinding.ivEmpty, "course_xml_no_history_task")
            EdgeToEdgeUtil.applyBottomInsetListener(viewBinding.listView)
        }
    }


    override fun loadData() {

        // With no items, no adapter is set at all.
        if (CollectionUtils.isEmpty(mListData)) return
        // The first item decides the adapter for the whole list. If the first item has type 1,
        // NewStudyPlanTaskAdapter is used. If the first item has type 2, the month adapter is used
        // even when later items have type 1.
        if(mListData[0].type == 1)
        {
            mAdapterNew = NewStudyPlanTaskAdapter(context)
            viewBinding.listView.adapter = mAdapterNew
            mAdapterNew.setData(mListData)
        }
        else
        {
            mHistoryMonthAdapter = NewStudyPlanTaskMonthAdapter(context)
            viewBinding.listView.adapter = mHistoryMonthAdapter
            mHistoryMonthAdapter.updateData(mListData)
        }

    }

}
