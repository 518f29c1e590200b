/*
 * Suspend lambda that scans the region once, reading the same pixel from both grids, and returns
 * an ExposureStats of clipped fractions and mean levels. invoke builds a fresh copy through create
 * and runs its body at once; nothing in the body suspends, so the stats come back directly.
 */
package exposure2;

import quavatia.PixelGrid;
import quavatia.Poi;

import stats.ExposureStats;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Counts clipped pixels and averages the levels of two pixel grids inside a square region.
 */
public final class ExposureHistogramCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Poi region;
    public final PixelGrid dataA;
    public final PixelGrid dataB;

    public ExposureHistogramCounter(final Poi region, final PixelGrid dataA, final PixelGrid dataB, final Continuation continuation) {
        super(2, continuation);
        this.region = region;
        this.dataA = dataA;
        this.dataB = dataB;
    }

    @Override
    public final Object invokeSuspend(final Object data) {
        ResultKt.throwOnFailure(data);

        int overlights1 = 0;
        int overlights2 = 0;
        double sum1 = 0;
        double sum2 = 0;

        int x = region.x;
        int y = region.y;
        int size = region.size;

        // Size is cast to double before multiplying, so the product cannot overflow int; a size of
        // 0 makes every division 0 / 0.0, so all four stats become NaN.
        final double pixels = (double) size * size;

        // Reads columns x to x+size-1 and rows y to y+size-1 from both grids.
        for (int yy = y, endY = y + size; yy < endY; yy++) {
            for (int xx = x, endX = x + size; xx < endX; xx++) {
                final int val1 = dataA.getPixel(xx, yy);
                final int val2 = dataB.getPixel(xx, yy);
                // sum1 collects dataB levels and sum2 collects dataA levels.
                sum1 += val2;
                sum2 += val1;

                // A level of 250 or above counts as clipped.
                if (val1 >= 250) {
                    overlights1++;
                }
                if (val2 >= 250) {
                    overlights2++;
                }
            }
        }

        // In order: clipped fraction of dataB, clipped fraction of dataA, mean of dataB, mean of
        // dataA. For a 2x2 region where dataA holds 255, 255, 100 and 100, the dataA clipped
        // fraction is 2 / 4 = 0.5 and its mean is 710 / 4 = 177.5.
        return new ExposureStats(
                overlights2 / pixels,
                overlights1 / pixels,
                sum1 / pixels,
                sum2 / pixels);
    }

    @Override
    public final Continuation create(final Object object, final Continuation continuation) {
        return new ExposureHistogramCounter(region, dataA, dataB, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ExposureHistogramCounter) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
