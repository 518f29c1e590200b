/*
 * Drives one device's GATT connection as a state machine: reduce takes the current StateMachine
 * value and one Result event and returns the next state, running side effects such as opening or
 * closing the BluetoothGatt or starting link coroutines along the way. Setup goes from ClosedState
 * to ServicesRequest via openGatt, then DiscoverServicesRequest after a 255 MTU request,
 * DisconnectRequest once discovery starts, SubscribeAllRequest once characteristics are reported,
 * and LinkScope when every subscription has completed. Teardown moves LinkScope to LinkState, then
 * ConnectedState, then ConnectingState, from which a new connect reopens with autoConnect.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.renrirel.bluetooth.FeatureBluetoothConnection;

import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleConstants;
import app.bluetooth2.BleController;
import app.bluetooth2.ConnectionRecord;
import app.bluetooth2.GattCallbackImpl;
import app.bluetooth2.GattCallbackListener;
import app.bluetooth2.GattConnection;
import app.bluetooth2.GattException;
import app.connect.device.FailureMessage;
import app.bluetooth.DispatchAction;
import app.logging.FeatureLogger;
import app.logging.LogLevel;
import app.textinput.CommandSwitchFunction;

import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;
import scopes.CoroutineScopes;
import flash.FlashUtils;
import config.ConfigSelector;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import text.Strings;

public final class GattConnectionMachine {

   public final BleController bluetoothManager;
   public final String address;
   /**
    * Holds the current StateMachine value, created from ClosedState.INSTANCE through
    * ConfigSelector.select.
    */
   public final MutableStateFlow stateFlow;
   /**
    * Queue of Result events filled by sendEvent.
    */
   public final Channel eventChannel;
   public final CoroutineScope scope;


   /**
    * Any event that does not fit the current state is logged and the state is returned as it was,
    * so stray or late events leave the machine unchanged. Side effects run before the new state is
    * returned.
    */
   public static final StateMachine reduce(GattConnectionMachine machine, StateMachine state, Result event) {
      // Any throwable, including a BaseGattException carried inside an event, leaves reduce
      // unchanged through sneakyThrow.
      try {
         LogLevel warning = LogLevel.Warning;
         // A connect request. From ClosedState the GATT opens with autoConnect off; from
         // ConnectingState, reached after a teardown, it opens with autoConnect on. In every other
         // state it is ignored.
         if (event instanceof DisconnectedState) {
            if (state instanceof ClosedState) {
               state = machine.openGatt(false);
            } else if (state instanceof ConnectingState) {
               state = machine.openGatt(true);
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip connect, current state is " + state, null, 8);
            }
         } else if (event instanceof DelayTimeout) {
            // DelayTimeout carries the disconnect delay in ms; sendTimeout always uses 1000.
            state = machine.requestDisconnect(((DelayTimeout) event).millis, state);
         } else if (event instanceof TimedLink) {
            TimedLink timedLink = (TimedLink) event;
            GattLink link = timedLink.link;
            long delay = timedLink.timeoutMillis;
            // linkOf returns null before a link exists, so an event naming any link is dropped
            // there, and an event from an older link is dropped once a newer one is current.
            if (machine.linkOf(state) != link) {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip handleLinkDisconnected, wrong link instance", null, 8);
            } else if (state instanceof LinkScope) {
               // Moving to LinkState while the loops run means a second such event finds no
               // LinkScope and is skipped.
               link.startLoops(new DispatchAction(machine, link, delay, 1));
               state = new LinkState(((LinkScope) state).link);
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip disconnect link, current state is " + state, null, 8);
            }
         } else if (event instanceof TimedLinkState) {
            TimedLinkState timedLinkState = (TimedLinkState) event;
            GattLink link = timedLinkState.link;
            long delay = timedLinkState.timeoutMillis;
            if (machine.linkOf(state) != link) {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip handleLinkDisconnected, wrong link instance", null, 8);
            } else if (state instanceof LinkState) {
               // The state becomes ConnectedState at once; delay only applies to the
               // DelayedDisconnect that closeGatt launches.
               machine.closeGatt(link.connection, delay);
               state = ConnectedState.INSTANCE;
            } else if (state instanceof LinkScope) {
               machine.closeGatt(link.connection, delay);
               state = ConnectedState.INSTANCE;
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip handleLinkDisconnected, current state is " + state, null, 8);
            }
         } else if (event instanceof IdleState) {
            // Only ConnectedState advances; ConnectingState is the state from which a later
            // connect uses autoConnect.
            if (state instanceof ConnectedState) {
               state = ConnectingState.INSTANCE;
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip finalizeDisconnection, current state is " + state, null, 8);
            }
         } else if (event instanceof CloseRequest) {
            // Only the state left by openGatt reacts.
            if (state instanceof ServicesRequest) {
               ConnectionRequest request = (ServicesRequest) state;
               GattConnection connection = request.connection;
               // With the connection open, an MTU of 255 is requested and its boolean result
               // passed to requireSuccess, and the machine waits in DiscoverServicesRequest for a
               // NotifyRequest. Otherwise discovery starts right away and the MTU step is skipped.
               if (connection.open) {
                  connection.requireSuccess(connection.gatt.requestMtu(255), new FailureMessage(255, 2));
                  state = new DiscoverServicesRequest(request.connection);
               } else {
                  connection.refreshAndDiscover();
                  state = new DisconnectRequest(request.connection);
               }
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip handleConnectionEstablished, current state is " + state, null, 8);
            }
         } else if (event instanceof ConnectRequest) {
            // Before a link exists the GATT is closed with a fixed 1000 ms delay; with a link, its
            // loops start just as requestDisconnect does for a DelayTimeout of 1000.
            if (state instanceof ConnectionRequest) {
               machine.closeGatt(((ConnectionRequest) state).connection, 1000L);
               state = ConnectedState.INSTANCE;
            } else if (state instanceof LinkScope) {
               LinkScope linkScope = (LinkScope) state;
               linkScope.link.startLoops(new DispatchAction(machine, linkScope, 1000L, 0));
               state = new LinkState(linkScope.link);
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Skip handleConnectionDisconnected, current state is " + state, null, 8);
            }
         } else if (event instanceof NotifyRequest) {
            BaseGattException error = ((NotifyRequest) event).callback;
            // A non-null error aborts reduce by throwing before any state check, whatever the
            // state.
            if (error != null) {
               throw error;
            }
            if (state instanceof DiscoverServicesRequest) {
               ConnectionRequest request = (DiscoverServicesRequest) state;
               request.connection.refreshAndDiscover();
               state = new DisconnectRequest(request.connection);
            } else {
               // Outside DiscoverServicesRequest this event is only logged at debug level, not as
               // a warning.
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, LogLevel.Debug, "MTU changed", null, 8);
            }
         } else if (event instanceof ReadRequest) {
            ReadRequest readRequest = (ReadRequest) event;
            Collection services = readRequest.characteristics;
            BaseGattException error = readRequest.callback;
            if (error != null) {
               throw error;
            }
            if (state instanceof DisconnectRequest) {
               ConnectionRequest request = (DisconnectRequest) state;
               GattConnection connection = request.connection;
               GattCallbackListener listener = connection.listener;
               BluetoothGatt gatt = connection.gatt;
               GattCallbackImpl callback = (GattCallbackImpl) listener;
               // The callback receives HANDLE_EVENT_SERVICES for this gatt before subscriptions
               // are tracked; the reported characteristics become the pending set, with duplicates
               // collapsed by toSet.
               callback.dispatch(gatt, CommandSwitchFunction.HANDLE_EVENT_SERVICES);
               state = new SubscribeAllRequest(request.connection, CollectionsKt.toSet(services));
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Unexpected service discovery event, state " + state, null, 8);
            }
         } else if (event instanceof SubscribeRequest) {
            SubscribeRequest subscribeRequest = (SubscribeRequest) event;
            Collection completedCharacteristics = subscribeRequest.characteristics;
            BaseGattException error = subscribeRequest.callback;
            if (error != null) {
               throw error;
            }
            if (state instanceof SubscribeAllRequest) {
               SubscribeAllRequest request = (SubscribeAllRequest) state;
               Set pending = request.characteristics;
               // Pending characteristics minus the ones that have completed
               Collection completed = FlashUtils.intersect(completedCharacteristics, pending);
               Set remaining;
               // Nothing completed: pending is copied unchanged, so the state is replaced by an
               // equal SubscribeAllRequest.
               if (completed.isEmpty()) {
                  remaining = CollectionsKt.toSet(pending);
               } else {
                  LinkedHashSet result;
                  // Both branches keep pending's iteration order in a LinkedHashSet; a Set answers
                  // contains directly, and any other collection goes through removeAll. For
                  // pending {A, B, C} and completed {B}, remaining is {A, C}.
                  if (completed instanceof Set) {
                     result = new LinkedHashSet<>();
                     for (Object item : pending) {
                        if (!completed.contains(item)) {
                           result.add(item);
                        }
                     }
                  } else {
                     result = new LinkedHashSet<>(pending);
                     result.removeAll(completed);
                  }
                  remaining = result;
               }
               // The last completion builds the GattLink in the machine's scope and enters
               // LinkScope; until then each event shrinks the pending set.
               if (remaining.isEmpty()) {
                  state = new LinkScope(new GattLink(machine, request.connection, machine.scope));
               } else {
                  state = new SubscribeAllRequest(request.connection, remaining);
               }
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Unexpected service discovery event, state " + state, null, 8);
            }
         } else if (event instanceof CharacteristicWriteBytesRequest) {
            CharacteristicWriteBytesRequest readEvent = (CharacteristicWriteBytesRequest) event;
            BluetoothGattCharacteristic characteristic = readEvent.characteristic;
            byte[] value = readEvent.value;
            BaseGattException error = readEvent.callback;
            // Characteristic operations act only in LinkScope, each in its own coroutine on the
            // link's scope, so reduce returns without waiting and the state stays the same. The
            // callback value is handed to the coroutine instead of being thrown here; in LinkState
            // the event is only logged.
            if (state instanceof LinkScope) {
               GattLink link = ((LinkScope) state).link;
               CoroutineScopes.launch$default(link.scope, null, 0, new CharacteristicWriteBytesCoroutine(link, characteristic, value, error, null), 3);
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Unexpected characteristic read event, state " + state, null, 8);
            }
         } else if (event instanceof CharacteristicReadRequest) {
            CharacteristicReadRequest writeEvent = (CharacteristicReadRequest) event;
            BluetoothGattCharacteristic characteristic = writeEvent.characteristic;
            BaseGattException error = writeEvent.callback;
            if (state instanceof LinkScope) {
               GattLink link = ((LinkScope) state).link;
               CoroutineScopes.launch$default(link.scope, null, 0, new CharacteristicReadCoroutine(link, characteristic, error, null), 3);
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Unexpected characteristic write event, state " + state, null, 8);
            }
         } else {
            // Any Result subtype not matched above throws NoWhenBranchMatchedException.
            if (!(event instanceof CharacteristicWriteRequest)) {
               throw new kotlin.NoWhenBranchMatchedException();
            }
            CharacteristicWriteRequest notificationEvent = (CharacteristicWriteRequest) event;
            BluetoothGattCharacteristic characteristic = notificationEvent.characteristic;
            boolean enabled = notificationEvent.withResponse;
            BaseGattException error = notificationEvent.callback;
            if (state instanceof LinkScope) {
               GattLink link = ((LinkScope) state).link;
               // withResponse is passed on as the coroutine's boolean flag.
               CoroutineScopes.launch$default(link.scope, null, 0, new CharacteristicWriteCoroutine(link, characteristic, enabled, error, null), 3);
            } else {
               FeatureLogger logger = FeatureLogger.instance;
               FeatureLogger.log(FeatureBluetoothConnection.instance, warning, "Unexpected characteristic notification state changed event, state " + state, null, 8);
            }
         }
         return state;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The disconnect action of a device's capabilities (BluetoothDeviceTask, which runs when
    * Bluetooth goes off or the app goes passive): the same 1000 ms disconnect request as
    * sendTimeout. Connecting goes through BluetoothDeviceHolder's connect event instead.
    */
   public static void execute(GattConnectionMachine machine) {
      sendTimeout(machine);
   }

   /**
    * Queues a DelayTimeout of 1000 ms, which reduce routes to requestDisconnect.
    */
   public static void sendTimeout(GattConnectionMachine machine) {
      machine.sendEvent((Result)(new DelayTimeout(1000L)));
   }

   /**
    * A setup step that took too long: the connection is dropped as on any failed step, through
    * the same 1000 ms disconnect request.
    */
   public static void handleTimeout(GattConnectionMachine machine) {
      sendTimeout(machine);
   }

   /**
    * For a ConnectionRequest state such as ServicesRequest, the GATT closes at once and the
    * machine drops to ConnectedState. In LinkScope the link's loops start with a DispatchAction
    * and the state becomes LinkState, where a later TimedLinkState closes the GATT. LinkState and
    * the other states are returned unchanged, so repeated disconnect requests do not restart
    * teardown.
    */
   public final StateMachine requestDisconnect(long timeout, StateMachine state) {
      if (state instanceof ConnectionRequest) {
         this.closeGatt(((ConnectionRequest) state).connection, timeout);
         return ConnectedState.INSTANCE;
      } else if (!(state instanceof LinkScope)) {
         FeatureLogger logger = FeatureLogger.instance;
         FeatureLogger.log(FeatureBluetoothConnection.instance, LogLevel.Warning, "Skip disconnect, current state is " + state, null, 8);
         return state;
      } else {
         LinkScope linkScope = (LinkScope) state;
         linkScope.link.startLoops(new DispatchAction(this, linkScope, timeout, 0));
         return new LinkState(linkScope.link);
      }
   }

   /**
    * Requests connect permissions first, then connects through the adapter's remote device,
    * passing withRetry as autoConnect and transport 2 (TRANSPORT_LE). A missing adapter or a null
    * connectGatt result both end in GattException "Gatt is null". The connection is registered in
    * pendingCallbacks under its BluetoothGatt with a ConnectionHolder for this machine, and the
    * returned ServicesRequest waits for CloseRequest.
    */
   public final StateMachine openGatt(boolean withRetry) {
      try {
         BleController bluetoothManager = this.bluetoothManager;
         String deviceAddress = this.address;
         ConnectionHolder holder = new ConnectionHolder(this);
         String[] permissions = BleConstants.CONNECT_PERMISSIONS;
         // Arrays.copyOf hands the call a copy, so the shared BleConstants array itself is not
         // passed.
         bluetoothManager.requirePermissions(Arrays.copyOf(permissions, permissions.length));
         BluetoothAdapter adapter = bluetoothManager.adapter;
         BluetoothGatt gatt = null;
         BluetoothDevice device;
         if (adapter != null) {
            device = adapter.getRemoteDevice(deviceAddress);
         } else {
            device = null;
         }
         GattCallbackImpl callback = new GattCallbackImpl(bluetoothManager);
         if (device != null) {
            gatt = device.connectGatt(bluetoothManager.context, withRetry, callback, 2);
         }
         if (gatt == null) {
            throw new GattException("Gatt is null", 0);
         }
         GattConnection connection = new GattConnection(gatt, callback);
         bluetoothManager.pendingCallbacks.put(gatt, new ConnectionRecord(connection, gatt, holder));
         return new ServicesRequest(connection);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The pendingCallbacks entry is removed before disconnect and close, so no record for this gatt
    * remains while it shuts down. timeout is awaited only by the launched DelayedDisconnect; this
    * method returns at once and does not set the state itself.
    */
   public final void closeGatt(GattConnection gatt, long timeout) {
      BleController bluetoothManager = this.bluetoothManager;
      bluetoothManager.pendingCallbacks.remove(gatt.gatt);
      BluetoothGatt bluetoothGatt = gatt.gatt;
      bluetoothGatt.disconnect();
      bluetoothGatt.close();
      CoroutineScopes.launch$default(this.scope, null, 0, new DelayedDisconnect(timeout, this, null), 3);
      ConnectedState disconnected = ConnectedState.INSTANCE;
   }

   /**
    * Maps a state to its GattLink: null for every state before LinkScope, and the link for
    * LinkScope and LinkState. An unknown state subtype throws NoWhenBranchMatchedException.
    */
   public final GattLink linkOf(StateMachine state) {
      GattLink link;
      if (state instanceof ClosedState
            || state instanceof ConnectingState
            || state instanceof ConnectedState
            || state instanceof ServicesRequest
            || state instanceof DiscoverServicesRequest
            || state instanceof DisconnectRequest
            || state instanceof SubscribeAllRequest) {
         link = null;
      } else if (state instanceof LinkScope) {
         link = ((LinkScope) state).link;
      } else {
         if (!(state instanceof LinkState)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         link = ((LinkState) state).link;
      }

      return link;
   }

   public final void sendEvent(Result event) {
      // The channel is requested with capacity Integer.MAX_VALUE, and the trySendBlocking result
      // is not checked, so an event sent after the channel closes is dropped.
      ChannelsKt.trySendBlocking(this.eventChannel, event);
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Both coroutines are launched in scope as soon as the machine is built, so they start before
    * any event is sent.
    */
   public GattConnectionMachine(BleController bluetoothManager, String address, CoroutineScope scope) {
      this.bluetoothManager = bluetoothManager;
      this.address = address;
      this.scope = scope;
      this.stateFlow = (MutableStateFlow)ConfigSelector.select(ClosedState.INSTANCE);
      this.eventChannel = CollectionUtils.createChannel(Integer.MAX_VALUE, null, null, 6);
      CoroutineScopes.launch$default(scope, null, 0, new ConnectionStateCollector(this, null), 3);
      CoroutineScopes.launch$default(scope, null, 0, new ReconnectLoop(this, null), 3);
   }
}
