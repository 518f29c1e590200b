/*
 * Supplies the content of a button row for a ButtonModel: invoke unboxes the Compose arguments and
 * calls content, which resolves the model's title string resource and passes it to i3_2.c. Both
 * kind values run the same body and differ only in the receiver name given to the null check.
 */
package app.calibration2;

import androidx.compose.runtime.Composer;
import flow.i3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonComposable extends Lambda implements Function3 {
    public final int kind;
    public final ButtonModel button;

    public final void content(androidx.compose.foundation.layout.RowScope scope, Composer composer, int changed) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$PrimaryButton");
                // When the changed flags masked with 0x51 equal 16 and the composer reports
                // skipping, the body is skipped with skipToGroupEnd and nothing is emitted;
                // otherwise the body runs.
                if ((changed & 0x51) == 16) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The title is resolved through stringResource with the current composer, so an id
                // with no matching string resource fails here; the trailing 65534 has every bit
                // but the lowest set.
                i3_2.c(androidx.compose.ui.res.StringResources_androidKt.stringResource(button.title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65534);
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$SecondaryButton");
                if ((changed & 0x51) == 16) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                i3_2.c(androidx.compose.ui.res.StringResources_androidKt.stringResource(button.title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65534);
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0:
                content((androidx.compose.foundation.layout.RowScope) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            default:
                content((androidx.compose.foundation.layout.RowScope) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
        }
    }

    public ButtonComposable(ButtonModel button, int kind) {
        // Arity 3 matches invoke's receiver scope, composer and changed-flags arguments.
        super(3);
        this.kind = kind;
        this.button = button;
    }
}
