/*
 * Runs all camera device work for one camera id as commands on one channel, which a single
 * coroutine on the camera dispatcher drains one at a time. Each command is applied to the current
 * internal state and yields the next state: an open outcome, a configured session, a closed
 * session or an error state. Camera2 callbacks and public calls never change the state themselves;
 * they only queue Open or HandleCameraError commands, so `_state` has one writer until `close()`.
 * Every non-null session configuration from the provider becomes a Configure command. The internal
 * state is mapped to a public state flow, and open attempts are signalled on `cameraEvents`.
 */
package app.camera.device2

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler
import app.camera2.CameraInfoProvider
import app.camera2.CaptureSessionController
import app.camera2.SessionConfiguration2
import app.logging.FeatureLogger
import app.logging.LogLevel
import app.scope.OnceCallback
import camera.CameraDeviceCallback
import camera.CameraSessionCreator as CameraDeviceFactory
import camera.CameraOpenResult
import app.camera2.CameraOperations
import camera.ConfiguredState
import camera.DeviceClosedState
import camera.DeviceErrorState
import camera.DeviceOpenedState
import camera.DisconnectedState
import camera.DisconnectedState.instance as DisconnectedState
import camera.IdleState
import camera.IdleState.instance as IdleState
import camera.ResumeOnceContinuation as SessionResultCallback
import camera.SessionState
import camera.SessionStateCallback
import camera.UnconfiguredState
import camera.UnconfiguredState.instance as UnconfiguredState
import camera.CameraDeviceSession
import com.renrirel.camera.FeatureCamera.instance as FeatureCamera
import app.camera.device2.NamedState as Command
import app.camera.device2.DeviceState as State
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$State$Initial` as StateInitial
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$State$Opened` as StateOpened
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$State$Configured` as StateConfigured
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$State$CameraError` as StateCameraError
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$State$Closed` as StateClosed
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$State$SessionError` as StateSessionError
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$Command$Open` as CommandOpen
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$Command$Configure` as CommandConfigure
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$Command$HandleCameraError` as CommandHandleCameraError
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$Command$CloseSession` as CommandCloseSession
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

