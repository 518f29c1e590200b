/*
 * Suspend lambda that scores every window-by-window square by summing map minus map2 over it and
 * returns the top-left offsets of the highest score as a Poi. It first builds per-line strip sums
 * along the second getPixel coordinate, then slides the square along the first coordinate using
 * those strips, and re-reads two lines from the grids when moving to the next row of positions.
 * invoke runs the body at once through a fresh copy from create.
 */
package exposure2;

import quavatia.PixelGrid;
import quavatia.Poi;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Finds the square window with the largest summed difference between two pixel grids.
 */
public final class MaxExposureWindowSearch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PixelGrid map;
    public final int window;
    public final PixelGrid map2;

    public MaxExposureWindowSearch(final PixelGrid map, final int window, final PixelGrid map2, final Continuation continuation) {
        super(2, continuation);
        this.map = map;
        this.window = window;
        this.map2 = map2;
    }

    /**
     * Pixel difference map minus map2, used by the sliding update so that one pixel leaves and one
     * enters at each step.
     */
    public static final int columnDifference(final PixelGrid map, final PixelGrid map2, int x, int y) {
        return map.getPixel(x, y) - map2.getPixel(x, y);
    }

    @Override
    public final Object invokeSuspend(final Object data) {
        ResultKt.throwOnFailure(data);

        // Number of positions along the first getPixel coordinate, which ranges over getHeight();
        // yWindows does the same for the second coordinate over getWidth(). For a 3x3 grid and
        // window 2, both are 2. A window larger than either dimension makes an array size negative
        // or sends the first-window loop past the strips, and the call throws.
        final int xWindows = map.getHeight() - window + 1;
        final int yWindows = map.getWidth() - window + 1;

        // Holds the sums of the current row of positions and is overwritten left to right; when a
        // new row starts, slot 0 still holds the previous row's first sum, which the xi == 0
        // branch reads before replacing it.
        int[] currentYRow = new int[xWindows];
        // windowColumnTotals[a][b] is the sum of differences at first coordinate a over second
        // coordinates b to b+window-1, one strip per line.
        var windowColumnTotals = new int[map.getHeight()][];
        final var rows = map.getHeight();

        for (int x = 0; x < rows; x++) {
            windowColumnTotals[x] = new int[yWindows];
        }

        int column;
        int start;
        int height;
        for (column = 0; column < yWindows; column++) {
            start = 0;
            height = map.getHeight();

            for (int y = start; y < height; y++) {
                // The first strip on each line is summed in full; each later one slides by one,
                // dropping the pixel at column-1 and adding the one at window+column-1, so it
                // costs two reads instead of window reads.
                if (column == 0) {
                    int total = 0;
                    for (int row = 0; row < window; row++) {
                        total += map.getPixel(y, row) - map2.getPixel(y, row);
                    }
                    windowColumnTotals[y][column] = total;
                } else {
                    windowColumnTotals[y][column] = windowColumnTotals[y][column - 1] - columnDifference(map, map2, y, column - 1) + columnDifference(map, map2, y, window + column - 1);
                }
            }
        }

        int firstTotal = 0;

        // Stacking strips 0 to window-1 at b = 0 gives the sum of the square at offsets (0, 0).
        for (int row = 0; row < window; row++) {
            firstTotal += windowColumnTotals[row][0];
        }

        // Because the comparison below is strict and yi is the outer loop, ties keep the first
        // maximum, with the smallest yi and then the smallest xi.
        int max = Integer.MIN_VALUE;

        int maxYI = 0, maxXI = 0;
        for (int yi = 0; yi < yWindows; yi++) {
            for (int xi = 0; xi < xWindows; xi++) {
                int value;
                if (xi == 0 && yi == 0) {
                    value = firstTotal;
                } else {
                    // Start of a row: slide the previous row's first square by one along the
                    // second coordinate, subtracting the line at yi-1 and adding the line at
                    // yi+window-1, both read again from the grids.
                    if (xi == 0) {
                        int x = currentYRow[0];
                        int y = yi - 1;
                        int window = 0;
                        for (int col = xi; col < this.window + xi; col++) {
                            window += map.getPixel(col, y) - map2.getPixel(col, y);
                        }
                        int remaining = x - window;
                        y = yi + this.window - 1;
                        window = 0;
                        for (int col = xi; col < this.window + xi; col++) {
                            window += map.getPixel(col, y) - map2.getPixel(col, y);
                        }

                        value = remaining + window;
                    } else {
                        // Within a row, slide along the first coordinate with the precomputed
                        // strips: drop strip xi-1 and add strip xi-1+window.
                        value = currentYRow[xi - 1] - windowColumnTotals[xi - 1][yi] + windowColumnTotals[xi - 1 + this.window][yi];
                    }
                }

                currentYRow[xi] = value;
                if (currentYRow[xi] > max) {
                    max = currentYRow[xi];
                    maxXI = xi;
                    maxYI = yi;
                }
            }
        }

        // Example: 3x3 grids whose only nonzero difference is 5 at (2, 2), window 2: the sums are
        // 0, 0, 0 and then 5 at xi = 1, yi = 1, giving Poi(1, 1, 2).
        return new Poi(maxXI, maxYI, this.window);
    }

    @Override
    public final Continuation create(final Object object, final Continuation continuation) {
        return new MaxExposureWindowSearch(map, window, map2, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The fresh copy from create runs without suspending, so the Poi is returned directly.
        return ((MaxExposureWindowSearch) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
