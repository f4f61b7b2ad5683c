/*
 * A single evaluation row that inflates item_evaluate into itself and then binds its title and
 * content text views. setData chooses a rank icon from the item's id and copies the item's title
 * and content into the row.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.ContentItem

class EvaluateItemView(context: Context) : FrameLayout(context) {

    @BindView(9596)
    lateinit var mTvTitle: TextView

    @BindView(9020)
    lateinit var mTvContent: TextView

    var mContext: Context = context

    var mRoot: View

    init {
        // Passing this as the root attaches the layout as a child, which lets ButterKnife.bind
        // find the views.
        mRoot = inflate(context, R.layout.item_evaluate, this)
        ButterKnife.bind(this)
    }

    fun setData(item: ContentItem?) {
        val id = item?.id
        // A null item or any id other than FIRST or SECOND falls through to the third icon.
        val drawables = when {
            id == ContentItem.FIRST -> R.drawable.icon_collection_first
            id == ContentItem.SECOND -> R.drawable.icon_collection_second
            id == ContentItem.THIRD -> R.drawable.icon_collection_third
            else -> R.drawable.icon_collection_third
        }
        mTvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables, 0, 0, 0)
        // With a null item both texts are set to null, which clears them.
        mTvTitle.setText(item?.title)
        mTvContent.text = item?.content
    }
}
