/*
 * Arranges participant tiles as squares on a grid whose unit is one third of the screen width.
 * onMeasure sizes the container and each child from the child count and showLargeViewIndex.
 * onLayout then walks the children block by block, asks computeLayoutMode for each block's
 * pattern, and places the children at the collected top-left positions. Positions come from the
 * modes and sizes come from onMeasure, so both must agree on which index is enlarged. Screen
 * dimensions are read at construction and again on each configuration change.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout

internal class CallGridLayout(context: Context) : ConstraintLayout(context, null) {

    // this screen width
    private var layoutWidth = 0
    /**
     * Real display size in pixels. screenHeight is read only by isPhonePortrait, while screenWidth
     * also sets the container width and layoutWidth.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Index of the enlarged tile; any negative value, including this default, means none. It is
     * read on every measure and layout pass.
     */
    var showLargeViewIndex = -99
    /**
     * Scratch list that onLayout uses to move the enlarged child to the front; it is emptied after
     * each use so no views carry over between passes.
     */
    private val orderedChildViews: MutableList<View> = ArrayList()

    init {
        updateScreenSize()
    }

    /**
     * Resets layoutWidth to the real display width, so tile sizes follow the physical screen
     * rather than the parent's measure specs.
     */
    fun updateScreenSize() {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        val wm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics2 = DisplayMetrics()
        wm2.defaultDisplay.getRealMetrics(displayMetrics2)
        screenHeight = displayMetrics2.heightPixels
        layoutWidth = screenWidth
    }

    /**
     * Picks the pattern for the block of children starting at index start. At start 0, two or four
     * children give a 2x2 block, three give two on top with one centred below, and five or more
     * give a row of three. An enlarged tile turns up to four children into FULL_WIDTH, while with
     * more children an enlarged index of 0, 1 or 2 picks the row variant holding the two-unit
     * tile. Later blocks check whether the enlarged index falls in start..start+2 and otherwise
     * fall back to a row of thirds.
     */
    fun computeLayoutMode(count: Int, start: Int): GridLayoutMode {
        return if (start == 0) {
            when (count) {
                1 -> GridLayoutMode.FULL_WIDTH
                2, 4 -> {
                    var layoutMode = GridLayoutMode.FIFTY_FIFTY
                    if (showLargeViewIndex >= 0) {
                        layoutMode = GridLayoutMode.FULL_WIDTH
                    }
                    layoutMode
                }
                3 -> {
                    var layoutMode = GridLayoutMode.ONE_THIRD
                    if (showLargeViewIndex >= 0) {
                        layoutMode = GridLayoutMode.FULL_WIDTH
                    }
                    layoutMode
                }
                else -> {
                    var layoutMode = GridLayoutMode.THREE_ONE_THIRDS
                    if (showLargeViewIndex == 0) {
                        layoutMode = GridLayoutMode.ONE_THIRD_TWO_THIRDS
                    } else if (showLargeViewIndex == 1) {
                        layoutMode = GridLayoutMode.TWO_THIRDS_ONE_THIRD_CENTER
                    } else if (showLargeViewIndex == 2) {
                        layoutMode = GridLayoutMode.TWO_THIRDS_ONE_THIRD_RIGHT
                    }
                    layoutMode
                }
            }
        } else {
            // With four or fewer children, this branch is reached only after a FULL_WIDTH block,
            // and every sub-branch then yields THREE_ONE_THIRDS. For example, four children with
            // index 0 enlarged give one full-width tile above a row of three thirds.
            when {
                count - start == 1 -> {
                    when {
                        count == 3 -> {
                            GridLayoutMode.ONE_THIRD
                        }
                        count > 4 && showLargeViewIndex == count - 1 -> {
                            GridLayoutMode.ONE_THIRD_TWO_THIRDS
                        }
                        count == 4 -> {
                            GridLayoutMode.FIFTY_FIFTY
                        }
                        count > 4 && showLargeViewIndex == start -> {
                            GridLayoutMode.ONE_THIRD_TWO_THIRDS
                        }
                        count > 4 && showLargeViewIndex == start + 1 -> {
                            GridLayoutMode.TWO_THIRDS_ONE_THIRD_CENTER
                        }
                        count > 4 && showLargeViewIndex == start + 2 -> {
                            GridLayoutMode.TWO_THIRDS_ONE_THIRD_RIGHT
                        }
                        else -> {
                            GridLayoutMode.THREE_ONE_THIRDS
                        }
                    }
                }
                count - start == 2 -> {
                    when {
                        count == 4 -> {
                            GridLayoutMode.FIFTY_FIFTY
                        }
                        count > 4 && showLargeViewIndex == start -> {
                            GridLayoutMode.ONE_THIRD_TWO_THIRDS
                        }
                        count > 4 && showLargeViewIndex == start + 1 -> {
                            GridLayoutMode.TWO_THIRDS_ONE_THIRD_CENTER
                        }
                        count > 4 && showLargeViewIndex == start + 2 -> {
                            GridLayoutMode.TWO_THIRDS_ONE_THIRD_RIGHT
                        }
                        else -> {
                            GridLayoutMode.THREE_ONE_THIRDS
                        }
                    }
                }
                else -> {
                    when {
                        count > 4 && showLargeViewIndex == start -> {
                            GridLayoutMode.ONE_THIRD_TWO_THIRDS
                        }
                        count > 4 && showLargeViewIndex == start + 1 -> {
                            GridLayoutMode.TWO_THIRDS_ONE_THIRD_CENTER
                        }
                        count > 4 && showLargeViewIndex == start + 2 -> {
                            GridLayoutMode.TWO_THIRDS_ONE_THIRD_RIGHT
                        }
                        else -> {
                            GridLayoutMode.THREE_ONE_THIRDS
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-reads the display size and requests a layout, so measure and layout use the new width.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateScreenSize()
        requestLayout()
    }

    /**
     * Each block adds its full set of positions, so the list can outnumber the children (two
     * children in FIFTY_FIFTY add four) but never falls short. With width 1080 (unit 360) and
     * three children with none enlarged, ONE_THIRD yields the positions (0,0), (540,0) and
     * (270,540).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val one3Size = layoutWidth / 3
        var offsetY = 0
        var position = 0
        var mode = computeLayoutMode(childCount, position)
        val positions: MutableList<GridPosition> = ArrayList()

        while (position < childCount) {
            when (mode) {
                GridLayoutMode.FULL_WIDTH -> {
                    positions.add(GridPosition(0, offsetY))
                    offsetY += one3Size * 3
                    position++
                }
                GridLayoutMode.FIFTY_FIFTY -> {
                    val half = one3Size * 3 / 2
                    positions.addAll(
                        listOf(
                            GridPosition(0, offsetY),
                            GridPosition(half, offsetY),
                            GridPosition(0, offsetY + half),
                            GridPosition(half, offsetY + half)
                        )
                    )
                    offsetY += one3Size * 3
                    position += 4
                }
                GridLayoutMode.THREE_ONE_THIRDS -> {
                    positions.addAll(
                        listOf(
                            GridPosition(0, offsetY),
                            GridPosition(one3Size, offsetY),
                            GridPosition(one3Size * 2, offsetY)
                        )
                    )
                    offsetY += one3Size
                    position += 3
                }
                // The second child, two units wide, sits at x one unit and spans both rows; the
                // first and third children stack in the left column.
                GridLayoutMode.TWO_THIRDS_ONE_THIRD_CENTER -> {
                    positions.addAll(
                        listOf(
                            GridPosition(0, offsetY),
                            GridPosition(one3Size, offsetY),
                            GridPosition(0, offsetY + one3Size)
                        )
                    )
                    offsetY += one3Size * 2
                    position += 3
                }
                // The third child, two units wide, sits at x one unit and spans both rows; the
                // first two children stack in the left column.
                GridLayoutMode.TWO_THIRDS_ONE_THIRD_RIGHT -> {
                    positions.addAll(
                        listOf(
                            GridPosition(0, offsetY),
                            GridPosition(0, offsetY + one3Size),
                            GridPosition(one3Size, offsetY)
                        )
                    )
                    offsetY += one3Size * 2
                    position += 3
                }
                // The first child takes the left two units across both rows; the next two stack in
                // the right column at x two units.
                GridLayoutMode.ONE_THIRD_TWO_THIRDS -> {
                    positions.addAll(
                        listOf(
                            GridPosition(0, offsetY),
                            GridPosition(one3Size * 2, offsetY),
                            GridPosition(one3Size * 2, offsetY + one3Size)
                        )
                    )
                    offsetY += one3Size * 2
                    position += 3
                }
                GridLayoutMode.ONE_THIRD -> {
                    val half = one3Size * 3 / 2
                    positions.addAll(
                        listOf(
                            GridPosition(0, offsetY),
                            GridPosition(half, offsetY),
                            GridPosition(half / 2, offsetY + half)
                        )
                    )
                    offsetY += one3Size * 3
                    position += 3
                }
            }
            mode = computeLayoutMode(childCount, position)
        }

        // Reached only with at most four children and an enlarged index above 0. That child is
        // moved to the front so it takes the FULL_WIDTH slot at positions[0], and the others keep
        // their order in the row below. Index 0 is already first, and with more than four children
        // the modes already place the enlarged child at its own index.
        if (showLargeViewIndex > 0 && childCount <= 4) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (i != showLargeViewIndex) {
                    orderedChildViews.add(childAt)
                } else {
                    orderedChildViews.add(0, childAt)
                }
            }

            for (j in orderedChildViews.indices) {
                val view = orderedChildViews[j]
                val position0 = positions[j]
                view.layout(
                    position0.x,
                    position0.y,
                    position0.x + view.measuredWidth,
                    position0.y + view.measuredHeight
                )
            }

            orderedChildViews.clear()
        } else {
            // Shifts one or two tiles down by a quarter of the width on a portrait screen,
            // matching the extra height added in onMeasure. With width 1080, they move 270 px down
            // inside an 810 px container.
            val offsetY2 = if (childCount <= 2 && showLargeViewIndex < 0 && isPhonePortrait()) {
                layoutWidth / 4
            } else {
                0
            }
            for (k in 0 until childCount) {
                val childAt2 = getChildAt(k)
                val gridPosition: GridPosition = positions[k]
                childAt2.layout(
                    gridPosition.x,
                    gridPosition.y + offsetY2,
                    gridPosition.x + childAt2.measuredWidth,
                    gridPosition.y + childAt2.measuredHeight + offsetY2
                )
            }
        }
    }

    /**
     * Depends on updateScreenSize having refreshed both values after a rotation.
     */
    private fun isPhonePortrait(): Boolean {
        return screenWidth < screenHeight
    }

    /**
     * The parent's specs are ignored: the width comes from the screen width and the height is
     * derived from layoutWidth. Every child is then measured as an exact square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY)
        // This default height of four thirds of the width is used whenever a tile is enlarged.
        // With width 1080 it is 1440, which fits one full-width tile plus a row of thirds.
        var heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(
            layoutWidth + layoutWidth / 3,
            MeasureSpec.EXACTLY
        )
        // With no enlarged tile, one or two children get half the width plus the portrait offset
        // (540 + 270 = 810 for width 1080), and three or more get a square area.
        if (showLargeViewIndex < 0) {
            if (childCount <= 2) {
                val heightMeasureSpec3 = layoutWidth / 2
                heightMeasureSpec1 =
                    MeasureSpec.makeMeasureSpec(heightMeasureSpec3 + if (childCount <= 2 && showLargeViewIndex < 0 && isPhonePortrait()) {
                        layoutWidth / 4
                    } else {
                        0
                    }, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY)
            }
        }
        setMeasuredDimension(widthMeasureSpec2, heightMeasureSpec1)

        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // The enlarged tile among up to four children is full width. Up to four children with
            // none enlarged are half width. The enlarged tile among more than four is two thirds
            // wide, and any other tile is one third. Dividing first means 1080 gives 720, which
            // matches the two-unit positions in onLayout.
            val widthSpec = MeasureSpec.makeMeasureSpec(
                if (childCount <= 4 && showLargeViewIndex == i) {
                    layoutWidth
                } else if (childCount <= 4 && showLargeViewIndex < 0) {
                    layoutWidth / 2
                } else if (childCount > 4 && showLargeViewIndex == i) {
                    layoutWidth / 3 * 2
                } else {
                    layoutWidth / 3
                },
                MeasureSpec.EXACTLY
            )
            val childWidthMeasureSpec = widthSpec
            // Reusing the width spec for the height keeps every tile square, and the block offsets
            // in onLayout rely on that.
            val childHeightMeasureSpec = widthSpec
            measureChild(childAt, childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }
}
