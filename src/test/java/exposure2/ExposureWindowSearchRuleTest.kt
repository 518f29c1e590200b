/*
 * Each case builds lit and dark grids, runs MaxExposureWindowSearch as a suspend block on
 * Dispatchers.Default, and compares the Poi it returns, whose size is the window side passed in.
 * The grids are chosen so that the expected window is the only one, or the first one in row order,
 * with the largest sum.
 */
package exposure2

import geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import quavatia.ArrayPixelGrid
import quavatia.OffsetPixelGrid
import quavatia.PixelGrid
import quavatia.Poi

/**
 * MaxExposureWindowSearch's window choice: the square window whose summed (lit - dark) difference
 * is largest, as its top-left column x and row y; the least negative one when all are negative;
 * the first in row order on a tie; on an OffsetPixelGrid, relative to the offset's origin.
 */
class ExposureWindowSearchRuleTest {

    /** A [width] x rows grid of [rows], one row a list entry, read as ArrayPixelGrid reads camera planes. */
    private fun grid(vararg rows: IntArray): ArrayPixelGrid {
        val width = rows[0].size
        val bytes = ByteArray(width * rows.size) { rows[it / width][it % width].toByte() }
        return ArrayPixelGrid(bytes, width, 1, rows.size, width)
    }

    /**
     * A grid with one value everywhere; used as a dark frame, it shifts every window's sum by the
     * same amount.
     */
    private fun flat(width: Int, height: Int, value: Int) = grid(*Array(height) { IntArray(width) { value } })

    @Suppress("UNCHECKED_CAST")
    private fun search(lit: PixelGrid, window: Int, dark: PixelGrid): Poi = runBlocking {
        // The search is cast to a suspend block so withContext can run it, and its result is cast
        // to Poi.
        withContext(Dispatchers.Default, MaxExposureWindowSearch(lit, window, dark, null)
            as suspend CoroutineScope.() -> Any) as Poi
    }

    @Test
    fun picksTheWindowWithTheLargestLitMinusDarkSum() {
        // The best window covers columns 2-3, rows 3-4: 360 lit minus 20 dark gives 340. The
        // top-left window has 0 lit against 800 dark, which gives -800.
        val lit = grid(
            intArrayOf(0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 30, 30),
            intArrayOf(0, 0, 0, 30, 0),
            intArrayOf(0, 0, 90, 90, 0),
            intArrayOf(0, 0, 90, 90, 0),
        )
        // Bright in the dark frame only: a large difference the wrong way round.
        val dark = grid(
            intArrayOf(200, 200, 5, 5, 5),
            intArrayOf(200, 200, 5, 5, 5),
            intArrayOf(5, 5, 5, 5, 5),
            intArrayOf(5, 5, 5, 5, 5),
            intArrayOf(5, 5, 5, 5, 5),
        )
        assertEquals(Poi(2, 3, 2), search(lit, 2, dark))
    }

    @Test
    fun takesTheLeastNegativeWindowAndTheFirstOfEqualOnes() {
        val dark = flat(4, 4, 100)
        val allDarker = grid(
            intArrayOf(10, 10, 10, 10),
            intArrayOf(10, 10, 10, 10),
            intArrayOf(10, 60, 60, 10),
            intArrayOf(10, 60, 60, 10),
        )
        // Every pixel is below 100, so every sum is negative. Columns 1-2, rows 2-3 give 240 - 400
        // = -160, the least negative.
        assertEquals(Poi(1, 2, 2), search(allDarker, 2, dark))

        val twoEqual = grid(
            intArrayOf(0, 0, 50, 50),
            intArrayOf(50, 50, 50, 50),
            intArrayOf(50, 50, 0, 0),
            intArrayOf(0, 0, 0, 0),
        )
        // The windows at (2, 0) and (0, 1) both sum to 200 against a zero dark frame; (2, 0) comes
        // first in row order.
        assertEquals(Poi(2, 0, 2), search(twoEqual, 2, flat(4, 4, 0)))
    }

    @Test
    fun searchesAnOffsetWindowInItsOwnCoordinates() {
        // An 8x8 frame that is zero except for a 2x2 block of 200 and one corner pixel of 250.
        val frame = Array(8) { IntArray(8) }
        frame[4][4] = 200; frame[4][5] = 200; frame[5][4] = 200; frame[5][5] = 200
        frame[0][0] = 250 // outside the window: must not count
        val window = Offset(1, 3, 5, 5)
        val lit = OffsetPixelGrid(window, grid(*frame))
        val dark = OffsetPixelGrid(window, flat(8, 8, 0))
        // Source columns 4-5, rows 4-5 are window columns 3-4, rows 1-2.
        assertEquals(Poi(3, 1, 2), search(lit, 2, dark))
    }
}
