/*
 * Binds a teacher recommendation item to a horizontal-scroll layout by passing the binding and the
 * item to one TeacherRecommendListBinder held by this binder. When the item is shown, it records a
 * PG_JXTEACHER_HOMEENTRANCE page-view event.
 */
package com.gardenor.course.homepage.binder

import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.HorizontalScrollBinding as ItemHorizontalScrollBinding
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.homepage.model.TeacherRecommendItem
import com.gardenor.course.homepage.ui.TeacherRecommendListBinder

/**
 * 教师推荐 binder
 */
class TeacherRecommendBinder : BaseBinder<TeacherRecommendItem, ItemHorizontalScrollBinding>({inflater,parent,attachToParent ->
    ItemHorizontalScrollBinding.inflate(inflater,parent,attachToParent)
}) {
    override fun getLayoutId(): Int {
        return viewType
    }

    private val viewType = 16
    // This one helper instance is used for every row this binder binds, so any state it keeps
    // carries across rows.
    private val recommendHelper = TeacherRecommendListBinder()
    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemHorizontalScrollBinding,
        item: TeacherRecommendItem
    ) {
        recommendHelper.bindItem(binding, item)
    }

    override fun onItemShown(item: TeacherRecommendItem, position: Int) {
        DataCollect.onPvEvent(
            AppDeviceInfo.getAppContext(),
            "PG_JXTEACHER_HOMEENTRANCE"
        )
    }
}
