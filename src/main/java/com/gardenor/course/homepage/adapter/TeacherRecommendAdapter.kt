/*
 * Shows recommended teachers in a plain RecyclerView adapter backed by a private list that only
 * submitList replaces. Each holder fills the name, score, button text and avatar, and installs a
 * debounced click that logs, reports the teacher id and opens the teacher detail page. A list that
 * differs from the current one replaces the contents and triggers a full refresh.
 */
package com.gardenor.course.homepage.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.kotlinext.setDebouncedClickListener
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.TeacherRecommendItem
import com.gardenor.course.databinding.TeacherRecommendCardBinding

/**
 * TeacherRecommendAdapter - 老师推荐列表适配器
 * 
 * 使用ViewBinding实现
 */
@NBSInstrumented
class TeacherRecommendAdapter :
    RecyclerView.Adapter<TeacherRecommendAdapter.TeacherCardViewHolder>() {

    /**
     * Owned by the adapter; it is cleared and refilled in place rather than swapped.
     */
    private val teacherCards: MutableList<TeacherRecommendItem.TeacherCard> = mutableListOf()

    /**
     * ViewHolder使用ViewBinding
     */
    @NBSInstrumented
    class TeacherCardViewHolder(private val binding: TeacherRecommendCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(teacherInfo: TeacherRecommendItem.TeacherCard) {
            // The listener is reset on every bind so a recycled view never keeps the previous
            // teacher's click.
            bindClickListener(teacherInfo.tid)
            
            // 设置教师信息
            binding.tvName.text = teacherInfo.teaName
            binding.tvScore.text = teacherInfo.teaScore
            binding.tvBook.text = teacherInfo.btnName

            // 加载头像
            val iconUrl = teacherInfo.teaPic
            // An empty or null URL shows the default avatar directly; otherwise the same drawable
            // serves as the load-error fallback.
            if (TextUtils.isEmpty(iconUrl)) {
                binding.ivAvatar.setImageResource(R.drawable.tea)
            } else {
                ImageLoader2.loadImageFromViewWithError(iconUrl, binding.ivAvatar, R.drawable.tea)
            }
        }

        /**
         * 绑定点击事件
         */
        private fun bindClickListener(tid: String?) {
            // Without a tid the card has no click handler at all.
            if (TextUtils.isEmpty(tid)) {
                binding.root.setOnClickListener(null)
            } else {
                binding.root.setDebouncedClickListener { v ->
                    AppLog.debug("TeacherCardViewHolder -> 点击了教师约课选项: teacherId = "
                                    + tid
                        )
                    // 添加数据收集
                    DataCollect.onClickEvent(
                        AppDeviceInfo.getAppContext(), "CK_JXTEACHER_XIANGQING",
                        mapOf("teacher_id" to tid)
                    )
                    openTeacherDetail(tid)
                }
            }
        }

        /**
         * 打开教师详情页
         */
        private fun openTeacherDetail(teacherId: String?) {
            // Repeats the emptiness check so this method never passes an empty id to the router.
            if (!TextUtils.isEmpty(teacherId)) {
                PageRouterUtil.openTeacherDetail(teacherId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeacherRecommendAdapter.TeacherCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TeacherRecommendCardBinding.inflate(inflater, parent, false)
        return TeacherCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return teacherCards.size
    }

    override fun onBindViewHolder(holder: TeacherRecommendAdapter.TeacherCardViewHolder, position: Int) {
        val currentCard: TeacherRecommendItem.TeacherCard = teacherCards.get(position)
        holder.bind(currentCard)
    }

    /**
     * 提交新数据，内容相同时不刷新
     */
    fun submitList(newList: List<TeacherRecommendItem.TeacherCard>?) {
        var newList = newList
        // Null is treated as an empty list, so passing null clears the cards.
        if (newList == null) {
            newList = emptyList<TeacherRecommendItem.TeacherCard>()
        }
        // List equality compares element by element, so equal contents in a new list instance skip
        // the refresh, and an empty list against an empty list also returns early.
        if (teacherCards == newList) {
            // 如果列表内容相同，不进行更新
            return
        }
        this.teacherCards.clear()
        this.teacherCards.addAll(newList)
        // The whole list is redrawn; no per-item change events are sent.
        notifyDataSetChanged()
    }
}
