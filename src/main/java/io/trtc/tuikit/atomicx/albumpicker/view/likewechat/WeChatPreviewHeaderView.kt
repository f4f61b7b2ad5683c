package io.trtc.tuikit.atomicx.albumpicker.view.likewechat

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.atomicx.albumpicker.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Top bar of the WeChat-style preview: back, and the selection mark of the previewed item.
 * When the preview was entered from the selection, unmarking keeps the item in the list as
 * pending removal; otherwise it toggles the item's selection.
 */
class WeChatPreviewHeaderView(
    context: Context,
    private val store: AlbumPickerStore,
    private val onBack: () -> Unit
) : FrameLayout(context) {

    private var fromSelection = false
    private var observeJob: Job? = null
    private val selectMark = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setOnClickListener { toggleCurrent() }
    }

    init {
        addView(ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_back)
            setOnClickListener { onBack() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(selectMark, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted: a width set during this layout pass would only take effect on a later one.
        if (h != oldh) post { selectMark.minWidth = h }
    }

    fun setPreviewFromSelection(isEnterPreview: Boolean) {
        fromSelection = isEnterPreview
    }

    fun startObserving() {
        stopObserving()
        val owner = context as? LifecycleOwner ?: return
        observeJob = owner.lifecycleScope.launch {
            store.state.currentPreviewMedia.combine(store.state.selectedMedias) { media, selected ->
                val index = selected.indexOfFirst { it.media.id == media?.id && !it.isPendingRemoval }
                if (index >= 0) (index + 1).toString() else ""
            }.collect { selectMark.text = it }
        }
    }

    fun stopObserving() {
        observeJob?.cancel()
        observeJob = null
    }

    private fun toggleCurrent() {
        val media = store.state.currentPreviewMedia.value ?: return
        if (!fromSelection) {
            store.toggleMediaSelection(media)
            return
        }
        store.updateSelectedMedias(store.state.selectedMedias.value.map {
            if (it.media.id == media.id) it.copy(isPendingRemoval = !it.isPendingRemoval) else it
        })
    }
}
