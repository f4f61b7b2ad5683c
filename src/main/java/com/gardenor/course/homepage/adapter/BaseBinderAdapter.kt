/*
 * Lets one list adapter serve several row kinds by routing each RecyclerView hook to a callback
 * registered for the row's view type. The resolver function decides each position's type. That
 * type selects the callback that creates and binds the holder, tracks attach and detach, and
 * handles recycling. Every type the resolver can return needs a callback before rows are created.
 * Creation throws for an unknown type, while the other hooks quietly skip it.
 */
package com.gardenor.course.homepage.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter

/**
 * 多类型 + DiffUtil 的 adapter：每个 viewType 注册一个 AdapterCallback，
 * viewType 由 setViewTypeResolver 给出的函数决定。
 */
abstract class BaseBinderAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    BaseDifferAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    private val callbacks = SparseArray<AdapterCallback<T>>()
    private var viewTypeResolver: ((position: Int, list: List<T>) -> Int)? = null

    /** 当前列表 */
    val currentList: List<T>
        get() = items

    fun setViewTypeResolver(resolver: (position: Int, list: List<T>) -> Int) {
        viewTypeResolver = resolver
    }

    fun registerCallback(viewType: Int, callback: AdapterCallback<T>) {
        // SparseArray.put replaces any callback already registered for the same viewType.
        callbacks.put(viewType, callback)
    }

    override fun getItemViewType(position: Int, list: List<T>): Int {
        // Without a resolver, the base adapter's own view type is used.
        return viewTypeResolver?.invoke(position, list) ?: super.getItemViewType(position, list)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val callback = callbacks.get(viewType)
            ?: throw IllegalArgumentException("ViewType: $viewType not found callback")
        return callback.createViewHolder(context, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        callbacks.get(holder.itemViewType)?.bindItem(holder, position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?, payloads: List<Any>) {
        val callback = callbacks.get(holder.itemViewType)
        if (callback == null) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }
        callback.bindItemWithPayloads(holder, position, item, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        callbacks.get(holder.itemViewType)?.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        callbacks.get(holder.itemViewType)?.onViewDetached(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The recycle hook is routed to bindHolder, so any recycle-time cleanup belongs there.
        callbacks.get(holder.itemViewType)?.bindHolder(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // A callback's answer wins, and only types with no callback fall back to the base
        // behaviour.
        return callbacks.get(holder.itemViewType)?.onFailedToRecycle(holder)
            ?: super.onFailedToRecycleView(holder)
    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        // The view type is what isFullSpan receives, whatever its parameter is called. Either the
        // base rule or the callback can make a row full span.
        return super.isFullSpanItem(itemType) || callbacks.get(itemType)?.isFullSpan(itemType) == true
    }

    /**
     * 一个 viewType 的创建与绑定
     */
    interface AdapterCallback<T> {
        fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

        fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: T?)

        /**
         * By default the payloads are ignored and the whole item is rebound. Override this method
         * to apply partial updates.
         */
        fun bindItemWithPayloads(holder: RecyclerView.ViewHolder, position: Int, item: T?, payloads: List<Any>) {
            bindItem(holder, position, item)
        }

        /** 被回收时 */
        fun bindHolder(holder: RecyclerView.ViewHolder) {}

        fun onViewAttached(holder: RecyclerView.ViewHolder) {}

        fun onViewDetached(holder: RecyclerView.ViewHolder) {}

        fun onFailedToRecycle(holder: RecyclerView.ViewHolder): Boolean = false

        fun isFullSpan(position: Int): Boolean = false
    }
}
