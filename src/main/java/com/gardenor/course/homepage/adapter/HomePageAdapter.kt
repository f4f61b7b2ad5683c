/*
 * Drives the course home page list. Each HomePageItem's viewType picks a binder registered in
 * init, keyed by that binder's layout id, and one BinderCallback per binder passes view-holder
 * creation and binding from the base adapter to it. resolveViewType and bindItemAt both read the
 * shared binders map, so an item whose viewType matches no layout id resolves to -1 and is ignored
 * by bindItemAt. HomePageDiffCallback compares list updates and returns string payloads, so that
 * animation-only or schedule changes reach bindWithPayloads instead of a full bindView.
 */
package com.gardenor.course.homepage.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardenor.course.homepage.binder.BannerBinder
import com.gardenor.course.homepage.binder.BaseBinder
import com.gardenor.course.homepage.binder.BigScreenGuideBinder
import com.gardenor.course.homepage.binder.CoreSlotBinder
import com.gardenor.course.homepage.binder.CourseReporterBinder
import com.gardenor.course.homepage.binder.ExclusStudyBinder
import com.gardenor.course.homepage.binder.FreeAppointBinder
import com.gardenor.course.homepage.binder.FreeMissedClassBinder
import com.gardenor.course.homepage.binder.HomePageBinder
import com.gardenor.course.homepage.binder.ImageCardBinder
import com.gardenor.course.homepage.binder.LetsPlayBinder
import com.gardenor.course.homepage.binder.MessageNotificationBinder
import com.gardenor.course.homepage.binder.PaidAppointBinder
import com.gardenor.course.homepage.binder.PreClassGuideBinder
import com.gardenor.course.homepage.binder.RecentScheduleBinder
import com.gardenor.course.homepage.binder.StudyFunBinder
import com.gardenor.course.homepage.binder.TeacherEvaluationBinder
import com.gardenor.course.homepage.binder.TeacherRecommendBinder
import com.gardenor.course.homepage.binder.VipSectionBinder
import com.gardenor.course.homepage.binder.Why51TalkBinder
import com.gardenor.course.homepage.model.BaseItemLottieInfo
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.ImageCardItem
import com.gardenor.course.homepage.model.RecentScheduleItem

/**
 * 课程页的adapter
 */
class HomePageAdapter: BaseBinderAdapter<HomePageItem>(HomePageDiffCallback()) {
    /**
     * Keyed by getLayoutId(), so an item's viewType must equal its binder's layout id to be found
     * here.
     */
    private val binders = mutableMapOf<Int, BaseBinder<HomePageItem, ViewBinding>>()

    init {
        // The resolver reads binders only when it is called, so it sees every binder registered
        // below even though it is set first.
        setViewTypeResolver { position, list ->
            resolveViewType(position, list)
        }
        registerBinder(HomePageBinder())
        registerBinder(ImageCardBinder())
        registerBinder(RecentScheduleBinder())
        registerBinder(FreeMissedClassBinder())
        registerBinder(BigScreenGuideBinder())
        registerBinder(PreClassGuideBinder())
        registerBinder(MessageNotificationBinder())
        registerBinder(StudyFunBinder())
        registerBinder(LetsPlayBinder())
        registerBinder(BannerBinder())
        registerBinder(Why51TalkBinder())
        registerBinder(VipSectionBinder())
        registerBinder(PaidAppointBinder())
        registerBinder(FreeAppointBinder())
        registerBinder(CourseReporterBinder())
        registerBinder(CoreSlotBinder())
        registerBinder(ExclusStudyBinder())
        registerBinder(TeacherRecommendBinder())
        registerBinder(TeacherEvaluationBinder())
    }

    // 未注册 binder 的 viewType 返回 -1
    private fun resolveViewType(position: Int, list: List<HomePageItem>): Int {
        // For example, an item whose viewType equals a registered binder's layout id resolves to
        // that same number; any other value resolves to -1.
        val viewType = list[position].viewType
        return if (!binders.containsKey(viewType)) -1 else viewType
    }

    private fun <T: HomePageItem, VB: ViewBinding> registerBinder(binder: BaseBinder<T, VB>){
        // The unchecked cast lets binders of any item and binding type share one map. Each binder
        // then gets the right item type only because viewType and layout id match.
        val castBinder = binder as BaseBinder<HomePageItem, ViewBinding>
        // A second binder with the same layout id replaces the earlier one in the map.
        binders[castBinder.getLayoutId()] = castBinder
        val adapterCallback = BinderCallback(castBinder)
        // The callback uses the same key as the map, so the viewType from the resolver and the
        // callback key agree.
        registerCallback(castBinder.getLayoutId(), adapterCallback)
    }

