/*
 * Drives GattConnectionMachine.reduce directly with hand-built states and events, and checks the
 * returned state by identity or by its type and fields without running the machine's loops. The
 * first test walks a subscription to completion and then feeds link events against the resulting
 * state. The second shows failing events thrown out of reduce. One scope on the unconfined
 * dispatcher backs the machine and every link, and stop cancels it after each test.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.bluetooth2.GattConnection;
import app.bluetooth2.GattException;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;

/**
 * The transition rules of GattConnectionMachine.reduce once a GATT connection is open: the link to a
 * flash exists only after every discovered service has subscribed; link events for another link
 * and events that do not fit the state leave it unchanged; a failed step's error is thrown.
 */
public class GattConnectionMachineRuleTest {

    /**
     * Unconfined, so anything launched on it runs at once on the test thread; stop cancels it so
     * nothing outlives a test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * A null first argument is enough for every reduction these tests make.
     */
    private final GattConnectionMachine machine = new GattConnectionMachine(null, "00:11:22:33:44:55", scope);
    /**
     * A connection with no gatt and no callback. It serves only as an identity that states and
     * events carry, compared with assertSame.
     */
    private final GattConnection connection = new GattConnection(null, null);

    @After
    public void stop() {
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void theLinkComesOnlyWhenEveryServiceHasSubscribedAndStaleLinksAreIgnored() {
        // Two names wait to subscribe, and each SubscribeRequest removes the names it lists. For
        // example, {light, status} minus [light] leaves {status}, and the state is still a
        // SubscribeAllRequest.
        StateMachine state = new SubscribeAllRequest(connection, Set.of("light", "status"));
        state = GattConnectionMachine.reduce(machine, state, new SubscribeRequest(connection, List.of("light")));
        assertEquals(Set.of("status"), ((SubscribeAllRequest) state).characteristics);

        // Removing the last name empties the set, so reduce returns a LinkScope whose new GattLink
        // wraps the same connection.
        state = GattConnectionMachine.reduce(machine, state, new SubscribeRequest(connection, List.of("status")));
        GattLink link = ((LinkScope) state).link;
        assertSame(connection, link.connection);

        // A disconnect for an earlier link is dropped; one for the current link starts its teardown.
        GattLink stale = new GattLink(machine, connection, scope);
        // assertSame against the incoming state: a TimedLink for a link that is not the current
        // one returns the very state object passed in.
        assertSame(state, GattConnectionMachine.reduce(machine, state, new TimedLink(stale, 0L)));
        // The same event for the current link gives a LinkState that still holds that link.
        StateMachine closing = GattConnectionMachine.reduce(machine, state, new TimedLink(link, 0L));
        assertSame(link, ((LinkState) closing).link);

        // The end of a disconnection reopens only from the connected (closed-gatt) state.
        assertSame(ConnectingState.INSTANCE, GattConnectionMachine.reduce(machine, ConnectedState.INSTANCE, IdleState.INSTANCE));
        assertSame(ClosedState.INSTANCE, GattConnectionMachine.reduce(machine, ClosedState.INSTANCE, IdleState.INSTANCE));
    }

    @Test
    public void aFailedMtuOrDiscoveryStepIsThrownWhateverTheState() {
        GattException mtuFailed = new GattException("mtu", 0);
        GattException discoveryFailed = new GattException("discovery", 0);
        // The two states differ, which shows that the error escapes whatever state reduce is in.
        StateMachine discovering = new DisconnectRequest(connection);
        StateMachine subscribing = new SubscribeAllRequest(connection, Set.of("light"));

        // assertThrows returns the thrown exception, and assertSame proves that reduce throws the
        // event's own GattException rather than a wrapper.
        assertSame(mtuFailed, assertThrows(GattException.class,
                () -> GattConnectionMachine.reduce(machine, discovering, new NotifyRequest(connection, mtuFailed))));
        assertSame(discoveryFailed, assertThrows(GattException.class,
                () -> GattConnectionMachine.reduce(machine, subscribing, new ReadRequest(connection, List.of(), discoveryFailed))));
    }
}
