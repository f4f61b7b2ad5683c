/*
 * Shows a voice task module as a swipeable ViewPager of task cards with a page indicator. setData
 * stores the module, fills the header, and installs a fresh adapter that builds one
 * ChildishTalkQuestItemView per bean, passing the caller's listener to each card. The "more" text
 * opens the stored module's jumpUrl.
 */
package com.gardenor.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.course.bean.ChildishTalkBean
import com.gardenor.course.bean.ChildishTalkModule
import com.gardenor.course.view.ChildishTalkQuestItemView.OnTaskClickListener
import com.gardenor.course.databinding.ChildishTalkQuestBinding

@NBSInstrumented
class ChildishTalkQuestView : FrameLayout {
    private var module: ChildishTalkModule? = null

    private val binding = ChildishTalkQuestBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply {
        // Before the first setData call the module is null and the click is ignored.
        tvModuleMore.setOnClickListener {
            module?.let { module ->
                PageRouterUtil.openWebPage(context, module.jumpUrl, null)
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    fun setData(module: ChildishTalkModule, listener: OnTaskClickListener) {
        // The module is stored before the empty check, so the "more" link follows even a module
        // without beans.
        this.module = module
        val beanList = module.childishTalkBeanList

        // With a null or empty list, the header texts and pager keep whatever an earlier call set.
        if (beanList.isNullOrEmpty()) {
            return
        }

        binding.tvModuleName.text = module.scheduleName
        binding.tvModuleMore.text = module.scheduleMore

        // Each call replaces the adapter, so all cards are rebuilt from the new list.
        binding.viewPager.adapter = ChildishTalkPagerAdapter(beanList, listener)
        // The indicator is hidden for a single page but is still attached to the pager.
        binding.viewpagerIndicator.isVisible = beanList.size >= 2
        binding.viewpagerIndicator.setupViewPager(binding.viewPager)
        // Every setData call starts on the first task.
        binding.viewPager.currentItem = 0
    }


    private class ChildishTalkPagerAdapter(
        val beans: List<ChildishTalkBean>,
        private val listener: OnTaskClickListener
    ) : PagerAdapter() {
        override fun getCount(): Int = beans.size
        /**
         * Each page's key object is its own item view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val bean = beans[position]
            val view = ChildishTalkQuestItemView(container.context)
            view.setData(bean, listener)
            // Each card fills the whole pager page.
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object is the view returned by instantiateItem, so the cast holds.
            container.removeView(`object` as View)
        }

        // 数据刷新时让所有 item 重新创建
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }
}
