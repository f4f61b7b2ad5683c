/*
 * Supplies a home-list binder for HomePageItem that shows only an empty placeholder:
 * onCreateViewHolder builds a bare View, wraps it in a ViewBinding and a BindingViewHolder, and
 * bindView leaves it untouched.
 */
package com.gardenor.course.homepage.binder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardenor.course.homepage.model.HomePageItem

/**
 * 首页 binder
 * 显示空白占位视图
 */
class HomePageBinder : BaseBinder<HomePageItem, ViewBinding>({ _, parent, _ ->
    val view = View(parent.context)
    ViewBinding { view }
}) {
    override fun getLayoutId(): Int {
        return viewType
    }

    // getLayoutId returns this value, -1, as the view type.
    private val viewType = -1
    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ViewBinding,
        item: HomePageItem
    ) {
        // 无操作
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = View(context).apply {
            // The placeholder row is as wide as its parent and only 1 pixel high.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
        }
        val binding = ViewBinding { view }
        return BindingViewHolder(binding)
    }
}
