/*
 * Resumption frame for MixedColorConfigurationProvider.resolveUserWb: its public fields keep that
 * method's iterators, lists and numbers across suspensions, and invokeSuspend calls the method
 * again with this frame when the coroutine resumes, so the method can continue with what is stored
 * here.
 */
package app.colorconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MixedTemperatureContinuation extends ContinuationImpl {
    public final MixedColorConfigurationProvider owner;
    public MixedColorConfigurationProvider provider;
    public Iterator result;
    public int flags;
    public ArrayList mixedTemperature;
    public int collected;
    public ArrayList mixedTint;
    public Object emitter;
    public float calculator;
    public Iterator temperature;
    public List flashTemperatures;

    public MixedTemperatureContinuation(MixedColorConfigurationProvider mixedColorConfigurationProvider, Continuation continuation) {
        super(continuation);
        this.owner = mixedColorConfigurationProvider;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.emitter = object;
        // Stores the resumed value in emitter, sets the sign bit of flags while keeping its lower
        // bits, then calls resolveUserWb with null, 0.0f and this frame.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resolveUserWb(null, 0.0f, this);
    }
}
