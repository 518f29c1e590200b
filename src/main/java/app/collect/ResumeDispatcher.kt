/*
 * Adapts values from one upstream flow for a downstream collector, with a fixed integer mode
 * choosing a single transform. Every emit runs one branch of the when, which casts the incoming
 * value to the type that mode expects and then forwards a derived value. Modes 10, 14 and 15 can
 * drop values, and mode 24 emits twice around a suspending delay. A value of the wrong type makes
 * the cast throw and stops the collection, so each instance must be paired with a flow of the
 * matching type.
 */
package app.collect

import androidx.lifecycle.Lifecycle
import app.camera3.ManualWhiteBalance
import app.camera3.PreviewSettings
import bounds.durationRange
import app.ui.button.ButtonPhase
import camera.CameraId
import capabilities.CapabilityGroup
import app.capture.CaptureState
import app.capture.MappedFlow
import channels.ChannelItem
import com.renrirel.capture.R
import devices.ActiveDeviceState
import devices.DeviceState
import devices.ExcludedDeviceState
import devices.IgnoredDeviceState
import app.devicemanagement.BleDiscoveredDevice
import app.capture.controls2.FocusControls
import app.injection.DependencyGraph
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import config.ColorPair
import model.StateHolder
import settings.SettingMode
import app.coroutine2.FStop
import app.flow2.PermissionStatus
import app.flash2.ErrorStateOff
import app.flash2.FlashBaseState
import preview.ImageRouter
import app.flash2.OffState
import app.flash2.PassiveState
import provider.SessionProvider
import app.camera2.CaptureSessionController
import ui.control.SettingState
import timing.Duration
import timing.durationOf
import toggle.ToggleState
import config.ColorPair as WhiteBalanceValue
import app.colorconfig.AutoWbMode
import app.colorconfig.ManualWbMode

/**
 * The mode is fixed at construction, so one instance applies the same transform to every value it
 * receives.
 */
