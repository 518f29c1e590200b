/*
 * Measures every child with the same incoming constraints, then reports a layout as large as the
 * maximum width and height those constraints allow. All children are placed at the origin through
 * a variant-0 LayoutLambda.
 */
package app.gesture;

import checks.Preconditions;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;
import java.util.List;

public final class ListMeasurePolicy implements MeasurePolicy {
    public static final ListMeasurePolicy INSTANCE = new ListMeasurePolicy();

    @Override // layout.MeasurePolicy
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        Preconditions.checkNotNullParameter(scope, "$this$Layout");
        // The list is presized to the child count, and measurement order, which is also placement
        // order, follows list order.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(((Measurable) list.get(index)).measure(constraints));
        }
        // The layout size comes only from the constraints; the children's measured sizes never
        // affect it.
        return MeasureScope.layoutWithDefaults(scope, Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), null, new LayoutLambda(arrayList, 0), 4, null);
    }
}
