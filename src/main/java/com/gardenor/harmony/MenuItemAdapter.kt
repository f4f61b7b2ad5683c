/*
 * Renders menu rows from a caller-owned mutable list. Each row reports a click with its position
 * and item through clickCallback, and the first row also reports raw touch actions through
 * touchCallback. The row's touch listener sets the selected state itself and consumes every event,
 * calling performClick on ACTION_UP so that the click listener still fires. Lists of exactly two
 * items give their rows separate top and bottom backgrounds.
 */
package com.gardenor.harmony

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.harmony.bean.ChinaTeacherSmallClassBean
import com.gardenor.harmony.databinding.MoreMenuBinding

@NBSInstrumented
class MenuItemAdapter(context: Context, dataSet: MutableList<ChinaTeacherSmallClassBean.MenuItem>) :
    RecyclerView.Adapter<MenuItemAdapter.ViewHolder>() {
    var context: Context
    /**
     * The caller's list is stored by reference, so later changes to it show up in getItemCount and
     * bindItem.
     */
    var menuItems: MutableList<ChinaTeacherSmallClassBean.MenuItem>
    /**
     * The default does nothing, so clicks before setClickListener are simply dropped.
     */
    var clickCallback: (type:Int, data:Any) -> Unit = { _, any -> }

    /**
     * Receives only ACTION_DOWN, ACTION_UP or ACTION_CANCEL, and only from the row at position 0.
     */
    var touchCallback : (action: Int) -> Unit = { }

    fun setClickListener(listener: (type:Int, data:Any) -> Unit) {
        clickCallback = listener
    }

    fun setTouchListener(listener: (action: Int) -> Unit) {
        touchCallback = listener
    }

    init {
        this.menuItems = dataSet
        this.context = context
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindItem(holder: ViewHolder, position: Int) {
        val item = menuItems[position]
        // This cast holds because onCreateViewHolder always inflates MoreMenuBinding.
        val binding = holder.binding as MoreMenuBinding
        binding.tvTitle.text = item.name

        // The last row hides its divider line.
        if (position == menuItems.size -1) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

        // Only a list of exactly two items gets these backgrounds; any other size leaves the
        // background unchanged.
        if (menuItems.size == 2) {
            if (position == 0) {
                binding.layout.background = context.resources.getDrawable(R.drawable.bg_item_top_selector)
            }

            if (position == 1) {
                binding.layout.background = context.resources.getDrawable(R.drawable.bg_item_bottom_selector)
            }
        }

        binding.layout.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The position captured at bind time is passed as the first argument, named type.
            clickCallback.invoke(position, item)
            NBSActionInstrumentation.onClickEventExit()
        }

        // Returning true consumes every event, so the view's own click detection never runs. The
        // explicit performClick on ACTION_UP is what triggers the click listener above.
        binding.layout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The selected state stands in for a pressed state while the finger is down,
                    // and it is cleared again on up or cancel.
                    view.isSelected = true
                    if (position == 0) {
                        touchCallback.invoke(MotionEvent.ACTION_DOWN)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    view.isSelected = false

                    if (position == 0) {
                        touchCallback.invoke(MotionEvent.ACTION_UP)
                    }

                    view.performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.isSelected = false
                    if (position == 0) {
                        touchCallback.invoke(MotionEvent.ACTION_CANCEL)
                    }
                }
                else -> {}
            }

            true
        }
    }

    /**
     * Holds a plain ViewBinding, which bindItem casts back to MoreMenuBinding.
     */
    inner class ViewHolder (val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MoreMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is tagged for instrumentation before its content is bound.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // - replace the contents of the view with that element
        bindItem(holder, position)
    }
}
