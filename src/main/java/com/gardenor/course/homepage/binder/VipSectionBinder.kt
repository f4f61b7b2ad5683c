/*
 * Binds a VIP card item: the title row first, then a horizontal nested list filled from the item's
 * list.
 */
package com.gardenor.course.homepage.binder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.VipSectionBinding
import com.gardenor.course.homepage.adapter.VipServiceAdapter
import com.gardenor.course.homepage.model.VipServiceItem

/**
 * VIP 服务卡片：标题 + 横向服务卡片列表
 */
class VipSectionBinder : BaseBinder<VipServiceItem, VipSectionBinding>(VipSectionBinding::inflate) {

    override fun getLayoutId(): Int = 15

    override fun bindView(holder: RecyclerView.ViewHolder, binding: VipSectionBinding, item: VipServiceItem) {
        bindItemTitle(binding.layoutItemTitle, item)
        // The nested adapter and layout manager survive holder reuse. They are created only on the
        // first bind, and later binds just submit the new list.
        val adapter = binding.rvVipServices.adapter as? VipServiceAdapter
            ?: VipServiceAdapter().also { binding.rvVipServices.adapter = it }
        if (binding.rvVipServices.layoutManager == null) {
            binding.rvVipServices.layoutManager =
                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        }
        adapter.submitList(item.list)
    }
}
