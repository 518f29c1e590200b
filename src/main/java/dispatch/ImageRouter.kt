/*
 * Packs many small single-argument callbacks into one class: each instance holds one captured
 * value and a branch number, and invoke casts both the argument and the captured value to the
 * types that branch expects before running its body. Several branches share a helper method, and
 * every helper switches on the same branch field again to choose its variant, so a branch number
 * must match the captured type in both places. The callbacks cover camera request setup, image
 * delivery, fragment navigation and back handling, inset padding, the screen-on flag, energy
 * conversion and device messages. A wrong pairing of branch and captured value fails with a
 * ClassCastException at the first cast.
 */
package dispatch

import actions.ConnectAction
import app.actions.IntentEvent
import app.actions.NavigateEvent
import actions.PermissionsGranted
import actions.PermissionsRequest
import actions.SettingsEvent
import actions.StartActivityEvent
import actions.StartActivityEvent2
import android.content.Intent
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.media.Image
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.camera.device2.CameraDeviceManager
import app.ui.binding.CameraScreenBinding
import app.camera2.ImageListener
import app.camera2.ImageSession
import app.camera2.RequestSettings
import camera.CameraOpenResult
import app.capability.BoolState
import app.capability.ButtonEvent
import app.capability.ChannelHolder
import app.capability.FixationIntensityFeature
import app.capability.RelativeIntensity
import app.capability.SampleFeature
import app.capture2.CaptureOperationBase
import app.capture2.CaptureSessionController
import collections.CollectionUtils
import com.renrirel.camera.devicemanagement.`CameraDeviceManager$Command$HandleCameraError` as HandleCameraError
import com.renrirel.capture.R
import com.renrirel.capture.calibration.FeatureCalibration.instance as FeatureCalibration
import com.renrirel.capture.calibration.ui.CalibrationFragment
import com.renrirel.capture.ui.fragments.AppSettingsFragment
import com.renrirel.capture.ui.fragments.CaptureControlsFragment
import com.renrirel.capture.ui.fragments.ConnectDeviceFragment
import com.renrirel.capture.ui.fragments.FlashControlFragment
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment
import com.renrirel.capture.ui.fragments.PermissionsFragment
import com.renrirel.imagegallery.ui.fragments.ConfirmationDialogFragment
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment
import config.ConfigSelector
import app.capture.controls2.CaptureStateBase as CaptureAction
import app.capture.controls2.CaptureNoneObject
import app.capture.controls2.FocusStateBase
import app.capture.controls2.NoFocusState
import app.devicegroups.TemperatureRange
import app.injection.AppComponent
import app.gallery.ConfirmationDialogArgs
import energy.AbsoluteEnergy
import energychannel.EnergyCharacteristics
import energymath.absoluteEnergyOf
import energymath.combineEnergy
import app.exposure.ShutterSpeed
import fragmentutil.startIntent
import app.frame.FrameRequest
import databinding.GalleryBinding
import databinding.PagerBinding
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.logging.FeatureLogger
import app.logging.LogLevel
import device.messages.ChargerSpeed
import messages.IntensityRange
import device.messages.SentinelException
import device.messages.UserButton
import device.messages.VideoLightIntensity2
import messaging.dispatchMessages
import flash.characteristics.NormalChannelCharacteristics
import onboarding.OnboardingFooterBinding
import onboarding.OnboardingIndicatorBinding
import app.gallery2.UiEvent as PagerEvent
import app.gallery2.ShareImage
import app.gallery2.ShowConfirmation
import app.preview.PreviewRenderer
import scalars.ScalarValue as ComparableValue
import values.ScaledIndex

