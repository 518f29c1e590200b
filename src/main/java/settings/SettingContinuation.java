/*
 * Continuation for ChannelValueB.b; on resume it stores the result, sets the sign bit of label and
 * re-invokes b with null and this continuation.
 */
package settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelValueB owner;

    public SettingContinuation(ChannelValueB channelvalueb, Continuation continuation) {
        super(continuation);
        this.owner = channelvalueb;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
