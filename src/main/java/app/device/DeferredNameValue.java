/*
 * Value source that calls its stored function each time getValue runs and returns the flow that
 * call produces.
 */
package app.device;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import values.ValueSource;

public final class DeferredNameValue implements ValueSource {

    public final Function0 nameFunction;

    public DeferredNameValue(Function0 nameFunction) {
        this.nameFunction = nameFunction;
    }

    @Override
    public final Flow getValue() {
        return (Flow) this.nameFunction.invoke();
    }
}