    /**
     * getChangePayload returns these strings, and they reach binders through bindWithPayloads.
     */
    companion object {
        // 以下的Payload常量，用来区分只需要刷新动画，而不需要刷新bindHolder的情况
        const val ANIME_RESET_PAYLOAD = "payload_anime_reset"
        // 当view要刷新bindHolder与动画时的payload
        const val DATA_UPDATE_PAYLOAD = "payload_data_update"
    }

    /**
     * Wraps one binder. The hooks that only call super keep the interface's default behaviour.
     */
    class BinderCallback(private val binder: BaseBinder<HomePageItem, ViewBinding>): BaseBinderAdapter.AdapterCallback<HomePageItem> {
        override fun bindHolder(holder: RecyclerView.ViewHolder) {
            binder.onViewRecycled(holder, (holder as BaseBinder.BindingViewHolder<ViewBinding>).binding)
        }

        override fun isFullSpan(position: Int) = super.isFullSpan(position)

        override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // context and viewType are not used, because each callback already belongs to a single
            // binder.
            return binder.onCreateViewHolder(parent)
        }

        override fun onViewAttached(holder: RecyclerView.ViewHolder) = super.onViewAttached(holder)

        override fun onViewDetached(holder: RecyclerView.ViewHolder) = super.onViewDetached(holder)

        override fun onFailedToRecycle(holder: RecyclerView.ViewHolder) = super.onFailedToRecycle(holder)

        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: HomePageItem?) {
            // The holder must be a BindingViewHolder. A null item makes the cast below throw.
            val binding = (holder as BaseBinder.BindingViewHolder<ViewBinding>).binding
            binder.bindView(holder, binding, item as HomePageItem)
        }

        override fun bindItemWithPayloads(
            holder: RecyclerView.ViewHolder,
            position: Int,
            item: HomePageItem?,
            payloads: List<Any>
        ) {
            // RecyclerView gives an empty payload list for a full bind, so that case uses
            // bindView. Otherwise the payload strings go to the binder.
            if (payloads.isEmpty()) {
                bindItem(holder, position, item)
            } else {
                val binding = (holder as BaseBinder.BindingViewHolder<ViewBinding>).binding
                binder.bindWithPayloads(holder, binding, item as HomePageItem, payloads)
            }
        }
    }

    fun bindItemAt(position: Int){
        // A position out of range, or an item whose viewType has no binder, returns without any
        // effect.
        val item = currentList.getOrNull(position) ?: return
        val binder = binders[item.viewType] ?: return
        binder.onItemShown(item, position)
    }

    /**
     * 恢复轮播图动画
     */
    fun playBannerAnimation(){
        // 11 为轮播图的 viewType
        (binders[11] as? BannerBinder)?.releaseAll()
    }

    /**
     * 停止轮播图动画
     */
    fun stopBannerAnimation(){
        (binders[11] as? BannerBinder)?.stopAll()
    }

    /**
     * 恢复轮播图动画
     */
    fun releaseBanner(){
        (binders[11] as? BannerBinder)?.resumeAll()
    }

    class HomePageDiffCallback: DiffUtil.ItemCallback<HomePageItem>() {
        override fun areItemsTheSame(oldItem: HomePageItem, newItem: HomePageItem): Boolean {
            // Identity is the viewType alone, so two items with the same viewType are matched to
            // each other as one item.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: HomePageItem, newItem: HomePageItem): Boolean {
            // Image cards are compared with hasSameContent instead of equals.
            val itemSame = if (oldItem is ImageCardItem && newItem is ImageCardItem) {
                oldItem.hasSameContent(newItem)
            } else {
                oldItem == newItem
            }
            // For example, equal lottie items whose hasAnimationPlayed goes from false to true
            // give itemSame true and animation false, so the contents differ and getChangePayload
            // is called.
            val animation = if (oldItem is BaseItemLottieInfo && newItem is BaseItemLottieInfo) {
                oldItem.hasAnimationPlayed == newItem.hasAnimationPlayed
            } else {
                true
            }
            return itemSame && animation
        }

        /**
         * DiffUtil calls this only when the items match and their contents differ.
         */
        override fun getChangePayload(oldItem: HomePageItem, newItem: HomePageItem): Any? {
            if(oldItem is BaseItemLottieInfo && newItem is BaseItemLottieInfo) {
                // This applies only when the items are equal apart from the flag. It is checked
                // before the schedule case, so it takes precedence.
                if(oldItem == newItem && oldItem.hasAnimationPlayed != newItem.hasAnimationPlayed) {
                    return ANIME_RESET_PAYLOAD
                }
            }
            // Any content change of a schedule item asks for a data update through payloads.
            if(oldItem is RecentScheduleItem && newItem is RecentScheduleItem) {
                return DATA_UPDATE_PAYLOAD
            }
            // With no payload, RecyclerView binds with an empty list, and that leads to a full
            // bindItem.
            return null
        }
    }

}
