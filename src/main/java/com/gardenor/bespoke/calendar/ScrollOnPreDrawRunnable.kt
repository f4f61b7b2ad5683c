/*
 * Scrolls the nested scroll view down by the view's height, then clears the fragment's firstScroll
 * flag.
 */
package com.gardenor.bespoke.calendar

import android.view.View
import com.gardenor.bespoke.databinding.ActivityIndexBinding

class ScrollOnPreDrawRunnable(
    private val view: View,
    private val binding: ActivityIndexBinding,
    private val fragment: CalendarFragment,
) : Runnable {

    override fun run() {
        val h = view.height
        // At zero height nothing scrolls and firstScroll stays set.
        if (h > 0) {
            binding.nestedScrollView.scrollBy(0, h)
            fragment.firstScroll = false
        }
    }
}
