/*
 * Renders one gift section's items as cards whose look depends on the section's GiftType: corner
 * size, aspect ratio, play icon, stroke and placeholder/error drawables. A shape model is built
 * once per adapter from the type's typeCode and reused for every bind. Audio items only show their
 * placeholder drawable, while other types load coverImageUrlValue through GiftImageUtils. Clicks
 * resolve the item from the holder's current adapter position and pass it to onItemClick.
 */
package app.cyvenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.ShapeAppearanceModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.account.R
import com.gardenor.account.cyvenix.util.GiftImageUtils

import com.gardenor.account.databinding.CyveNixDetailGiftBinding

import gift.GiftItem
import gift.GiftSection
import gift.GiftType

import kotlin.math.roundToInt

@NBSInstrumented
class CyveNixAdapter(
    private val section: GiftSection,
    private val onItemClick: (GiftItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Built on the first bind and shared by every item of the section
    private var shapeModel: ShapeAppearanceModel? = null

    class GiftItemViewHolder(val binding: CyveNixDetailGiftBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Reads section.itemList[position] directly, so position must be inside that list.
     */
    fun bindItem(holder: GiftItemViewHolder, position: Int) {
        val item = section.itemList[position]

        holder.binding.tvItemName.text = item.nameValue
        /**
         * The cache uses the first bound holder's context for the dp conversion; later binds reuse
         * that result.
         */
        if (shapeModel == null) {
            val builder = ShapeAppearanceModel.builder()
            val corner = section.type.typeCode
            // A typeCode of zero or below leaves the builder's default corners.
            if (corner > 0) {
                builder.setAllCornerSizes(GiftImageUtils.dpToPx(corner, holder.itemView.context))
            }
            shapeModel = builder.build()
        }
        shapeModel?.let {
            holder.binding.ivItemIcon.shapeAppearanceModel = it
        }

        /**
         * Reassigning the params is what applies the new dimensionRatio, taken as a string from
         * the section type.
         */
        val layoutParams = holder.binding.ivItemIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = section.type.dimensions
        holder.binding.ivItemIcon.layoutParams = layoutParams

        holder.binding.ivIconPlay.visibility = if (section.type == GiftType.VideoType) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Audio icons have no stroke; all other types get a 1dp stroke with matching padding
        if (section.type == GiftType.AudioType) {
            holder.binding.ivItemIcon.strokeWidth = 0.0f
            holder.binding.ivItemIcon.setPadding(0, 0, 0, 0)
        } else {
            // The stroke takes the converted float value directly, while the padding rounds that
            // same 1 dp value to whole pixels.
            holder.binding.ivItemIcon.strokeWidth =
                GiftImageUtils.dpToPx(1, holder.binding.root.context)
            val padding =
                GiftImageUtils.dpToPx(1, holder.binding.root.context).roundToInt()
            holder.binding.ivItemIcon.setPadding(padding, padding, padding, padding)
        }

        /**
         * The when has no else branch, so it must cover every GiftType; adding a type without a
         * branch stops compilation.
         */
        val (placeholder, error) = when (section.type) {
            GiftType.VideoType -> R.drawable.gift_package_video_default to R.drawable.gift_package_video_picture_error
            GiftType.PictureType -> R.drawable.gift_package_picture_default to R.drawable.gift_package_video_picture_error
            GiftType.PdfType -> R.drawable.gift_package_pdf_deafult to R.drawable.gift_package_pdf_error
            GiftType.AudioType -> R.drawable.gift_package_audio_deafult to R.drawable.gift_package_audio_error
        }

        /**
         * Audio items never load coverImageUrlValue; they only show the placeholder.
         */
        if (section.type == GiftType.AudioType) {
            holder.binding.ivItemIcon.setImageResource(placeholder)
        } else {
            GiftImageUtils.loadImage(
                holder.binding.ivItemIcon,
                item.coverImageUrlValue,
                placeholder,
                error
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CyveNixDetailGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = GiftItemViewHolder(binding)
        binding.root.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The position is read at click time rather than captured at bind time; NO_POSITION,
            // such as during a removal, drops the click.
            holder.bindingAdapterPosition.takeIf { pos -> pos != RecyclerView.NO_POSITION }
                ?.let { pos ->
                    onItemClick(section.itemList[pos])
                }
            NBSActionInstrumentation.onClickEventExit()
        }
        return holder
    }

    override fun getItemCount(): Int = section.itemList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The cast holds because onCreateViewHolder only creates GiftItemViewHolder instances.
        bindItem(holder as GiftItemViewHolder, position)
    }

}
