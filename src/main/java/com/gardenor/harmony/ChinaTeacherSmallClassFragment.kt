/*
 * Shows one week's lessons in a vertical list, with an empty-state image and a tips line. The week
 * bean travels through the fragment arguments. initParam fills listData from its lessons, loadData
 * hands listData to the adapter, and a delayed task scrolls the list toward the first bookable
 * lesson. initParam touches the lateinit binding and recycler view, so initView must run before
 * it.
 */
package com.gardenor.harmony

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.harmony.adapter.CourseListAdapter
import com.gardenor.harmony.bean.ChinaTeacherSmallClassBean
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.databinding.FragmentChinaTeacherSmallClassBinding

class ChinaTeacherSmallClassFragment : AbsLifecycleFragment() {

    companion object {
        private const val KEY_BEAN = "key_bean"
        /**
         * The bean may be null; it is stored as a Serializable under KEY_BEAN and read back in
         * initParam.
         */
        fun newInstance(bean: ChinaTeacherSmallClassBean.AWeekCourse?): ChinaTeacherSmallClassFragment {
            val fragment = ChinaTeacherSmallClassFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var viewBinding: FragmentChinaTeacherSmallClassBinding
    lateinit var recyclerView: RecyclerView

    // 列表数据
    var listData: MutableList<CourseDetail> = mutableListOf()

    lateinit var mAdapter: CourseListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_china_teacher_small_class
    }

    override fun initParam(param: Bundle?) {
        if (param != null) {
            val bean = param.getSerializable(KEY_BEAN) as ChinaTeacherSmallClassBean.AWeekCourse?
            if (bean?.lessonList.isNullOrEmpty()) {
                viewBinding.ivEmpty.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(bean?.tips)) {
                viewBinding.tvTips.visibility = View.GONE
            }
            listData.clear()
            if (bean != null && bean.lessonList != null) {
                viewBinding.tvTips.text = bean.tips
                listData.addAll(bean.lessonList!!)
                // Runs 700 ms later on a Handler bound to the current thread's looper.
                Handler().postDelayed({
                    var targetPosition = 0
                    for ((index, c) in bean.lessonList!!.withIndex()) {
                        // Finds the first lesson with courseType 30 and appointStatus below 2. If
                        // none matches, targetPosition stays 0 and the list scrolls to 1; a match
                        // at index 3 scrolls to 4.
                        if (c.courseType == 30 && c.appointStatus < 2) {
                            targetPosition = index
                            break
                        }
                    }
                    // 滚动到第一个可预约班课的下一个位置
                    targetPosition += 1
                    recyclerView.smoothScrollToPosition(targetPosition)
                }, 700)
            }
        }
    }

    override fun initView(v: View?) {
        if (v != null) {
            viewBinding = FragmentChinaTeacherSmallClassBinding.bind(v)
            recyclerView = viewBinding.recyclerView
        }
        ResourceUtil.setText(v?.findViewById(R.id.iv_empty), "harmony_xml_no_plan")
    }

    override fun loadData() {
        // Built from listData as filled in initParam; item clicks go to a listener that ignores
        // them.
        mAdapter = CourseListAdapter(context, listData, EmptyClickListener())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Its onClick does nothing for any position.
     */
    class EmptyClickListener : CourseListAdapter.OnItemClickListener2 {
        override fun onClick(position: Int) {
        }
    }

}