class ResumeDispatcher(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    /**
     * Non-null casts such as "as StateHolder" throw on a null value, while nullable casts such as
     * "as DeviceState?" let null reach the comparison.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val exposureSettingValue = value as StateHolder
                collector.emit(exposureSettingValue.value)
            }

            1 -> {
                val temperatureSettingValue = value as StateHolder
                collector.emit(temperatureSettingValue.value)
            }

            2 -> {
                val fstop = value as FStop
                // The f-stop's double value is halved, so 4.0 becomes 2.0.
                collector.emit(fstop.doubleValue() / 2.0)
            }

            3 -> {
                val colorPair = value as ColorPair
                collector.emit(ManualWhiteBalance(colorPair))
            }

            4 -> {
                val imageRouter = value as ImageRouter
                collector.emit(MappedFlow(imageRouter.flashModeState, imageRouter, 0))
            }

            // Only whether the list is empty matters here; its elements are never read.
            5 -> {
                collector.emit(
                    run {
                        // Upper bound stays at Duration.MAX while the list is empty
                        if ((value as List<*>).isEmpty()) {
                            durationRange(durationOf(0, 3), Duration.MAX)
                        } else {
                            durationRange(durationOf(0, 3), durationOf(20, 3))
                        }
                    }
                )
            }

            6 -> {
                // A null state gives false, because null is not an ActiveDeviceState.
                collector.emit((value as DeviceState?) is ActiveDeviceState)
            }

            7 -> {
                val setting = value as PreviewSettings
                collector.emit(Pair(setting.toneCurve, setting.whiteBalance))
            }

            8 -> {
                collector.emit(
                    (value as Lifecycle.State).isAtLeast(Lifecycle.State.STARTED).let {
                        // isAtLeast follows the Lifecycle.State order, so STARTED and RESUMED give
                        // OffState, and DESTROYED, INITIALIZED and CREATED give PassiveState.
                        if (it) OffState.INSTANCE else PassiveState.INSTANCE
                    }
                )
            }

            9 -> {
                // A null state gives true, because null is not equal to ErrorStateOff.INSTANCE.
                collector.emit((value as FlashBaseState?) != ErrorStateOff.INSTANCE)
            }

            10 -> {
                val isEnabled = value as Boolean
                // False values are dropped, so the downstream collector only ever receives true.
                if (isEnabled) collector.emit(isEnabled)
            }

            11 -> {
                val listSpecs = value as List<CapabilityGroup>
                val deviceChannelInfos = mutableListOf<ChannelItem>()
                // Only the first ChannelItem in each group is kept, and groups without one add
                // nothing, so the output keeps input order and can be shorter than the input.
                listSpecs.forEach { specChannel ->
                    (specChannel.capabilities().firstOrNull { it is ChannelItem } as? ChannelItem)?.let {
                        deviceChannelInfos.add(it)
                    }
                }
                collector.emit(deviceChannelInfos)
            }

            12 -> {
                // The value is passed on without a cast.
                collector.emit(ManualWbMode(value))
            }

            13 -> {
                val listWbSettings = value as List<Pair<*, *>>
                val listAlg = listWbSettings.map { it.first as SettingMode }
                // all() is true on an empty list, so empty input emits AutoWbMode. A single
                // non-Auto mode switches to ManualWbMode carrying every pair's second value,
                // including the values paired with Auto.
                if (listAlg.all { it == SettingMode.Auto }) {
                    collector.emit(AutoWbMode())
                } else {
                    collector.emit(
                        ManualWbMode(
                            listWbSettings.map { it.second as WhiteBalanceValue }
                        )
                    )
                }
            }

            14 -> {
                // Any status other than On is forwarded, null included, and On is dropped. Mode 15
                // behaves the same way.
                if ((value as PermissionStatus?) != PermissionStatus.On) collector.emit(value)
            }

            15 -> {
                if ((value as PermissionStatus?) != PermissionStatus.On) collector.emit(value)
            }

            16 -> {
                collector.emit((value as ToggleState?) == ToggleState.On)
            }

            17 -> {
                collector.emit((value as PermissionStatus?) == PermissionStatus.On)
            }

            18 -> {
                // Generate resource ID for bluetooth state
                collector.emit(
                    when ((value as PermissionStatus).ordinal) {
                        0 -> {
                            R.string.bluetooth_access_and_on
                        }

                        1 -> {
                            R.string.bluetooth_enable_btn
                        }

                        2 -> {
                            R.string.bluetooth_allow_btn
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            19 -> {
                // A null status gives false.
                collector.emit((value as PermissionStatus?) == PermissionStatus.On)
            }

            20 -> {
                // Generate resource ID for location state
                collector.emit(
                    when ((value as PermissionStatus).ordinal) {
                        0 -> {
                            // Ordinals map the same way as in mode 18: 0, 1 and 2 each select one
                            // string, and any other ordinal throws.
                            R.string.has_location_allowed_enabled
                        }

                        1 -> {
                            R.string.location_enable_btn
                        }

                        2 -> {
                            R.string.location_allow_btn
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            21 -> {
                val focusControls = value as FocusControls
                collector.emit(focusControls.getTouchListener())
            }

            22 -> {
                val focusControls = value as FocusControls
                collector.emit(focusControls.getControlsState())
            }

            23 ->
                collector.emit(
                    if (!(value as Boolean)) {
                        // False maps to Button and true maps to Done.
                        ButtonPhase.Button
                    } else {
                        ButtonPhase.Done
                    }
                )

            24 -> {
                // Show Progress for two seconds before passing Done on
                if ((value as ButtonPhase?) == ButtonPhase.Done) {
                    collector.emit(ButtonPhase.Progress)
                    // emit suspends during the delay, so upstream waits the full 2000 ms before
                    // its next value. If the coroutine is cancelled during the delay, Done is
                    // never sent.
                    delay(timeMillis = 2000L)
                }
                // Phases other than Done, and null, pass through unchanged with no delay.
                collector.emit(value)
            }

            25 -> {
                val bpmDevice = value as List<BleDiscoveredDevice>
                // Devices in any other state are kept, in their original order.
                val filteredList = bpmDevice.filter { device ->
                    device.state !is IgnoredDeviceState &&
                            device.state !is ExcludedDeviceState
                }
                collector.emit(filteredList)
            }

            26 -> {
                collector.emit(
                    (value as SessionProvider?)?.let {
                        // A null provider emits null. A provider that is not a DependencyGraph, or
                        // a session that is not a CaptureSessionController, throws
                        // ClassCastException.
                        CameraId(((it as DependencyGraph).session as CaptureSessionController).cameraId)
                    }
                )
            }

            27 -> {
                // Only the temperature half of the pair is forwarded.
                collector.emit((value as ColorPair).temperature)
            }

            28 -> {
                // A null state gives false, as does any state other than Ready.
                collector.emit((value as CaptureState?) == CaptureState.Ready)
            }

            else -> {
                // Every mode outside 0 to 28, negative values included, lands here and expects a
                // SettingState.
                collector.emit((value as SettingState).isAvailable)
            }
        }
    }
}
