/*
 * Message callback for ButtonState, with index choosing the behaviour: 0 handles a Pong and any
 * other index handles a Ping. A Pong only records that the start reply came, while a Ping records
 * the end and then publishes whether both have been seen into the owner's backing flow. Because
 * only the Ping path publishes, a Pong that arrives after a Ping is not reflected until the next
 * Ping.
 */
package app.capability;

import checks.Preconditions;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableFlow;
import kotlin.jvm.functions.Function1;
import device.messages.Ping;
import device.messages.Pong;
import kotlin.jvm.internal.Lambda;

public final class ButtonEventHandler extends Lambda implements Function1 {
    public final int index;
    public final ButtonState owner;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                Preconditions.checkNotNullParameter((Pong) p1, "it");
                ButtonState.setReceivedStart(this.owner, true);
                return Unit.INSTANCE;
            default:
                {
                    Preconditions.checkNotNullParameter((Ping) p1, "it");
                    ButtonState.setReceivedEnd(this.owner, true);
                    ButtonState owner = this.owner;
                    MutableFlow flow = (MutableFlow) owner.backingFlow;
                    Boolean bothReceived = ButtonState.isBothReceived(owner);
                    ((MutableStateFlow) flow).setValue(bothReceived);
                    return Unit.INSTANCE;
                }
        }
    }

    public ButtonEventHandler(ButtonState owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
