/*
 * The test fills two 4x4 grids so that only the Poi's 2x2 square at column 2, row 0 differs from
 * 255. It then runs ExposureHistogramCounter as a suspend block on Dispatchers.Default and reads
 * the ExposureStats it returns. Counting any pixel outside the square would push the fractions
 * towards 1 and the means towards 255.
 */
package exposure2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import quavatia.ArrayPixelGrid
import quavatia.Poi
import stats.ExposureStats

/**
 * ExposureHistogramCounter's region statistics: over the square at the Poi (column x, row y,
 * side size) only, each grid's fraction of pixels at 250 or above (clipped) and its mean level.
 */
class ExposureHistogramRuleTest {

    /**
     * Packs rows in row-major order, one byte per pixel, with pixel stride 1 and row stride equal
     * to the width. Values above 127 become negative bytes, and the expected means treat them as
     * 0..255.
     */
    private fun grid(vararg rows: IntArray): ArrayPixelGrid {
        val width = rows[0].size
        val bytes = ByteArray(width * rows.size) { rows[it / width][it % width].toByte() }
        return ArrayPixelGrid(bytes, width, 1, rows.size, width)
    }

    @Test
    fun countsClippedPixelsAndMeansInsideTheRegionOnly() {
        // Region: columns 2-3, rows 0-1; every pixel outside it is 255.
        val a = grid(
            intArrayOf(255, 255, 250, 249),
            intArrayOf(255, 255, 10, 255),
            intArrayOf(255, 255, 255, 255),
            intArrayOf(255, 255, 255, 255),
        )
        val b = grid(
            intArrayOf(255, 255, 0, 250),
            intArrayOf(255, 255, 40, 30),
            intArrayOf(255, 255, 255, 255),
            intArrayOf(255, 255, 255, 255),
        )
        @Suppress("UNCHECKED_CAST")
        val stats = runBlocking {
            // The counter is cast to a suspend block so withContext can run it, and the result is
            // cast to ExposureStats.
            withContext(Dispatchers.Default, ExposureHistogramCounter(Poi(2, 0, 2), a, b, null)
                as suspend CoroutineScope.() -> Any) as ExposureStats
        }
        // In a, 250 and 255 are at or above 250, so 2 of 4 pixels gives 0.5; in b only 250 is,
        // giving 0.25.
        assertEquals(0.5, stats.overexposureA, 0.0)
        assertEquals(0.25, stats.overexposureB, 0.0)
        assertEquals((250 + 249 + 10 + 255) / 4.0, stats.centerA, 1e-9)
        assertEquals((0 + 250 + 40 + 30) / 4.0, stats.centerB, 1e-9)
    }
}
