package com.gardenor.harmony.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 课程卡片列表ViewHolder
 */
class CourseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
