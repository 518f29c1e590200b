/*
 * One function class plays three roles, picked by $state. Variant 0 places a list of placeables at
 * the origin. Variant 1 places (placeable, offset) pairs. Any other variant handles a pointer
 * position for an ImageRouter. $state$inlined holds either the list or the router, and its type
 * must match the variant, or the casts fail with ClassCastException. ListMeasurePolicy builds
 * variant 0 as its placement block.
 */
package app.gesture;

import checks.Preconditions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import node.Coordinator;
import selection.SelectionChecks;
import selection.SelectionRegistry;
import support.StaticCompanion;
import androidx.compose.ui.unit.IntOffset;

import java.util.List;

public final class LayoutLambda extends Lambda implements Function1 {
    public final int $state;
    public final Object $state$inlined;

    public LayoutLambda(Object obj, int variant) {
        super(1);
        this.$state = variant;
        this.$state$inlined = obj;
    }

    // Variant 0 places every placeable at the origin; other variants place (placeable, offset) pairs.
    public final void placeAll(PlacementScope scope) {
        switch (this.$state) {
            case 0: {
                Preconditions.checkNotNullParameter(scope, "$this$layout");
                List list = (List) this.$state$inlined;
                int size = list.size();
                int index = 0;
                while (index < size) {
                    // Every child goes to (0, 0) in list order, with zIndex 0 and defaults filled
                    // in; an empty list places nothing.
                    PlacementScope.placeWithDefaults(scope, (Placeable) list.get(index), 0, 0, 0.0f, 4, null);
                    index++;
                }
                return;
            }
            default: {
                Preconditions.checkNotNullParameter(scope, "$this$layout");
                List list = (List) this.$state$inlined;
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Pair bundle = (Pair) list.get(index);
                    Placeable placeable = (Placeable) bundle.getFirst();
                    IntOffset offset = (IntOffset) bundle.getSecond();
                    // The packed long carries x and y together, and every pair is placed with
                    // zIndex 0.
                    scope.place(placeable, offset.packedValue, 0.0f);
                    index++;
                }
                return;
            }
        }
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$state) {
            case 0:
                placeAll((PlacementScope) obj);
                return Unit.INSTANCE;
            case 1:
                placeAll((PlacementScope) obj);
                return Unit.INSTANCE;
            default:
                // For variants 2 and above, the argument is an Offset, and its packed long serves
                // as the pointer position.
                long position = ((Offset) obj).packedValue;
                ImageRouter imageRouter = (ImageRouter) this.$state$inlined;
                FrameSource flowLifecycleOwner = imageRouter.source;
                // When coordinates are null, the hit test and the start position update are
                // skipped, but the selection check below still runs.
                LayoutCoordinates coordinates = flowLifecycleOwner.state.coordinates;
                if (coordinates != null) {
                    SelectionRegistry lifecycle = imageRouter.registry;
                    // A detached node returns at once, so startPosition and dragDistance stay
                    // unchanged.
                    if (((Coordinator) coordinates).isAttached()) {
                        // The same position is passed as both points, so this tests a single
                        // point; whether it falls inside decides which registry callback fires.
                        if (FrameSource.hitTest(flowLifecycleOwner, position, position)) {
                            long selectableId = flowLifecycleOwner.state.selectableId;
                            lifecycle.onInside();
                        } else {
                            lifecycle.onOutside();
                        }
                        // startPosition is recorded only after an attached hit test, whichever
                        // callback fired.
                        imageRouter.startPosition = position;
                    } else {
                        return Unit.INSTANCE;
                    }
                }
                // When the registry reports a selection for this source's id, the accumulated drag
                // distance is reset to zero.
                if (SelectionChecks.hasSelection(imageRouter.registry, imageRouter.source.state.selectableId)) {
                    StaticCompanion companion = Offset.COMPANION;
                    imageRouter.dragDistance = Offset.ZERO;
                }
                return Unit.INSTANCE;
        }
    }
}
