/*
 * Shows family accounts as avatar-and-name rows and reports taps to an optional listener. Each
 * bind reads the item's selected flag to pick the name color, the avatar background and whether
 * the check icon shows. The adapter never changes that flag itself. Moving the selection therefore
 * means the caller updates items and notifies the adapter.
 */
package com.gardenor.account.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.account.R
import com.gardenor.account.bean.FamilyAccountBean
import com.gardenor.basiclib.widget.image.WebImageView

class FamilyAccountAdapter(
    private val items: List<FamilyAccountBean>,
    private val listener: OnAccountSelectedListener?
) : RecyclerView.Adapter<FamilyAccountAdapter.FamilyAccountViewHolder>() {

    interface OnAccountSelectedListener {
        fun onAccountSelected(item: FamilyAccountBean, position: Int)
    }

    class FamilyAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarContainer: FrameLayout = itemView.findViewById(R.id.fl_family_avatar)
        val avatarImage: WebImageView = itemView.findViewById(R.id.iv_family_avatar)
        val nameText: TextView = itemView.findViewById(R.id.tv_family_name)
        val checkIcon: ImageView = itemView.findViewById(R.id.iv_family_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyAccountViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_family_account, parent, false)
        return FamilyAccountViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyAccountViewHolder, position: Int) {
        val item = items[position]

        // A null name or avatar URL becomes an empty string. The default avatar drawable is passed
        // to displayImage2 together with the URL.
        holder.nameText.text = item.name ?: ""
        holder.nameText.setTextColor(Color.parseColor(if (item.selected) "#1E1E1E" else "#666666"))
        holder.avatarImage.displayImage2(item.avatarUrl ?: "", R.drawable.family_account_default_avatar)
        holder.avatarContainer.setBackgroundResource(
            if (item.selected) R.drawable.bg_family_account_avatar_selected
            else R.drawable.bg_family_account_avatar_normal
        )
        holder.checkIcon.visibility = if (item.selected) View.VISIBLE else View.GONE

        // The position is read when the tap happens rather than at bind time, because rows can
        // shift after binding. NO_POSITION, which RecyclerView reports for a row being removed or
        // not yet laid out, is skipped. The item itself is captured at bind time, and with a null
        // listener the tap does nothing.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onAccountSelected(item, pos)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
