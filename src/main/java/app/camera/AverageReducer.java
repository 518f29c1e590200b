/*
 * Suspend function that turns a ValueGrid into a list of Float averages, one for each index below
 * rowCount. Each average is taken over valueAt for every first index below columnCount. invoke
 * ignores its first argument and runs a new instance on the same source, so every call recomputes
 * from the grid's current values.
 */
package app.camera;

import lists.CollectionSizes;
import collections.CollectionUtils;
import common.ValueGrid;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import coroutines.PacketFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class AverageReducer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueGrid source;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new AverageReducer(this.source, (Continuation) obj2)
            .invokeSuspend(Unit.INSTANCE);
    }

    public AverageReducer(ValueGrid valueGrid, Continuation continuation) {
        super(2, continuation);
        this.source = valueGrid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AverageReducer(this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PacketFactory.throwOnFailure(obj);
        Iterable range = CollectionUtils.range(0, this.source.rowCount());
        ValueGrid valueGrid = this.source;
        // sizeOrDefault only sets the starting capacity; the list grows as averages are added.
        Collection arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        // for each k below rowCount(), the mean of valueAt(r, k) over all r below columnCount()
        while (iterator.hasNext()) {
            int k = ((IntIterator) iterator).nextInt();
            IntRange innerRange = CollectionUtils.range(0, valueGrid.columnCount());
            ArrayList values = new ArrayList<>(CollectionSizes.sizeOrDefault(innerRange, 10));
            Iterator innerIterator = innerRange.iterator();
            while (innerIterator.hasNext()) {
                // The inner index is passed to valueAt first and the outer index k second.
                values.add(Integer.valueOf(valueGrid.valueAt(((IntIterator) innerIterator).nextInt(), k)));
            }

            Iterator valueIterator = values.iterator();
            // When columnCount is 0 there is nothing to sum, so any non-zero rowCount throws here.
            // When rowCount is 0 the outer loop never runs and an empty list is returned.
            if (!valueIterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object sum = valueIterator.next();
            while (valueIterator.hasNext()) {
                int value = ((Number) valueIterator.next()).intValue();
                sum = ((Number) sum).intValue() + value;
            }
            // The int sum becomes a float before the division. For example, 3, 4 and 6 with
            // columnCount 3 give 13 / 3 = 4.333 rather than 4.
            float average = ((Number) sum).floatValue() / valueGrid.columnCount();
            arrayList.add(new Float(average));
        }

        return arrayList;
    }
}