class CameraDeviceManager(
  private val cameraManager: CameraManager,
  private val cameraHandler: Handler,
  private val cameraDispatcher: CoroutineDispatcher,
  private val cameraDeviceFactory: CameraDeviceFactory,
  private val cameraId: String,
  sessionConfigurationProvider: CameraInfoProvider
){

  /**
   * SupervisorJob keeps the scope alive when one of its child coroutines fails, so the command
   * loop, the configuration collector and the state sharing do not cancel each other.
   */
  private val devicePreferenceScope: CoroutineScope = CoroutineScope(SupervisorJob() + cameraDispatcher)
  /**
   * Capacity `Int.MAX_VALUE` is an unlimited channel, so `trySend` from camera callbacks and from
   * `open()` is not refused for lack of room while the channel is open.
   */
  internal val commandQueue: Channel<Command> = Channel(Int.MAX_VALUE)
  /**
   * The loop starts as soon as the manager is built; because it handles one command at a time,
   * each handler reads `_state.value` without another command changing it mid-way.
   */
  private val commandProcessorJob = devicePreferenceScope.launch {
    processCommands()
  }

  /**
   * With a replay of one and DROP_OLDEST, `tryEmit` never suspends or fails, and a late subscriber
   * still receives the most recent open attempt.
   */
  private val _cameraEvents: MutableSharedFlow<kotlin.Unit> =
    MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /** Open events, emitted after every open attempt (replay of one). */
  @JvmField val cameraEvents: MutableSharedFlow<kotlin.Unit> = _cameraEvents

private val _state = MutableStateFlow<State>(StateInitial.INSTANCE)
  /**
   * Eager sharing keeps the mapped value current even when nobody collects it.
   */
  val state = _state
    .map { it.toCameraStatus() }
    .stateIn(devicePreferenceScope, SharingStarted.Eagerly, InitialCameraStatus)

  val sessionConfiguration = sessionConfigurationProvider.findCamera(cameraId).filterNotNull()

  init {
    devicePreferenceScope.launch {
      // A configuration that arrives before the camera opens is not kept: in Initial or
      // CameraError the Configure command returns the state unchanged, so only a later emission
      // configures the device.
      sessionConfiguration.collect { configuration ->
        commandQueue.send(CommandConfigure(configuration as SessionConfiguration2))
      }
    }
  }

  private suspend fun processCommands() {
    for (command in commandQueue) {
      // The state before the command is kept only for the debug log below.
      val _oldState = _state.value
      val newState = when (command) {
        is CommandOpen -> reopenCamera()
        is CommandHandleCameraError -> handleCameraError(command.cameraState)
        is CommandConfigure -> {
          // Configure replaces any session on the held device in Opened, Configured and
          // SessionError. Closed raises an IllegalStateException from `error()`.
          when (val state = _state.value) {
            is StateClosed -> error("Got configure command when _state is ${_state.value}")
            is StateInitial,
            is StateCameraError -> state
            is StateConfigured -> configureSession(state.device, command.sessionConfiguration)
            is StateOpened -> configureSession(state.device, command.sessionConfiguration)
            is StateSessionError -> configureSession(state.device, command.sessionConfiguration)
            else -> throw NoWhenBranchMatchedException()
          }
        }
        is CommandCloseSession -> {
          // Only a Configured state has a session to close; it falls back to Opened with the same
          // device, and every other non-closed state is returned unchanged.
          when (val state = _state.value) {
            is StateClosed -> error("Got closeCameraSession command when _state is ${_state.value}")
            is StateInitial,
            is StateCameraError,
            is StateOpened,
            is StateSessionError -> state
            is StateConfigured -> {
              val device = state.device
              state.session.close()
              StateOpened(device)
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }
        else -> throw NoWhenBranchMatchedException()
      }
      // One state write per command, made after the handler returns.
      _state.value = newState
      FeatureLogger.log(FeatureCamera, LogLevel.Debug,
        "Executed $command for camera $cameraId, changed state ${_oldState} -> ${_state.value}")
    }
  }

  private suspend fun closeCamera(): State {
    // Initial and Closed hold no device, so there is nothing to close in those states.
    deviceFrom(_state.value)?.close()
    return StateClosed.INSTANCE
  }


  private suspend fun configureSession(
    device: CameraDeviceSession,
    sessionConfiguration: SessionConfiguration2
  ): State {
    // Suspends the command loop until the session callback, or one of the catch blocks below,
    // completes with a SessionState.
    val sessionState = suspendCoroutine<SessionState> {
      val completion = SessionResultCallback(it)
      val sessionStateCallback = SessionStateCallback(
        Ref.ObjectRef<Any>(),
        device,
        sessionConfiguration,
        completion
      )
      try {
        device.device.createCaptureSession(
          device.configurationFactory.createSessionConfiguration(
            sessionConfiguration,
            sessionStateCallback
          )
        )

      } catch (e: CameraAccessException) {
        // A synchronous failure is reported as UnconfiguredState through the same completion
        // object the callback would use, so it maps to SessionError below.
        completion.complete(UnconfiguredState)
      } catch (e: IllegalStateException) {
        completion.complete(UnconfiguredState)
      }
    }

    return when (sessionState) {
      is ConfiguredState -> StateConfigured(
        device,
        sessionState.androidSession,
        sessionState.operations,
      )

      is UnconfiguredState -> StateSessionError(device) { open() }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  suspend fun openCamera(): State {

    // Suspends until the device callback or a catch block completes with an open result.
    val openResult = suspendCoroutine<CameraOpenResult> {
      val completionCallback = OnceCallback(it)
      // Later device failures are queued as commands so they are handled in order.
      val cameraDeviceCallback = CameraDeviceCallback(
        cameraId,
        Ref.ObjectRef<Any>(),
        cameraDeviceFactory,
        completionCallback
      ) { cameraState -> commandQueue.trySend(CommandHandleCameraError(cameraState as CameraOpenResult)) }

      try {
        // Camera2 delivers the device callbacks on `cameraHandler`, not on the command loop.
        cameraManager.openCamera(cameraId, cameraDeviceCallback, cameraHandler)
      } catch (e: CameraAccessException) {
        // An access failure maps to IdleState and a permission failure to DisconnectedState; both
        // become a CameraError without a device.
        completionCallback.complete(IdleState)
      } catch (e: SecurityException) {
        completionCallback.complete(DisconnectedState)
      }
    }

    // Emitted after every attempt, whether it succeeded or not.
    _cameraEvents.tryEmit(kotlin.Unit)

    // Only DeviceOpenedState leads to Opened; every other outcome becomes CameraError with a
    // lambda that queues another open.
    return when (openResult) {
      is DeviceOpenedState -> StateOpened(openResult.device)

      is DeviceErrorState -> StateCameraError(openResult.device) { open() }

      is DeviceClosedState -> StateCameraError(openResult.device) { open() }

      IdleState -> StateCameraError(null) { open() }

      DisconnectedState -> StateCameraError(null) { open() }
      else -> throw NoWhenBranchMatchedException()
    }
  }


  /**
   * Returns the device the given state holds, or null for Initial and Closed, which have none.
   */
  private fun deviceFrom(cameraDeviceState: State): CameraDeviceSession? =
    when (cameraDeviceState) {
      is StateInitial -> null
      is StateOpened -> cameraDeviceState.device
      is StateConfigured -> cameraDeviceState.device
      is StateCameraError -> cameraDeviceState.device
      is StateClosed -> null
      is StateSessionError -> cameraDeviceState.device
      else -> throw NoWhenBranchMatchedException()
    }


  private suspend fun handleCameraError(cameraState: CameraOpenResult): State {

    // IdleState and DisconnectedState give no device, so a report about them is rejected with
    // IllegalArgumentException.
    val device = when (cameraState) {
      is DeviceOpenedState -> cameraState.device
      is DeviceErrorState -> cameraState.device
      is DeviceClosedState -> cameraState.device
      IdleState, DisconnectedState -> null
      else -> throw NoWhenBranchMatchedException()
    } ?: throw IllegalArgumentException("Unexpected state $cameraState")


    // A report about a device other than the one the current state holds is ignored. For example,
    // if device A fails after a reopen has already replaced it with device B, the state stays as
    // it is.
    if (device != deviceFrom(_state.value)) {
      return _state.value
    }

    return when (val oldState = _state.value) {
      is StateInitial -> error("Got camera error when _state is ${_state.value}")
      is StateClosed -> error("Got camera error when _state is ${_state.value}")
      is StateConfigured -> {
        val cameraError = StateCameraError(device) { open() }
        (oldState.captureSession as CaptureSessionController).apply {
          released = true
          for (listener in listeners + captureCallbacks.keys) {
            listener.notifyFinished()
          }
        }
        device.close()
        cameraError
      }

      is StateCameraError, is StateOpened, is StateSessionError -> {
        // The error state is built around the same device, which is then closed; a later Open
        // command closes it again before opening anew.
        val cameraError = StateCameraError(device) { open() }
        device.close()
        cameraError
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Stops the command loop, closes the device and ends the manager's scope; the manager is not
   * used again afterwards. The loop is stopped first, so _state still has a single writer.
   */
  suspend fun close() {
    // Cancelling and joining first means no command handler can write `_state` while the camera is
    // being closed.
    commandProcessorJob.cancelAndJoin()
    // The device is closed on the camera dispatcher, the dispatcher the command loop also uses.
    withContext(cameraDispatcher) {
      _state.value = closeCamera()
    }
    // Also stops the configuration collector and the eager sharing of `state`.
    devicePreferenceScope.cancel()
  }

  /** The mapped public state under the name the calibration coroutines read. */
  val sharedStateFlow: kotlinx.coroutines.flow.StateFlow<PublicState> get() = state

  /** [open] under the name its callbacks use. */
  fun sendOpenCommand() = open()

  /**
   * Send the command to open the camera if it is not already opened.
   */
  fun open() {
    // `trySend` does not suspend, so this can be called from any thread or callback; its result is
    // ignored.
    commandQueue.trySend(CommandOpen.INSTANCE)
  }



    /**
     * Opens the camera from the initial state and reopens it after a camera error.
     * Any other open state is kept as it is.
     */
    private suspend fun reopenCamera(): State = when (val cameraDeviceState = _state.value) {
      is StateInitial -> {
        openCamera()
      }

      is StateOpened,
      is StateConfigured,
      is StateSessionError,
      -> cameraDeviceState

      is StateCameraError -> {
        // The failed device is closed before a new open attempt; the Closed state this returns is
        // replaced by the open result.
        closeCamera()
        openCamera()
      }

      is StateClosed -> error("Cannot reopen closed camera")
      else -> throw NoWhenBranchMatchedException()
    }

}

/**
 * The state as shown outside the manager: the public state that each internal state carries.
 */
private fun State.toCameraStatus(): PublicState = publicState

/**
 * Public state of the initial internal state, so the mapped flow starts where [_state] does.
 */
private val InitialCameraStatus: PublicState = StateInitial.INSTANCE.publicState
