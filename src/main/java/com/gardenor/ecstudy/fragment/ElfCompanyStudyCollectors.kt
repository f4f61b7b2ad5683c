package com.gardenor.ecstudy.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.util.CountDownManager
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.ecstudy.bean.ElfInfoBean
import com.gardenor.ecstudy.bean.ElfIslandBean
import com.gardenor.ecstudy.bean.TransElfLessonBean
import com.gardenor.ecstudy.bean.UiState
import com.gardenor.ecstudy.viewmodel.ElfStudyTaskViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The lesson list state: Loading shows the loader, Success fills the list, Error closes the loader
 * and shows the error. Empty (before the first load) does nothing.
 */
internal class LessonStateCollector(private val fragment: ElfCompanyStudyFragment) :
    FlowCollector<UiState<TransElfLessonBean>> {
    override suspend fun emit(value: UiState<TransElfLessonBean>) {
        when (value) {
            is UiState.Loading -> fragment.binding.loadingView.show()
            is UiState.Success -> fragment.handleSuccess(value.data)
            is UiState.Error -> {
                fragment.closeLoading()
                fragment.handleError(value.message)
            }
            is UiState.Empty -> {}
        }
    }
}

/**
 * The elf system entry shows only when the server turns it on; its page URL is kept for the click.
 */
internal class ElfInfoCollector(private val fragment: ElfCompanyStudyFragment) : FlowCollector<ElfInfoBean?> {
    override suspend fun emit(value: ElfInfoBean?) {
        if (value == null) return
        val entry = fragment.binding.ivElfSystem
        if (value.hasElfSystem) {
            fragment.petUrl = value.elfSystemUrl
            entry.visibility = View.VISIBLE
            ImageLoader2.loadImage(entry.context, value.elfSystemImageUrl, entry)
        } else {
            fragment.petUrl = ""
            entry.visibility = View.GONE
        }
    }
}

/**
 * Flows collected while the view is at least STARTED: the unit task (floating entry with its
 * countdown), the one-shot task events and the exam request's loading state.
 */
internal fun CoroutineScope.collectStartedFlows(fragment: ElfCompanyStudyFragment) {
    val viewModel = fragment.elfStudyTaskViewModel
    launch {
        viewModel.unitTaskFlow.collect { task ->
            if (!task.isValidUnitTask()) {
                fragment.hideTaskEntry()
                return@collect
            }
            fragment.currentTaskEndTimeSecond = task.endTime
            fragment.binding.flTaskEntry.visibility = View.VISIBLE
            fragment.binding.flTaskEntry.setOnClickListener {
                viewModel.getUnitTaskExam(task.unitId, task.paperId)
            }
            fragment.updateTaskEntryCountdown(task.endTime - task.serviceTime)
            val countDownManager = CountDownManager.findInstance(ElfCompanyStudyFragment::class.java)
            countDownManager?.setBaseTime(task.serviceTime)
            countDownManager?.addListener(fragment.viewTickListener)
        }
    }
    launch {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ElfStudyTaskViewModel.ViewEvent.ShowTaskDialog -> fragment.showStudyTaskDialog(event.task)
                is ElfStudyTaskViewModel.ViewEvent.ShowError -> PromptManager.showToast(
                    event.message?.takeIf { it.isNotBlank() }
                        ?: ResourceUtil.getLocalizedString("elf_island_network_faild_default")
                )
                is ElfStudyTaskViewModel.ViewEvent.OpenExam -> {
                    fragment.dismissStudyTaskDialog()
                    PageRouterUtil.openWebPage(fragment.context, event.url, null)
                }
            }
        }
    }
    launch {
        viewModel.examLoadingFlow.collect { loading ->
            if (loading) fragment.binding.loadingView.show() else fragment.closeLoading()
        }
    }
}

/**
 * Space above each lesson card (cardType 0) except the first, so the lessons stand apart.
 */
internal class LessonItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? com.gardenor.ecstudy.adapter.ElfLessonAdapter ?: return
        val bean: ElfIslandBean = adapter.data.getOrNull(position) ?: return
        if (position > 0 && bean.cardType == ElfIslandBean.LESSON_CARD_TOP_TAG) {
            outRect.top = DensityUtils.dpToPx(view.context, 16f)
        }
    }
}
