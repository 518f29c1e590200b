/*
 * A zero-argument function that always returns the flow given at construction; kind is stored but
 * never read by invoke.
 */
package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the device-name flow captured by a capability group; kind tells the groups' call
 * sites apart and does not change the result.
 */
public final class NameFunction extends Lambda implements Function0 {

    public final Flow name;

    public final int kind;

    public NameFunction(Flow name, int kind) {
        super(0);
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The same flow object on every call; nothing is built or copied.
        return this.name;
    }
}
