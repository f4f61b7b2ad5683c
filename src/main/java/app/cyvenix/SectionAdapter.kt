/*
 * Wraps one gift section as a single row that holds a nested grid. When the row's holder is
 * created, the grid gets a GridLayoutManager with the section type's viewType as span count, a
 * GridSpacingItemDecoration without edge spacing, and a CyveNixAdapter showing the section's
 * items. Clicks flow from the inner adapter straight to onItemClick.
 */
package app.cyvenix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.account.cyvenix.util.GiftImageUtils

import com.gardenor.account.databinding.ItemCyveNixDetailSectionGridBinding

import gift.GiftItem
import gift.GiftSection

@NBSInstrumented
class SectionAdapter(
    private val section: GiftSection,
    private val onItemClick: (GiftItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SectionViewHolder(val binding: ItemCyveNixDetailSectionGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun bindSection(holder: SectionViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = ItemCyveNixDetailSectionGridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = SectionViewHolder(binding)
        // The nested grid is set up once here; the outer bind has nothing to update
        holder.binding.recyclerView.apply {
            // viewType serves as the column count here and also as the decoration's spanCount
            // below, so the two always agree.
            layoutManager = GridLayoutManager(holder.itemView.context, section.type.viewType)
            // The inflated RecyclerView is new for each holder, so this decoration is added once
            // per grid.
            addItemDecoration(
                GridSpacingItemDecoration(
                    section.type.viewType,
                    GiftImageUtils.dpToPx(section.type.spacing, holder.itemView.context).toInt(),
                    false
                )
            )

            // Each created holder gets its own CyveNixAdapter, so the cached shape model is
            // per holder.
            adapter = CyveNixAdapter(section, onItemClick)
        }
        return holder
    }


    /**
     * Always exactly one row: the whole section lives in the nested grid.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        bindSection(holder as SectionViewHolder, position)
    }


}
