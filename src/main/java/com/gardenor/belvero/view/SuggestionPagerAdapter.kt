/*
 * ViewPager adapter that makes one centred, white, 16dp text view for each suggestion string.
 * setSuggestions replaces the list and notifies the pager, and each page key is the page's own
 * view.
 */
package com.gardenor.belvero.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.gardenor.belvero.R

class SuggestionPagerAdapter(val context: Context) : PagerAdapter() {
    val suggestions = mutableListOf<String>()

    fun setSuggestions(suggestion: List<String>) {
        suggestions.clear()
        suggestions.addAll(suggestion)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    /**
     * instantiateItem returns the view itself as the page key, so an equality check against the
     * object is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Reporting every page as gone makes the pager destroy and rebuild all pages on
     * notifyDataSetChanged, so setSuggestions also refreshes the pages already on screen.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        textView.setTextColor(context.getResources().getColor(R.color.white))
        textView.text = suggestions[position]
        // The params passed here replace the ones set above; both are full width and wrap height.
        container.addView(
            textView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return textView
    }

}
