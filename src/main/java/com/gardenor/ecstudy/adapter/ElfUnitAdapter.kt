/*
 * Binds each UnitListBean to an item_unit_card row in the unit sidebar. It copies the item's
 * isSelect flag onto both the card root and its end view, so both show the selected state
 * together. It also registers the root for child clicks, which then reach the adapter's
 * item-child-click listener.
 */
package com.gardenor.ecstudy.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.UnitListBean

/**
 * @desc 新精灵岛 单元侧边栏适配器
 */
class ElfUnitAdapter(list: MutableList<UnitListBean>?) :
    BaseQuickAdapter<UnitListBean, BaseViewHolder>(R.layout.item_unit_card, list) {
    override fun convert(helper: BaseViewHolder, item: UnitListBean) {
        try {
            val unitCardRoot = helper.getView<View>(R.id.unit_card_root)
            val tvUnitName = helper.getView<TextView>(R.id.tv_unit_name)
            val ivUnitCard = helper.getView<View>(R.id.iv_unit_card_end)
            val line = helper.getView<View>(R.id.tv_unit_card_bottom_line)
            helper.addOnClickListener(R.id.unit_card_root)

            item.unit_name?.let { tvUnitName.text = it }
            ivUnitCard.isSelected = item.isSelect
            unitCardRoot.isSelected = item.isSelect
            //最后一个不再显示竖线
            val data = data
            // The divider is hidden only on the last row. With 5 items, position 4 gets GONE,
            // while NO_POSITION (-1) leaves it visible.
            line.visibility = if (data != null && helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
