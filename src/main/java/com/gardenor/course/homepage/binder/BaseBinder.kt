/*
 * Base class for home page list binders, each tied to one item type T and one ViewBinding type VB.
 * The constructor's inflate function is used by onCreateViewHolder to build a BindingViewHolder
 * that keeps the binding, which is then passed with the item to bindView or bindWithPayloads.
 * onViewRecycled, onItemShown and onMoreClick do nothing unless a subclass overrides them.
 */
package com.gardenor.course.homepage.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardenor.course.homepage.model.BaseItemTitleInfo
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.ui.ScheduleTitleBinder
import com.gardenor.course.databinding.LayoutItemTitleBinding

/**
 * 核心 BaseBinder
 * 使用 ViewBinding
 * 所有子类需要实现接口必须实现，非必要可不实现
 */
abstract class BaseBinder<T : HomePageItem, VB : ViewBinding>(
    private val inflateFunc: (LayoutInflater, ViewGroup, Boolean) -> VB
) {

    /**
     * 创建 ViewHolder
     */
    open fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to its parent itself.
        val binding = inflateFunc(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    abstract fun getLayoutId(): Int

    /** 绑定 UI（必须实现） */
    abstract fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: VB,
        item: T
    )

    /** 绑定 UI，带 payloads */
    open fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        binding: VB,
        item: T,
        payloads: List<Any>
    ) {
        // 默认走普通绑定
        bindView(holder, binding, item)
    }

    /** RecyclerView 复用时解绑资源 */
    open fun onViewRecycled(
        holder: RecyclerView.ViewHolder,
        binding: VB
    ) {
    }

    open fun onItemShown(item: T, position: Int) {

    }

    /**
     * This T is its own type parameter, shadowing the class's T, and accepts only an item that is
     * both a HomePageItem and a BaseItemTitleInfo.
     */
    protected fun <T> bindItemTitle(
        layoutItemTitle: LayoutItemTitleBinding, item:T)
            where T : HomePageItem, T : BaseItemTitleInfo {
        // The title's more action is routed to onMoreClick, so subclasses handle it by overriding
        // that method.
        ScheduleTitleBinder.bind(layoutItemTitle, item) { onMoreClick(it) }
    }

    open fun onMoreClick(item:HomePageItem) {

    }

    class BindingViewHolder<VB : ViewBinding>(
        val binding: VB
    ) : RecyclerView.ViewHolder(binding.root)
}
