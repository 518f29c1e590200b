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
import camera.CameraDeviceFactory
import camera.CameraOpenResult
import app.camera2.CameraOperations
import camera.ConfiguredState
import camera.DeviceClosedState
import camera.DeviceErrorState
import camera.DeviceOpenedState
import camera.DisconnectedState
import camera.IdleState
import camera.SessionResultCallback
import camera.SessionState
import camera.SessionStateCallback
import camera.UnconfiguredState
import com.renrirel.camera.FeatureCamera.instance as FeatureCamera
import com.renrirel.camera.devicemanagement.CameraDeviceManager.Command
import androidx.compose.runtime.State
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

class CameraDeviceManager(
  private val cameraManager: CameraManager,
  private val cameraHandler: Handler,
  private val cameraDispatcher: CoroutineDispatcher,
  private val cameraDeviceFactory: CameraDeviceFactory,
  private val cameraId: String,
  sessionConfigurationProvider: CameraInfoProvider
){

  private val devicePreferenceScope: CoroutineScope = CoroutineScope(SupervisorJob() + cameraDispatcher)
  /**
   * The queue is effectively unbounded so trySend from camera callbacks and open() does not drop
   * commands.
   */
  private val commandQueue: Channel<Command> = Channel(Int.MAX_VALUE)
  private val commandProcessorJob = devicePreferenceScope.launch {
    processCommands()
  }

  private val _cameraEvents: MutableSharedFlow<kotlin.Unit> =
    MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

private val _state = MutableStateFlow<State>(State.Initial)
  /**
   * Started eagerly in the manager scope so state always holds the latest mapped status, beginning
   * with InitialCameraStatus.
   */
  val state = _state
    .map { it.toCameraStatus() }
    .stateIn(devicePreferenceScope, SharingStarted.Eagerly, InitialCameraStatus)

  val sessionConfiguration = sessionConfigurationProvider.findCamera(cameraId).filterNotNull()

  init {
    devicePreferenceScope.launch {
      sessionConfiguration.collect { configuration ->
        commandQueue.send(Command.Configure(configuration))
      }
    }
  }

  private suspend fun processCommands() {
    // All state changes run here one command at a time on the camera dispatcher, so _state is only
    // written from this loop and each handler reads a stable value.
    for (command in commandQueue) {
      val _oldState = _state.value
      val newState = when (command) {
        is Command.Open -> reopenCamera()
        is Command.HandleCameraError -> handleCameraError(command.cameraState)
        is Command.Configure -> {
          // Configure before the camera is open, or after a camera error, keeps the state; a later
          // configuration emission after reopening is needed to configure it.
          when (val state = _state.value) {
            is State.Closed -> error("Got configure command when _state is ${_state.value}")
            is State.Initial,
            is State.CameraError -> state
            is State.Configured -> configureSession(state.device, command.sessionConfiguration)
            is State.Opened -> configureSession(state.device, command.sessionConfiguration)
            is State.SessionError -> configureSession(state.device, command.sessionConfiguration)
          }
        }
        is Command.CloseSession -> {
          // Closing a session returns to Opened with the same device; states without a session are
          // left as they are.
          when (val state = _state.value) {
            is State.Closed -> error("Got closeCameraSession command when _state is ${_state.value}")
            is State.Initial,
            is State.CameraError,
            is State.Opened,
            is State.SessionError -> state
            is State.Configured -> {
              val device = state.device
              state.session.close()
              State.Opened(device)
            }
          }
        }
      }
      // The new state is published only after the handler returns, so handlers see the state from
      // before the command.
      _state.value = newState
      FeatureLogger.log(FeatureCamera, LogLevel.Debug,
        "Executed $command for camera $cameraId, changed state ${_oldState} -> ${_state.value}")
    }
  }

  private suspend fun closeCamera(): State {
    deviceFrom(_state.value)?.close()
    return State.Closed
  }


  private suspend fun configureSession(
    device: CameraOperations,
    sessionConfiguration: SessionConfiguration2
  ): State {
    // Synchronous failures of createCaptureSession complete the continuation directly with
    // UnconfiguredState so the suspension always resumes.
    val sessionState = suspendCoroutine<SessionState> {
      val completion = SessionResultCallback(it)
      val sessionStateCallback = SessionStateCallback(
        Ref.ObjectRef(),
        device,
        sessionConfiguration,
        completion
      )
      try {
        device.cameraDevice.createCaptureSession(
          device.sessionFactory.createOutputConfig(
            sessionConfiguration,
            sessionStateCallback
          )
        )

      } catch (e: CameraAccessException) {
        completion.complete(UnconfiguredState)
      } catch (e: IllegalStateException) {
        completion.complete(UnconfiguredState)
      }
    }

    return when (sessionState) {
      is ConfiguredState -> State.Configured(
        device,
        sessionState.session,
        sessionState.configuration,
      )

      is UnconfiguredState -> State.SessionError(device) { open() }
    }
  }

  private suspend fun openCamera(): State {

    val openResult = suspendCoroutine<CameraOpenResult> {
      val completionCallback = OnceCallback<CameraOpenResult>(it)
      // Later device failures are queued as commands so they are handled in order.
      val cameraDeviceCallback = CameraDeviceCallback(
        cameraId,
        Ref.ObjectRef(),
        cameraDeviceFactory,
        completionCallback
      ) { cameraState -> commandQueue.trySend(Command.HandleCameraError(cameraState)) }

      // CameraAccessException maps to IdleState and SecurityException to DisconnectedState; both
      // become a retryable CameraError.
      try {
        cameraManager.openCamera(cameraId, cameraDeviceCallback, cameraHandler)
      } catch (e: CameraAccessException) {
        completionCallback.complete(IdleState)
      } catch (e: SecurityException) {
        completionCallback.complete(DisconnectedState)
      }
    }

    // Emitted after every open attempt, successful or not; replay of one keeps only the latest
    // event for late collectors.
    _cameraEvents.tryEmit(kotlin.Unit)

    return when (openResult) {
      is DeviceOpenedState -> State.Opened(openResult.device)

      is DeviceErrorState -> State.CameraError(openResult.device) { open() }

      is DeviceClosedState -> State.CameraError(openResult.device) { open() }

      // Both IdleState and DisconnectedState give an error with no device, so there is nothing to
      // close before the retry.
      IdleState -> State.CameraError(null) { open() }

      DisconnectedState -> State.CameraError(null) { open() }
    }
  }


  private fun deviceFrom(cameraDeviceState: State): CameraOperations? =
    when (cameraDeviceState) {
      is State.Initial -> null
      is State.Opened -> cameraDeviceState.device
      is State.Configured -> cameraDeviceState.device
      is State.CameraError -> cameraDeviceState.device
      is State.Closed -> null
      is State.SessionError -> cameraDeviceState.device
    }


  private suspend fun handleCameraError(cameraState: CameraOpenResult): State {

    // Only results that carry a device are expected here; IdleState or DisconnectedState reaching
    // this point throws.
    val device = when (cameraState) {
      is DeviceOpenedState -> cameraState.device
      is DeviceErrorState -> cameraState.device
      is DeviceClosedState -> cameraState.device
      IdleState, DisconnectedState -> null
    } ?: throw IllegalArgumentException("Unexpected state $cameraState")


    // Errors from a device other than the one currently held, such as one already replaced by a
    // reopen, are ignored and leave the state unchanged.
    if (device != deviceFrom(_state.value)) {
      return _state.value
    }

    return when (val oldState = _state.value) {
      is State.Initial -> error("Got camera error when _state is ${_state.value}")
      is State.Closed -> error("Got camera error when _state is ${_state.value}")
      is State.Configured -> {
        val cameraError = State.CameraError(device) { open() }
        (oldState.captureSession as CaptureSessionController).apply {
          released = true
          for (listener in listeners + captureCallbacks.keys) {
            listener.notifyFinished()
          }
        }
        device.close()
        cameraError
      }

      is State.CameraError, is State.Opened, is State.SessionError -> {
        val cameraError = State.CameraError(device) { open() }
        device.close()
        cameraError
      }
    }
  }

  /**
   * Send the command to open the camera if it is not already opened.
   */
  fun open() {
    // trySend never suspends, so open() can be called from any thread; repeated calls while open
    // are no-ops in reopenCamera.
    commandQueue.trySend(Command.Open)
  }



    /**
     * Opens the camera from the initial state and reopens it after a camera error.
     * Any other open state is kept as it is.
     */
    private suspend fun reopenCamera(): State = when (val cameraDeviceState = _state.value) {
      is State.Initial -> {
        openCamera()
      }

      is State.Opened,
      is State.Configured,
      is State.SessionError,
      -> cameraDeviceState

      is State.CameraError -> {
        // The failed device is closed before a new open; closeCamera sets Closed, but that value
        // is discarded in favour of the open result.
        closeCamera()
        openCamera()
      }

      is State.Closed -> error("Cannot reopen closed camera")
    }

}
