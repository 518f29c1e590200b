/*
 * Supplies the empty array that combine fills with each flow's latest value. The array's runtime
 * component type must match the type the body reads, or reading it throws ClassCastException.
 */
package app.bluetooth2;

import java.util.List;

import app.flash2.FlashSyncState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import settings.ModeController;

/**
 * Array factory of the combine in SuspendBlockAdapter (kotlinx's arrayOfNulls&lt;T&gt;(flows.size)):
 * one empty slot per combined flow, typed as the combine body of each case reads the array.
 */
public final class FrameSource extends Lambda implements Function0 {
    public final Flow[] flows;
    public final int caseIndex;

    public FrameSource(Flow[] flows, int caseIndex) {
        super(0);
        this.flows = flows;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // The size is read on each call, so the array always has one slot per flow; an empty flows
        // array gives a zero-length array.
        int size = this.flows.length;
        switch (this.caseIndex) {
            // Bodies that read Array<Boolean>: CoroutineLambda 2 and 29, FlowOperatorBody 0 and 3.
            case 0:
            case 11:
            case 12:
            case 13:
                // Three Boolean flows, for example, give a Boolean[3] whose slots stay null until
                // combine fills them.
                return new Boolean[size];
            // CoroutineLambda 4 and 24 read Array<FlashSyncState>.
            case 1:
            case 10:
                return new FlashSyncState[size];
            // CoroutineLambda 5 and 21 and FlowOperatorBody 13 read Array<List>.
            case 2:
            case 8:
            case 16:
                return new List[size];
            // FlowOperatorBody 6 and 7 read Array<ModeController>.
            case 14:
            case 15:
                return new ModeController[size];
            // The other bodies read Array<out Any?>.
            default:
                // Object[] suits bodies that read Array<out Any?>, since they cast only the
                // elements.
                return new Object[size];
        }
    }
}
