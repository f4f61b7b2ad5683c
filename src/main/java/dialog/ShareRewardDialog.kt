/*
 * Dialog that shows up to two reward items in fixed slots. The close button only dismisses it,
 * while use-now dismisses it and then runs the page's callback. setRewardItems fills the slots
 * from the first two list entries.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.gardenor.achievement.databinding.DialogAchievementShareRewardBinding

/**
 * 分享回流奖励弹层：最多展示两个奖励项，"去使用"回调由页面传入。
 */
class ShareRewardDialog(context: Context, private val onUseNowClick: () -> Unit) : Dialog(context) {

    data class RewardItem(
        val iconResId: Int,
        val quantityText: String,
        val rewardName: String,
    )

    private val binding = DialogAchievementShareRewardBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.ivRewardClose.setOnClickListener { dismiss() }
        binding.tvUseNow.setOnClickListener {
            // The dialog is dismissed before the callback runs, so whatever the callback opens
            // does not appear under this dialog.
            dismiss()
            onUseNowClick()
        }
    }

    fun setRewardItems(items: List<RewardItem>) {
        // Entries after the second are ignored, and an empty list hides both slots.
        val first = items.getOrNull(0)
        val second = items.getOrNull(1)
        // Visibility is set on every call, so a shorter list passed later hides a slot that an
        // earlier call filled.
        binding.rewardItemFirst.isVisible = first != null
        binding.rewardItemSecond.isVisible = second != null
        if (first != null) {
            binding.ivRewardIconFirst.setImageResource(first.iconResId)
            binding.tvRewardAmountFirst.text = first.quantityText
            binding.tvRewardNameFirst.text = first.rewardName
        }
        if (second != null) {
            binding.ivRewardIconSecond.setImageResource(second.iconResId)
            binding.tvRewardAmountSecond.text = second.quantityText
            binding.tvRewardNameSecond.text = second.rewardName
        }
    }
}
