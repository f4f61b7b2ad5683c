/*
 * Shows a single header row with the fixed title string passed in at construction. The holder
 * inflates the header binding, and every bind writes the same title into its text view.
 */
package app.cyvenix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import com.gardenor.account.databinding.CyveNixDetailHeaderBinding

@NBSInstrumented
class TitleAdapter(private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitleViewHolder(val binding: CyveNixDetailHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The position is ignored because the adapter only ever has one row.
     */
    fun bindTitle(holder: TitleViewHolder, position: Int) {
        holder.binding.tvHeaderTitle.text = title
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CyveNixDetailHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TitleViewHolder(binding)
    }

    /**
     * Always one row, so this adapter acts as a header section, for example next to the section
     * adapters.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The cast holds because onCreateViewHolder only creates TitleViewHolder.
        val titleHolder = holder as TitleViewHolder
        bindTitle(titleHolder, position)
    }
}
