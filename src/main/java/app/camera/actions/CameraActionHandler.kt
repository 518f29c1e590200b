/*
 * Routes values from many flows into camera, flash, settings, navigation and analytics targets.
 * Each handler pairs one target with an integer tag, and emit casts both the value and the target
 * to the types that tag expects. Boolean values for tags 0, 7, 14 and 18 go through onFlagChanged.
 * Pair values for tags 8 and 11 go through process. Both helpers switch on the same tag again. A
 * value or target of the wrong type for its tag throws ClassCastException, and a variant that a
 * branch does not list throws NoWhenBranchMatchedException.
 */
package app.camera.actions

import android.content.Intent
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import app.actions.BluetoothSetupViewModel
import app.actions.DefaultActionSingleton.INSTANCE as DefaultActionSingleton
import shake.ShakeSettings as ActivityEvent
import shake.ShakeDefaults.INSTANCE as ShakeDefaults
import android.app.Activity as BaseEnum
import app.calibration2.CalibrationStatus as CalibrationStep
import app.calibration2.FailureState
import app.calibration2.InProgressState
import app.calibration2.NoFlashState
import app.calibration2.StartState
import app.coroutine.CameraController
import app.coroutine.SyncManager
import camera.capture2.BackCamera.INSTANCE as BackCamera
import camera.capture2.BalancedTtl
import camera.capture2.CameraPriority as CameraPriorityMode
import camera.capture2.DeviceInfo
import camera.capture2.Effect
import camera.capture2.ExternalCamera.INSTANCE as ExternalCamera
import camera.capture2.FlashPriority as FlashPriorityMode
import camera.capture2.FrontCamera.INSTANCE as FrontCamera
import camera.capture2.JpegFormat.INSTANCE as JpegFormat
import camera.capture2.ManualExposure
import camera.capture2.ModeOption
import camera.capture2.ModeSerializer
import camera.capture2.NoFlash as NoFlashMode
import camera.capture2.OtherOption
import camera.capture2.PrivateSource.INSTANCE as PrivateSource
import camera.capture2.RawFormat.INSTANCE as RawFormat
import camera.capture2.SmartMode
import camera.capture2.TakePhoto
import camera.capture2.TelephotoLens.INSTANCE as TelephotoLens
import camera.capture2.UltraWideLens.INSTANCE as UltraWideLens
import camera.capture2.YuvFormat.INSTANCE as YuvFormat
import camera.capture2.WideLens.INSTANCE as ZeroFStopMode
import app.camera.characteristics.CameraDescriptor
import app.camera.characteristics.CameraMetadataKeys
import vectors.Vector3 as ColorCorrection
import app.camera.device2.CameraDeviceManager as CameraDeviceHandle
import app.camera.device2.CaptureSessionController
import app.camera.device2.PublicState
import app.camera.device2.Ready
import app.camera.device2.Retrying
import app.camera2.SessionConfiguration2
import app.capability.ButtonEvent
import camera.capture3.AutoFlash
import camera.capture3.Balanced
import camera.capture3.ExposureSetting as CameraModeGroup
import camera.capture3.CameraPriority
import camera.capture3.CaptureEvent
import camera.capture3.FlashSetting as FlashModeGroup
import camera.capture3.FlashPriority
import camera.capture3.Manual
import camera.capture3.NoFlash
import camera.capture3.PhotoTaken
import camera.capture3.WithFlash
import camera.capture3.FlashCaptureResult
import app.capture.controls2.ExposureSettingHolder
import app.capture.controls2.NavigationEvent as IntentResult
import app.capture.controls2.ResultAction as NavigationResult
import app.capture.controls2.IntentResult as ResultAction
import app.cleanup.Cancellation
import app.device.Capabilities as ConnectionEvent
import app.coroutine2.CaptureFlashController
import app.coroutine2.FlashDefault
import app.coroutine2.FlashMode
import app.coroutine2.FlashModeSelection
import app.coroutine2.FlashOff
import app.coroutine2.FlashStateDelegate
import app.coroutine2.FlashStateHolder
import app.device.BluetoothDevice2
import app.device.NameCapabilities
import app.devicemanagement.DeviceAdded
import app.devicemanagement.DeviceEvent
import app.camera.characteristics.listCameras
import event.Event
import app.flash2.FlashCommandSender
import app.capture.KeyEventData
import app.capture.KeyEventHandler
import app.capture.FlashVideoLightController
import app.flow.ColorInterpolator
import app.flow2.PermissionEffect as PermissionAction
import app.flow2.RequestPermissions
import app.flow2.StartActivity
import fragmentutil.startIntent
import app.logging.FeatureLogger
import app.logging.LogLevel
import androidx.navigation.fragment.NavHostFragment
import onboarding.PlacementPageBinding
import settings.PowerState as FlashState
import app.settings.KeyCodeSetting
import settings.Setting
import config.ConfigSelector
import updates.StateUpdates
import com.renrirel.camera.FeatureCamera.instance as FeatureCamera
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$Command$Configure` as CommandConfigure
import com.renrirel.capture.R
import com.renrirel.capture.calibration.ui.CalibrationFragment
import com.renrirel.capture.ui.fragments.CaptureFragment
import com.renrirel.capture.ui.fragments.PermissionsFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

// One collector type serves several flows; [tag] selects what an emitted value does to [target].
class CameraActionHandler(
    val target: Any,
    val tag: Int
) : FlowCollector<Any?> {

    /**
     * Handles pair values. Tag 8 expects a FlashMode with a list of FlashCommandSender. Every
     * other tag that reaches this method expects a String device name with a ButtonEvent.
     */
    fun process(bundle: Pair<*, *>) {
        when (tag) {
            8 -> {
                val mode = bundle.first as FlashMode
                val list = bundle.second as List<*>
                // Wraps the mode and the sender list in one FlashModeSelection and hands it to
                // StateUpdates.update along with the controller's flashState.
                StateUpdates.update((target as CaptureFlashController).flashState, FlashModeSelection(mode, list as List<FlashCommandSender>))
            }
            else -> {
                val type = bundle.first as String
                val event = bundle.second as ButtonEvent
                // Buttons are numbered from 1 here, so button 1 lands in branch 0 and button 2 in
                // branch 1. Any other button number is ignored.
                when (event.button - 1) {
                    0 -> {
                        val sender = target as FlashVideoLightController
                        // Only events of type 2 act. The current value of stateFlow is called as a
                        // no-argument function, so that value must be a () -> Unit.
                        if (event.type == 2) {
                            (sender.stateFlow.value as () -> Unit).invoke()
                        }
                    }
                    1 -> {
                        val sender = target as FlashVideoLightController
                        if (event.type == 2) {
                            // Each entry of the video light state is treated as a
                            // FlashStateDelegate. A delegate matches when any item in its group
                            // has a flash whose deviceName equals the String from the pair.
                            val devices = sender.flashVideoLightStateSetting.videoLightState.value as Iterable<*>
                            val matching = ArrayList<Any?>()
                            for (device in devices) {
                                val controls = (device as FlashStateDelegate).group.items
                                if (controls.any { it.flash.deviceName == type }) {
                                    matching.add(device)
                                }
                            }
                            // Toggling runs in a second pass over the collected matches, after the
                            // scan over all devices has finished.
                            for (device in matching) {
                                val delegate = device as FlashStateDelegate
                                val current = delegate.state.value as FlashState
                                // On becomes Off, and every other state becomes On.
                                val next = if (current == FlashState.On) FlashState.Off else FlashState.On
                                delegate.setState(next)
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            // Tags 0, 7, 14 and 18 all pass their Boolean to onFlagChanged, which picks the effect
            // by the same tag.
            0 -> onFlagChanged(value as Boolean)
            1 -> {
                // Any Number is accepted and narrowed to Float, so an Int 3 becomes 3.0f and a
                // Double keeps only Float precision.
                val floatValue = (value as Number).toFloat()
                (target as MutableFloatState).floatValue = floatValue
            }
            2 -> {
                val configuration = value as SessionConfiguration2
                // The configuration is logged at Debug level before it is wrapped in a Configure
                // command for the device's command queue.
                FeatureLogger.log(FeatureCamera, LogLevel.Debug, "Reconfigure camera $configuration")
                val device = target as CameraDeviceHandle
                val configure = CommandConfigure(configuration)
                // trySend does not suspend, and its result is not checked here.
                device.commandQueue.trySend(configure)
            }
            // Switches the controller to the emitted camera id by storing a new device built by
            // factory.create with the controller's config.
            3 -> {
                val cameraId = value as String
                val current = (target as CaptureSessionController).currentDevice.value as CameraDeviceHandle?
                val controller: CaptureSessionController
                // When no device exists or its id differs, a new device is always created. When
                // the id matches, one is created only if the current device is Ready or Retrying;
                // any other state leaves the current device in place.
                if (current?.cameraId == cameraId) {
                    // The !! cannot fail here, because the id comparison is true only when current
                    // is non-null.
                    val deviceState = current!!.state.value as PublicState
                    if (deviceState is Ready || deviceState is Retrying) {
                        controller = target as CaptureSessionController
                        controller.currentDevice.set(controller.factory.create(cameraId, controller.config))
                    }
                } else {
                    controller = target as CaptureSessionController
                    controller.currentDevice.set(controller.factory.create(cameraId, controller.config))
                }
            }
            4 -> {
                val event = value as DeviceEvent
                // Only DeviceAdded events add their id to the sync manager's devices; other
                // DeviceEvent kinds are ignored.
                if (event is DeviceAdded) {
                    (target as SyncManager).devices.add(event.id)
                }
            }
            5 -> {
                val event = value as CaptureEvent
                // Builds one TakePhoto analytics event from a PhotoTaken capture; other
                // CaptureEvent kinds do nothing.
                if (event is PhotoTaken) {
                    val controller = target as CameraController
                    val photo = event
                    val capture = photo.captureMetadata
                    val output = photo.imageFormat
                    val cameraId = capture.cameraInformation.cameraId
                    val result = capture.imageMetadata
                    val colorProcessor = controller.wbConverter
                    // When COLOR_CORRECTION_GAINS is present, its gains are inverted into a
                    // three-element vector for white point estimation. Without them,
                    // estimateWhitePoint receives null.
                    val vector = result.get(CaptureResult.COLOR_CORRECTION_GAINS)
                    val correction: ColorCorrection?
                    if (vector != null) {
                        val gains = DoubleArray(3)
                        gains[0] = 1.0 / vector.red
                        val greenEven = vector.greenEven
                        // The two green channels are averaged before inverting. For example, red
                        // 2.0, greenOdd 1.0, greenEven 1.2 and blue 1.6 give gains 0.5, about
                        // 0.909 and 0.625. A zero channel gives Infinity rather than an exception.
                        gains[1] = 1.0 / ((vector.greenOdd + greenEven) / 2.0)
                        gains[2] = 1.0 / vector.blue
                        correction = ColorCorrection(gains)
                    } else {
                        correction = null
                    }
                    // The white point is estimated per camera id, and its result later supplies
                    // the colour temperature and tint.
                    val whiteBalance = colorProcessor.estimateWhitePoint(cameraId, correction)
                    val analytics = controller.analytics
                    // Each photo event gets a fresh random UUID string as its id.
                    val photoId = UUID.randomUUID().toString()
                    val mode = capture.captureMode
                    // Maps the capture mode to an analytics mode option. AutoFlash is recorded as
                    // NoFlashMode built with no arguments, while NoFlash carries its iso and
                    // shutter speed.
                    val modeOption: ModeOption = when (mode) {
                        is AutoFlash -> NoFlashMode()
                        is WithFlash -> {
                            val flashLevel = mode.contrastEffect.toDouble()
                            val flashEffect = Effect(flashLevel)
                            // Warmth is divided by 10.0, so a warmthEffect of 35 is reported as
                            // 3.5. Contrast passes through unchanged as a Double.
                            val ambient = mode.warmthEffect / 10.0
                            val ambientEffect = Effect(ambient)
                            // WithFlash, FlashPriority, CameraPriority and Balanced each convert
                            // their ttlMetadata through ColorInterpolator.toTtl. Manual and
                            // NoFlash carry only iso and shutter speed.
                            val ttl = ColorInterpolator.toTtl(mode.ttlMetadata)
                            SmartMode(flashEffect, ambientEffect, ttl)
                        }
                        is FlashPriority -> {
                            val iso = mode.iso
                            val shutterSpeed = mode.shutterSpeed
                            val ttl = ColorInterpolator.toTtl(mode.ttlMetadata)
                            FlashPriorityMode(iso, shutterSpeed, ttl)
                        }
                        is CameraPriority -> {
                            val iso = mode.iso
                            val shutterSpeed = mode.shutterSpeed
                            val ttl = ColorInterpolator.toTtl(mode.ttlMetadata)
                            CameraPriorityMode(iso, shutterSpeed, ttl)
                        }
                        is Balanced -> {
                            val iso = mode.iso
                            val shutterSpeed = mode.shutterSpeed
                            val ttl = ColorInterpolator.toTtl(mode.ttlMetadata)
                            BalancedTtl(iso, shutterSpeed, ttl)
                        }
                        is Manual -> {
                            val iso = mode.iso
                            val shutterSpeed = mode.shutterSpeed
                            ManualExposure(iso, shutterSpeed)
                        }
                        is NoFlash -> {
                            val iso = mode.iso
                            val shutterSpeed = mode.shutterSpeed
                            NoFlashMode(iso, shutterSpeed)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val modeGroup = capture.captureMode
                    // The same captureMode is also classified by group: FlashModeGroup gives FLASH
                    // and CameraModeGroup gives CAMERA. A mode in neither group throws.
                    val serializer: ModeSerializer = when (modeGroup) {
                        is FlashModeGroup -> ModeSerializer.FLASH
                        is CameraModeGroup -> ModeSerializer.CAMERA
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val device = capture.deviceMetadata
                    val brand = device.brand
                    val model = device.model
                    // Each flash result becomes a DeviceInfo. Its model selects a string resource
                    // for the name, and its energy value is offset by 10, so -3 becomes 7.0. A
                    // missing temperature is reported as 0.
                    val flashes = (capture.flashMetadata as List<FlashCaptureResult>).map { flash ->
                        val name = controller.context.getString(ColorInterpolator.nameRes(flash.model))
                        val serial = flash.serial
                        val energy = (flash.energy.value + 10).toDouble()
                        val temperature = flash.temperature
                        val kelvin = temperature?.value ?: 0
                        DeviceInfo(name, serial, energy, kelvin)
                    }
                    val characteristics = capture.cameraInformation.cameraCharacteristics
                    val cameraManager = controller.cameraManager
                    // Keeps every listed camera whose direction equals the value
                    // CameraMetadataKeys.e returns for this capture's characteristics.
                    val facing = CameraMetadataKeys.e(characteristics)
                    val cameras = listCameras(cameraManager)
                    val sameFacing = ArrayList<CameraDescriptor>()
                    for (camera in cameras) {
                        if (camera.direction == facing) sameFacing.add(camera)
                    }
                    val focalLength = CameraMetadataKeys.d(characteristics)
                    // The lens is classified against the same-facing camera whose focal length is closest to 25.
                    val lens: ModeOption
                    // Without a focal length, the lens is recorded as unknown and the same-facing
                    // list is not used.
                    if (focalLength != null) {
                        val iterator = sameFacing.iterator()
                        var closest: CameraDescriptor? = null
                        // Finds the minimum by hand. The first camera is the starting candidate,
                        // and a later camera replaces it only when strictly closer to 25, so ties
                        // keep the earlier camera.
                        if (iterator.hasNext()) {
                            closest = iterator.next()
                            if (iterator.hasNext()) {
                                var smallest = Math.abs(closest.focalLength35mmEqv - 25)
                                do {
                                    val candidate = iterator.next()
                                    val distance = Math.abs(candidate.focalLength35mmEqv - 25)
                                    if (smallest > distance) {
                                        closest = candidate
                                        smallest = distance
                                    }
                                } while (iterator.hasNext())
                            }
                        }
                        // If a focal length is present but no camera shares the facing, this
                        // throws, and no analytics event is sent for the photo.
                        if (closest == null) {
                            throw IllegalStateException("minBy called on empty list")
                        }
                        val reference = closest.focalLength35mmEqv
                        // For example, a focal length of 75 against a reference of 25 gives ratio
                        // 3.0 and TelephotoLens, 13 against 25 gives 0.52 and UltraWideLens, and
                        // an exact match gives ZeroFStopMode.
                        val ratio = focalLength.toDouble() / reference
                        // The last branch records the ratio as text when it is neither above nor
                        // below 1.0 and the equality test still failed, as with a NaN ratio.
                        lens = when {
                            reference == focalLength -> ZeroFStopMode
                            ratio > 1.0 -> TelephotoLens
                            ratio < 1.0 -> UltraWideLens
                            else -> OtherOption(ratio.toString())
                        }
                    } else {
                        lens = OtherOption("Unknown-Focal-Length")
                    }
                    // Facing is chosen by ordinal: 0 is FrontCamera, 1 is BackCamera and 2 is
                    // ExternalCamera. Any other ordinal throws.
                    val cameraFacing: ModeOption = when (CameraMetadataKeys.e(capture.cameraInformation.cameraCharacteristics).ordinal) {
                        0 -> FrontCamera
                        1 -> BackCamera
                        2 -> ExternalCamera
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Format is chosen by the ordinal of the image kind: 0 is raw, 1 is JPEG, 2 is
                    // YUV and 3 is PrivateSource. Any other ordinal throws.
                    val format: ModeOption = when (output.kind.ordinal) {
                        0 -> RawFormat
                        1 -> JpegFormat
                        2 -> YuvFormat
                        3 -> PrivateSource
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A missing exposure time or sensitivity is reported as 0, and the event is
                    // still sent.
                    val exposureNanos = capture.imageMetadata.get(CaptureResult.SENSOR_EXPOSURE_TIME) ?: 0L
                    var allFired = true
                    val exposureTime = ConfigSelector.durationOf(exposureNanos, 1)
                    val sensitivity = capture.imageMetadata.get(CaptureResult.SENSOR_SENSITIVITY) ?: 0
                    // Colour temperature and tint stay null when no white point was estimated.
                    val colorTemperature: Int? = whiteBalance?.temperature?.value
                    val tint: Int? = whiteBalance?.tint
                    val flashResults = capture.flashMetadata as List<FlashCaptureResult>
                    // With no flash results, allFired stays true. Otherwise it is true only if
                    // every flash reports didFlashHit.
                    if (flashResults.isNotEmpty()) {
                        allFired = flashResults.all { it.didFlashHit }
                    }
                    val deviceInformation = controller.deviceInformation
                    val osVersion = deviceInformation.osVersion
                    val appVersion = deviceInformation.appVersion
                    // All fields are passed by position, so their order must match the TakePhoto
                    // constructor.
                    analytics.onEvent(
                        TakePhoto(
                            photoId, modeOption, serializer, brand, model, flashes, lens, cameraFacing, format,
                            exposureTime, sensitivity, colorTemperature, tint, allFired, osVersion, appVersion
                        )
                    )
                }
            }
            6 -> {
                // Reacts to calibration status. FailureState navigates with its directions,
                // NoFlashState navigates up, StartState opens an email chooser and InProgressState
                // opens a view intent. Any other status throws.
                val step = value as CalibrationStep
                if (step is FailureState) {
                    NavHostFragment.findNavController(target as CalibrationFragment).navigate(step.directions)
                } else if (step is NoFlashState) {
                    NavHostFragment.findNavController(target as CalibrationFragment).navigateUp()
                } else if (step is StartState) {
                    val fragment = target as CalibrationFragment
                    // The body text depends on whether the view model marks this phone as
                    // officially supported.
                    val userText = if (fragment.viewModel.isOfficiallySupported) {
                        fragment.getString(R.string.calibration_email_user_text_supported_phone)
                    } else {
                        fragment.getString(R.string.calibration_email_user_text_not_supported_phone)
                    }
                    // SENDTO with a bare mailto: URI targets email handlers. The recipient comes
                    // from the support_email string resource.
                    val intent = Intent("android.intent.action.SENDTO")
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf(fragment.getString(R.string.support_email)))
                    intent.putExtra("android.intent.extra.SUBJECT", "Lumio App: Device setup issue")
                    fragment.deviceInfoLogger
                    val manufacturer = Build.MANUFACTURER
                    fragment.deviceInfoLogger.logVersionInternal()
                    // trimIndent drops the blank first and last lines and the shared indentation.
                    // What remains is the user text, then a separator line, then app, device model
                    // and Android SDK details.
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        (
                            "\n                \n                " + userText +
                                "\n                \n                ___________________\n                App version: 2.1.4(368267606)\n                Device model: " +
                                manufacturer + " " + Build.MODEL + "\n                Android version: " + Build.VERSION.SDK_INT +
                                "\n                "
                            ).trimIndent()
                    )
                    // The user always picks the mail app from a chooser titled with the given
                    // text.
                    val chooser = Intent.createChooser(intent, "Send email")
                    fragment.startIntent(chooser, null)
                } else if (step is InProgressState) {
                    val fragment = target as CalibrationFragment
                    val intent = Intent("android.intent.action.VIEW")
                    // The address is read from the control_app_dynamic_url string resource and
                    // opened with a VIEW intent.
                    intent.data = Uri.parse((target as CalibrationFragment).getString(R.string.control_app_dynamic_url))
                    fragment.startIntent(intent, null)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            7 -> onFlagChanged(value as Boolean)
            // Tags 8 and 11 both carry a Pair and share process, which splits them again by tag.
            8 -> process(value as Pair<*, *>)
            9 -> {
                val setting = target as KeyCodeSetting
                // The emitted value is stored without a type check, so it must suit whatever the
                // setting's state holds.
                setting.state.setValue(value)
            }
            10 -> (target as Setting).setValue(value)
            11 -> process(value as Pair<*, *>)
            12 -> {
                val keyEvent = value as KeyEventData
                val key = keyEvent.keyCode
                // Only key events whose event field is 1 act. Key code ordinals 0, 1 and 2 all
                // trigger a capture, and higher ordinals are ignored.
                if (keyEvent.event == 1) {
                    when (key.ordinal) {
                        0 -> KeyEventHandler.triggerCapture(target as KeyEventHandler)
                        1 -> KeyEventHandler.triggerCapture(target as KeyEventHandler)
                        2 -> KeyEventHandler.triggerCapture(target as KeyEventHandler)
                    }
                }
            }
            13 -> {
                val result = value as IntentResult
                // A ResultAction starts its intent from the capture fragment, and a
                // NavigationResult navigates with its request. Anything else throws.
                if (result is ResultAction) {
                    (target as CaptureFragment).startIntent(result.intent, null)
                } else {
                    if (result !is NavigationResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    NavHostFragment.findNavController(target as CaptureFragment).navigate(result.request)
                }
            }
            14 -> onFlagChanged(value as Boolean)
            15 -> {
                val action = value as PermissionAction
                // RequestPermissions launches the fragment's permission launcher with the
                // permission list as an array. StartActivity starts its intent. Any other action
                // throws.
                if (action is RequestPermissions) {
                    val launcher = (target as PermissionsFragment).permissionLauncher
                    val permissions = action.permissions.toTypedArray()
                    launcher.launch(permissions)
                } else {
                    if (action !is StartActivity) {
                        throw NoWhenBranchMatchedException()
                    }
                    (target as PermissionsFragment).startIntent(action.intent, null)
                }
            }
            16 -> {
                // Only a value equal to ShakeDefaults is accepted, and it makes the target call
                // recreate(). Any other value throws.
                if ((value as ActivityEvent) != ShakeDefaults) {
                    throw NoWhenBranchMatchedException()
                }
                (target as BaseEnum).recreate()
            }
            17 -> {
                // Counts list entries found in knownDevices. A default action Event is posted when
                // that count is non-zero and equals the size of knownDevices. Duplicates count
                // each time, so with two known devices, a list holding one of them twice also
                // matches.
                val iterable = value as List<*>
                val viewModel = target as BluetoothSetupViewModel
                val granted = ArrayList<Any?>()
                for (item in iterable) {
                    val permission = item as String
                    if (viewModel.knownDevices.contains(permission)) {
                        granted.add(item)
                    }
                }
                if (granted.size == (target as BluetoothSetupViewModel).knownDevices.size && granted.isNotEmpty()) {
                    if (granted.size > 1) {
                        val events = (target as BluetoothSetupViewModel).events
                        val action = DefaultActionSingleton
                        events.setValue(Event(action))
                    } else {
                        val events = (target as BluetoothSetupViewModel).events
                        val action = DefaultActionSingleton
                        events.setValue(Event(action))
                    }
                }
            }
            18 -> onFlagChanged(value as Boolean)
            else -> {
                // Any tag not listed above lands here. A NameCapabilities value cancels the
                // device's scope, and other capabilities are ignored.
                if ((value as ConnectionEvent) is NameCapabilities) {
                    Cancellation.cancel((target as BluetoothDevice2).scope)
                }
            }
        }
    }

    /**
     * Applies a Boolean for tags 0, 7, 14 and 18. Tag 18, like any unlisted tag, reaches the last
     * branch.
     */
    fun onFlagChanged(flag: Boolean) {
        when (tag) {
            // Tag 0 writes the flag straight into the MutableState that CameraActionCollector
            // observes into.
            0 -> {
                (target as MutableState<Boolean>).value = flag
            }
            7 -> {
                // True maps FlashOff to FlashDefault in modes, and false removes the FlashOff
                // entry. The map therefore holds that entry only while the flag is true.
                if (!flag) {
                    (target as FlashStateHolder).modes.remove(FlashOff)
                }
                if (flag) {
                    (target as FlashStateHolder).modes.put(FlashOff, FlashDefault)
                }
            }
            // Moves the root layout to the enabled or disabled state resource according to the
            // flag.
            14 -> (target as PlacementPageBinding).root.transitionToState(if (flag) R.id.enabled else R.id.disabled)
            else -> {
                // Only false acts, clearing the pending exposure setting to null. True leaves it
                // unchanged.
                if (!flag) {
                    (target as ExposureSettingHolder).pending.set(null)
                }
            }
        }
    }
}
