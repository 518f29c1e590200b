/*
 * Tracks whether both halves of a handshake have been seen: a Pong sets receivedStart and a Ping
 * sets receivedEnd, each kept in its own StateValue that starts at false. The constructor launches
 * a CalibrationTask in the connection scope and registers the two ButtonEventHandler callbacks on
 * the bus. The static accessors read and write the two flags, and the Ping callback publishes
 * isBothReceived into the inherited backing flow. Neither flag is reset in this class, so once
 * both are true the published value stays true on later Pings.
 */
package app.capability;

import java.util.Objects;

import bus.FlowUtils;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import delegates.StateValue;
import scopes.CoroutineScopes;
import device.messages.Ping;
import device.messages.Pong;
import kotlin.reflect.KProperty;
import runtime.ClassRefs;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

public final class ButtonState extends ValueFeature {
    /**
     * Index 0 refers to receivedStart and index 1 to receivedEnd, and the accessors below depend
     * on that order.
     */
    public static final KProperty[] $$delegatedProperties;
    public final FlowUtils channel;
    public final StateValue receivedStart$delegate;
    public final StateValue receivedEnd$delegate;

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl startRef = new MutablePropertyReference1Impl(ButtonState.class, "receivedStart", "getReceivedStart()Z", 0);
        ReflectionFactory factory = ClassRefs.factory;
        Objects.requireNonNull(factory);
        properties[0] = startRef;
        MutablePropertyReference1Impl endRef = new MutablePropertyReference1Impl(ButtonState.class, "receivedEnd", "getReceivedEnd()Z", 0);
        Objects.requireNonNull(factory);
        properties[1] = endRef;
        $$delegatedProperties = properties;
    }

    public ButtonState(FlowUtils channel, CoroutineScope connectionScope) {
        super();
        Preconditions.checkNotNullParameter(connectionScope, "connectionScope");
        this.channel = channel;
        Boolean initial = Boolean.FALSE;
        this.receivedStart$delegate = new StateValue(initial, 24);
        this.receivedEnd$delegate = new StateValue(initial, 24);
        // The task is a child of connectionScope, not of this object.
        CoroutineScopes.launch(connectionScope, null, 0, new CalibrationTask(this, null), 3);
        ButtonEventHandler startHandler = new ButtonEventHandler(this, 0);
        channel.register(ClassRefs.kotlinClass(Pong.class), startHandler);
        ButtonEventHandler endHandler = new ButtonEventHandler(this, 1);
        // Both callbacks are registered after the two StateValues are built, so a callback never
        // finds a missing delegate.
        channel.register(ClassRefs.kotlinClass(Ping.class), endHandler);
    }

    /**
     * Returns true only when both flags are true, and receivedEnd is read only if receivedStart is
     * already true.
     */
    public static final boolean isBothReceived(ButtonState state) {
        StateValue start = state.receivedStart$delegate;
        KProperty[] properties = $$delegatedProperties;
        boolean both = false;
        KProperty startProperty = properties[0];
        Preconditions.checkNotNullParameter(start, "<this>");
        Preconditions.checkNotNullParameter(startProperty, "property");
        if ((Boolean) start.get()) {
            StateValue end = state.receivedEnd$delegate;
            KProperty endProperty = properties[1];
            Preconditions.checkNotNullParameter(end, "<this>");
            Preconditions.checkNotNullParameter(endProperty, "property");
            if ((Boolean) end.get()) {
                both = true;
            }
        }
        return both;
    }

    /**
     * Writes only the end flag, and the caller must publish the combined state, as
     * ButtonEventHandler does after a Ping.
     */
    public static final void setReceivedEnd(ButtonState state, boolean received) {
        StateValue end = state.receivedEnd$delegate;
        KProperty property = $$delegatedProperties[1];
        Boolean value = received;
        Preconditions.checkNotNullParameter(end, "<this>");
        Preconditions.checkNotNullParameter(property, "property");
        end.set(value);
    }

    /**
     * A Pong caller does not publish after this write, so the flow keeps its old value until the
     * next Ping.
     */
    public static final void setReceivedStart(ButtonState state, boolean received) {
        StateValue start = state.receivedStart$delegate;
        KProperty property = $$delegatedProperties[0];
        Boolean value = received;
        Preconditions.checkNotNullParameter(start, "<this>");
        Preconditions.checkNotNullParameter(property, "property");
        start.set(value);
    }
}