// One lambda body per branch; [branch] selects the body, [captured] is its captured value.
class ImageRouter(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Most branches return Unit; branches 3, 5, 8, 20, 21 and 25 return a computed value, and
     * branch 19 returns the result of onDispose. Any branch number not matched above falls into
     * the else arm and treats the argument as a UserButton.
     */
    override fun invoke(p1: Any?): Any {
        return when (branch) {
            0 -> {
                // Branches 0 and 18 both go through onCompletion, which picks their behavior by
                // branch.
                onCompletion(p1 as Throwable?)
                Unit
            }
            1 -> {
                // Branches 1 and 4 share applyParameters: branch 1 sets autofocus, and branch 4
                // applies a manual exposure request.
                applyParameters(p1 as RequestSettings)
                Unit
            }
            // The result of trySend is not checked, so a command that cannot be queued is lost,
            // but the callback never suspends.
            2 -> {
                (captured as CameraDeviceManager).commandQueue.trySend(
                    HandleCameraError(p1 as CameraOpenResult)
                )
                Unit
            }
            // Branches 3 and 5 return the listener built by createOutputConfig.
            3 -> createOutputConfig(p1 as ImageSession)
            4 -> {
                applyParameters(p1 as RequestSettings)
                Unit
            }
            5 -> createOutputConfig(p1 as ImageSession)
            6 -> {
                val image = p1 as Image
                // When the renderer's channel is closed, no receiver will get the image, so it is
                // closed here to release its buffer.
                if ((captured as PreviewRenderer).imageChannel.trySend(image).isClosed) {
                    image.close()
                }
                Unit
            }
            7 -> {
                // Branches 7, 14 and 16 share onBackPressed, which finishes a different owner's
                // activity for each.
                onBackPressed(p1 as OnBackPressedCallback)
                Unit
            }
            // Multiplies the index by the range step. For example, index 3 with step 5 gives
            // ScaledIndex(15).
            8 -> ScaledIndex((p1 as Int) * (captured as TemperatureRange).step)
            9 -> {
                val fragment = captured as AppSettingsFragment
                // Intent events start the intent directly. Navigate events use launchSingleTop, so
                // a repeated event does not stack a second copy of the destination on top.
                when (val event = p1 as SettingsEvent) {
                    is IntentEvent -> fragment.startIntent(event.intent, null)
                    is NavigateEvent -> fragment.findNavController().navigate(
                        event.directions,
                        navOptions { launchSingleTop = true }
                    )
                }
                Unit
            }
            10 -> {
                // Only the CaptureNoneObject state resets the view model; any other state is
                // ignored.
                when (p1 as CaptureAction) {
                    is CaptureNoneObject -> (captured as CaptureControlsFragment).viewModel.reset()
                }
                Unit
            }
            11 -> {
                val ins = p1 as WindowInsetsCompat
                // The bottom inset pads the bottom bar and the top inset pads the notification,
                // while each view keeps its other padding.
                val insets = ins.systemWindowInsets
                val binding = captured as CameraScreenBinding
                binding.bottomBar.let {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, insets.bottom)
                }
                binding.notification.root.let {
                    it.setPadding(it.paddingLeft, insets.top, it.paddingRight, it.paddingBottom)
                }
                // Cutout rectangles are read now. Missing cutout info becomes an empty list, so
                // the later check skips the move.
                binding.btnOnboarding.let { view ->
                    val cuts = ins.displayCutout?.boundingRects ?: emptyList()
                    // Waiting for layout and then posting ensures left, right and width hold
                    // laid-out values when they are compared with the cutout.
                    view.doOnLayout {
                        view.post {
                            if (cuts.isNotEmpty()) {
                                // Only the first cutout rectangle is considered.
                                val bounds = cuts[0]
                                val params = (view.layoutParams as ConstraintLayout.LayoutParams)
                                // A button whose left edge is before the cutout's right edge moves
                                // just past it. For example, cutout right 300 and marginStart 16
                                // give x = 316. Otherwise, a right edge past the cutout's left
                                // edge moves the button left of the cutout by its width plus
                                // marginStart.
                                if (view.left < bounds.right) {
                                    view.x = (bounds.right + params.marginStart).toFloat()
                                } else if (view.right > bounds.left) {
                                    view.x = (bounds.left - view.width - params.marginStart).toFloat()
                                }
                            }
                        }
                    }
                }
                Unit
            }
            12 -> {
                val fragment = captured as ConnectDeviceFragment
                // Permission requests launch the result launcher with the list as an array, and a
                // granted result navigates up. Both start-activity event kinds start their intent
                // the same way.
                when (val action = p1 as ConnectAction) {
                    is PermissionsRequest -> fragment.resultLauncher.launch(action.permissions.toTypedArray())
                    is PermissionsGranted -> fragment.findNavController().navigateUp()
                    is StartActivityEvent -> fragment.startIntent(action.intent, null)
                    is StartActivityEvent2 -> fragment.startIntent(action.intent, null)
                }
                Unit
            }
            13 -> {
                // Only NoFocusState resets the flash control view model.
                when (p1 as FocusStateBase) {
                    is NoFocusState -> (captured as FlashControlFragment).viewModel.reset()
                }
                Unit
            }
            14 -> {
                onBackPressed(p1 as OnBackPressedCallback)
                Unit
            }
            15 -> {
                // Branches 15, 17, 22 and 24 share applyInsets, which chooses the binding and the
                // padded edges by branch.
                applyInsets(p1 as Insets)
                Unit
            }
            16 -> {
                onBackPressed(p1 as OnBackPressedCallback)
                Unit
            }
            17 -> {
                applyInsets(p1 as Insets)
                Unit
            }
            18 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            19 -> {
                // The window may be null, in which case neither flag call happens. The flag is set
                // when the effect starts and cleared in onDispose, so the screen stays on only
                // while the effect is in composition.
                val window = captured as Window?
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                (p1 as DisposableEffectScope).onDispose {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            // Branches 20 and 21 differ only in which characteristics supply the reference energy,
            // chosen inside toAbsoluteEnergy.
            20 -> toAbsoluteEnergy(p1 as ComparableValue)
            21 -> toAbsoluteEnergy(p1 as ComparableValue)
            22 -> {
                applyInsets(p1 as Insets)
                Unit
            }
            23 -> {
                val imagePagerFragment = captured as ImagePagerFragment
                when (val event = p1 as PagerEvent) {
                    is ShowConfirmation -> {
                        // The dialog gets the request through its arguments bundle and is shown
                        // without a tag on the pager's parent fragment manager.
                        val fragment = ConfirmationDialogFragment()
                        val args = ConfirmationDialogArgs(event.request)
                        fragment.arguments = args.toBundle()
                        fragment.show(imagePagerFragment.parentFragmentManager, null)
                    }
                    is ShareImage -> {
                        // Builds an ACTION_SEND carrying the image URI as EXTRA_STREAM with its
                        // MIME type, then wraps it in a chooser titled from resources so the user
                        // picks the receiving app.
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, event.uri)
                            type = event.mimeType
                        }
                        imagePagerFragment.startActivity(Intent.createChooser(intent, imagePagerFragment.resources.getText(R.string.share_img_title)))
                    }
                }
                Unit
            }
            24 -> {
                applyInsets(p1 as Insets)
                Unit
            }
            // Combines the incoming energy with the captured one and returns the result.
            25 -> combineEnergy(p1 as AbsoluteEnergy, captured as AbsoluteEnergy)
            26 -> {
                val speed = p1 as ChargerSpeed
                (captured as SampleFeature).update(speed.speedSetting ?: throw SentinelException.INSTANCE)
                Unit
            }
            27 -> {
                val intensity = p1 as VideoLightIntensity2
                (captured as FixationIntensityFeature).update(RelativeIntensity(intensity.intensity))
                Unit
            }
            28 -> {
                // Min and max intensities are wrapped, in that order, into a two-item list for
                // ConfigSelector.select, and its result updates the state.
                val range = p1 as IntensityRange
                (captured as BoolState).update(
                    ConfigSelector.select(
                        CollectionUtils.listOf(
                            RelativeIntensity(range.minIntensity),
                            RelativeIntensity(range.maxIntensity)
                        )
                    )
                )
                Unit
            }
            else -> {
                val button = p1 as UserButton
                // An event is emitted only when both type and action are nonzero. ButtonEvent
                // takes the action first, then the type, and the tryEmit result is not checked.
                if (button.btnType != 0 && button.btnAction != 0) {
                    (captured as ChannelHolder).channel.tryEmit(ButtonEvent(button.btnAction, button.btnType))
                }
                Unit
            }
        }
    }

    /**
     * Branch 20 uses EnergyCharacteristics.energy as the reference. Any other branch, and invoke
     * calls this only for 21, uses NormalChannelCharacteristics.maxEnergy.
     */
    fun toAbsoluteEnergy(value: ComparableValue): AbsoluteEnergy {
        return when (branch) {
            20 -> absoluteEnergyOf((captured as EnergyCharacteristics).energy, value)
            else -> absoluteEnergyOf((captured as NormalChannelCharacteristics).maxEnergy, value)
        }
    }

    /**
     * Gives the listener the owner's cameraHandler and forwards each image together with the
     * session to onImageAvailable. Branch 3 owns a CaptureOperationBase, and any other branch owns
     * a CaptureSessionController.
     */
    fun createOutputConfig(surface: ImageSession): ImageListener {
        return when (branch) {
            3 -> {
                val operation = captured as CaptureOperationBase
                // The listener's argument is cast to Image, so it must deliver android.media.Image
                // values.
                ImageListener(operation.cameraHandler) { operation.onImageAvailable(surface, it as Image) }
            }
            else -> {
                val controller = captured as CaptureSessionController
                ImageListener(controller.cameraHandler) { controller.onImageAvailable(surface, it as Image) }
            }
        }
    }

    /**
     * The callback argument is unused. Branch 7 logs and uses the nullable activity, so a detached
     * fragment does nothing. The other branches use requireActivity, which throws when the
     * fragment is not attached.
     */
    fun onBackPressed(callback: OnBackPressedCallback) {
        when (branch) {
            7 -> {
                FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Back pressed, cancelling calibration")
                (captured as CalibrationFragment).activity?.finish()
            }
            14 -> (captured as OnboardingIntroFragment).requireActivity().finish()
            else -> (captured as PermissionsFragment).requireActivity().finish()
        }
    }

    fun onCompletion(error: Throwable?) {
        when (branch) {
            // A null error means normal completion, and require then throws
            // IllegalArgumentException unless the deferred is already done. Cancellation calls
            // cancel(true). Any other error is unwrapped one level to its cause, when there is
            // one, and set as the failure.
            0 -> {
                val completer = captured as Completer
                if (error == null) {
                    require(completer.deferred.isDone)
                } else if (error is CancellationException) {
                    completer.deferred.cancel(true)
                } else {
                    completer.deferred.setException(error.cause ?: error)
                }
            }
            else -> dispatchMessages(captured as AppComponent)
        }
    }

    fun applyParameters(params: RequestSettings) {
        when (branch) {
            1 -> {
                // Switches autofocus to AUTO and limits it to the single captured metering
                // rectangle.
                params.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
                params.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(captured as MeteringRectangle))
            }
            else -> {
                val frameRequest = captured as FrameRequest
                // Auto-exposure is turned off first so the manual ISO and exposure time below take
                // effect. Extras are applied before those two, so if an extra uses either key, the
                // explicit value wins.
                params.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
                frameRequest.extras.forEach {
                    params.set(it.key, it.value)
                }
                params.set(CaptureRequest.SENSOR_SENSITIVITY, frameRequest.iso)
                // Exposure time comes from the shutter speed duration through toLong(1). The cast
                // fails if exposureCompensation is not a ShutterSpeed.
                params.set(CaptureRequest.SENSOR_EXPOSURE_TIME, (frameRequest.exposureCompensation as ShutterSpeed).duration.toLong(1))
            }
        }
    }

    /**
     * Branches 15 and 17 change only the bottom padding. Branch 22 and every other branch set both
     * top and bottom, and left and right padding are always kept.
     */
    fun applyInsets(insets: Insets) {
        when (branch) {
            15 -> (captured as OnboardingIndicatorBinding).root.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, insets.bottom)
            }
            17 -> (captured as OnboardingFooterBinding).root.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, insets.bottom)
            }
            22 -> (captured as GalleryBinding).root.let {
                it.setPadding(it.paddingLeft, insets.top, it.paddingRight, insets.bottom)
            }
            else -> (captured as PagerBinding).root.let {
                it.setPadding(it.paddingLeft, insets.top, it.paddingRight, insets.bottom)
            }
        }
    }
}
