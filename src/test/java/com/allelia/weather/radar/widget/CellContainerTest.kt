/*
 * Places plain views on a CellContainer of 3 columns by 2 rows and checks where findFreeSpace
 * finds room, which spans addViewToGrid refuses, and how removed views free their cells. JUnit
 * makes a new test instance per test, so each test starts from an empty grid.
 */
package com.allelia.weather.radar.widget

import android.graphics.Point
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The grid's placement rules: the first free cell, spans, a full grid, and cells freed again. */
@RunWith(RobolectricTestRunner::class)
class CellContainerTest {
    private val grid = CellContainer(ApplicationProvider.getApplicationContext()).apply { setGridSize(3, 2) }

    private fun view() = View(grid.context)

    @Test fun theFreeCellIsTheFirstUntakenOneRowByRow() {
        assertEquals(Point(0, 0), grid.findFreeSpace())
        assertTrue(grid.addViewToGrid(view(), 0, 0, 1, 1))
        assertTrue(grid.addViewToGrid(view(), 2, 0, 1, 1))
        // Row 0 has columns 0 and 2 taken, so the first free cell scanning along the rows is (1,
        // 0); once that is filled the search moves on to (0, 1).
        assertEquals(Point(1, 0), grid.findFreeSpace())
        assertTrue(grid.addViewToGrid(view(), 1, 0, 1, 1))
        assertEquals(Point(0, 1), grid.findFreeSpace())
    }

    @Test fun aSpanTakesAllItsCellsAndMustFitInTheGrid() {
        // The 2 by 2 span at (1, 0) covers columns 1 and 2 of both rows, leaving only column 0
        // free.
        assertTrue(grid.addViewToGrid(view(), 1, 0, 2, 2))
        assertFalse(grid.isFree(2, 1, 1, 1))
        assertFalse("overlaps the span", grid.addViewToGrid(view(), 2, 1, 1, 1))
        assertFalse("leaves the grid", grid.addViewToGrid(view(), 2, 0, 2, 1))
        // Column 0 is free top to bottom, so a 1 by 2 space fits at (0, 0), while no 2 by 1 space
        // remains anywhere.
        assertEquals(Point(0, 0), grid.findFreeSpace(1, 2))
        assertNull(grid.findFreeSpace(2, 1))
        // Both refused adds leave no child behind, so only the span is in the grid.
        assertEquals(1, grid.childCount)
    }

    @Test fun aFullGridHasNoFreeCellUntilAViewGoes() {
        val views = (0 until 6).map { view() }
        views.forEachIndexed { i, v -> assertTrue(grid.addViewToGrid(v, i % 3, i / 3, 1, 1)) }
        assertNull(grid.findFreeSpace())
        assertFalse(grid.addViewToGrid(view(), 0, 0, 1, 1))

        grid.removeView(views[4])
        assertEquals(Point(1, 1), grid.findFreeSpace())
        grid.removeAllViews()
        assertEquals(Point(0, 0), grid.findFreeSpace(3, 2))
    }

    @Test fun childrenAreLaidOutAtTheirCells() {
        val wide = view()
        grid.addViewToGrid(wide, 1, 1, 2, 1)
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 200)
        // 300 by 200 pixels over 3 by 2 cells gives 100-pixel cells, so the 2-wide view at (1, 1)
        // spans 100 to 300 across and 100 to 200 down.
        assertEquals(listOf(100, 100, 300, 200), listOf(wide.left, wide.top, wide.right, wide.bottom))
    }
}
