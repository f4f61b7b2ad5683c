/*
 * Binds each LevelListBean into a level card. The selected level gets its name highlighted, a
 * bottom arrow and a short pulse on the card, and the whole card is registered as a child click
 * target. Binding errors are printed and skipped.
 */
package com.gardenor.ecstudy.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.bean.LevelListBean
import com.gardenor.ecstudy.util.ViewAnimUtil

/**
 *小精灵岛屿-关卡卡片
 */
class ElfLevelAdapter(data: List<LevelListBean>?) : BaseQuickAdapter<LevelListBean, BaseViewHolder>(R.layout.item_level_card, data) {

    override fun convert(helper: BaseViewHolder, item: LevelListBean) {
        try {
            val clLevelListRoot = helper.getView<View>(R.id.cl_level_list_root)
            val tvLevelName = helper.getView<TextView>(R.id.tv_level_name)
            val ivLevelCardBottomArrow = helper.getView<View>(R.id.iv_level_card_bottom_arrow)

            // A null level_name leaves the text from the layout or from the previous recycled row.
            if (item.level_name != null) {
                helper.setText(R.id.tv_level_name, item.level_name)
            }
            helper.addOnClickListener(R.id.cl_level_list_root)
            tvLevelName.isSelected = item.isSelect
            if (item.isSelect) {
                ivLevelCardBottomArrow.visibility = View.VISIBLE

                // The pulse runs on every bind of the selected card, so the animation replays each
                // time the list refreshes it.
                ViewAnimUtil.pulse(clLevelListRoot, 1.1f, 200)
            } else {
                ivLevelCardBottomArrow.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
