/*
 * Pairs a three-argument content function with the inspector information handed to
 * InspectorValueInfo, storing content without a null check.
 */
package app.layout;

import androidx.compose.ui.platform.InspectorValueInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InspectableWrapper extends InspectorValueInfo implements OperationFactory {
    public final Function3 content;

    public InspectableWrapper(Function1 inspectorInfo, Function3 content) {
        super(inspectorInfo);
        // Java requires the super call first, so this null check runs after inspectorInfo has
        // already been passed up.
        Intrinsics.checkNotNullParameter(inspectorInfo, "inspectorInfo");
        this.content = content;
    }
}
