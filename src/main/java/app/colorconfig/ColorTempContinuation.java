/*
 * Resumption frame for SmartColorConfigurationProvider.resolveUserWb: its public fields keep that
 * method's iterators, lists and numbers across suspensions, and invokeSuspend re-enters the method
 * with this frame once the coroutine resumes.
 */
package app.colorconfig;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ColorTempContinuation extends ContinuationImpl {
    public final SmartColorConfigurationProvider owner;
    public int collected;
    public SmartColorConfigurationProvider provider;
    public Iterator flags;
    public Iterator flows;
    public ArrayList mixTemperature;
    public ArrayList mixTint;
    public float flashPercent;
    public int temperature;
    public Object result;

    public ColorTempContinuation(SmartColorConfigurationProvider smartColorConfigurationProvider, Continuation continuation) {
        super(continuation);
        this.owner = smartColorConfigurationProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of collected, keeping its lower bits, then calls resolveUserWb with
        // null and 0.0f, passing this frame as the continuation.
        this.collected |= Integer.MIN_VALUE;
        return this.owner.resolveUserWb(null, 0.0f, this);
    }
}
