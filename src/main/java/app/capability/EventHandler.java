/*
 * Bus callback for StartStopFeature: index 0 takes a SerialNumber and stores its serial as the
 * owner's value, and any other index takes a Ping. On a Ping it sends ReadStatus through the
 * owner's channel, but only while the owner's flow still holds null and the owner is enabled.
 */
package app.capability;

import checks.Preconditions;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableFlow;
import kotlin.jvm.functions.Function1;
import device.messages.Ping;
import device.messages.ReadStatus;
import device.messages.SerialNumber;
import kotlin.jvm.internal.Lambda;

public final class EventHandler extends Lambda implements Function1 {
    public final int index;
    public final StartStopFeature owner;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                {
                    SerialNumber serialNumber = (SerialNumber) p1;
                    Preconditions.checkNotNullParameter(serialNumber, "it");
                    this.owner.update(serialNumber.serialNumber);
                    return Unit.INSTANCE;
                }
            default:
                Preconditions.checkNotNullParameter((Ping) p1, "it");
                // ask for the status once while no value has arrived yet
                if (((MutableStateFlow) (MutableFlow) this.owner.backingFlow).getValue() == null) {
                    StartStopFeature owner = this.owner;
                    if (owner.enabled) {
                        // This is sent again on every Ping until the flow holds a non-null value,
                        // so an unanswered request is repeated on the next Ping.
                        owner.channel.send(ReadStatus.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public EventHandler(StartStopFeature owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
