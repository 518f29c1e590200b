/*
 * Adapts flow values for the camera, calibration, capture and gallery code: one collector class
 * holds an integer kind and three untyped captured values, and each emit casts those values to the
 * types its branch expects. Most branches build a new object from the incoming value and the
 * captured ones, then emit it to the captured downstream collector, so an instance sits between an
 * upstream flow and a consumer. Two branches keep a holder of the previous job or lifecycle
 * binding and dispose of it before making the next one. One keeps the last emitted key to drop
 * repeats, and one fills an image view instead of emitting.
 */
package app.camera.capture

import android.hardware.camera2.CameraManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.calibration.CalibrationData
import app.calibration.CalibrationViewModel
import app.calibration.model.CalibrationTarget
import app.camera.calibration.SensorCalibration
import app.camera.characteristics.CameraMetadataKeys
import app.camera.characteristics.Illuminant1CalibrationTransform
import app.camera.characteristics.Illuminant1ColorTransform
import app.camera.characteristics.Illuminant1ForwardMatrix
import app.camera.characteristics.Illuminant1Reference
import app.camera.characteristics.Illuminant2CalibrationTransform
import app.camera.characteristics.Illuminant2ColorTransform
import app.camera.characteristics.Illuminant2ForwardMatrix
import app.camera.characteristics.Illuminant2Reference
import app.camera.characteristics.listCameras
import app.camera.frame.FrameCallback
import app.capture.camera.CameraSetup
import app.camera.util.CameraCharacteristicsUtils
import app.camera2.CaptureSessionConfig
import app.camera2.DeviceCharacteristics
import app.camera2.HandlerImageListener
import app.capture.CaptureController
import app.capture.state.CaptureStateBundle
import app.colorconfig.CaptureConfiguration
import app.device.name
import app.flash2.FlashController
import app.camera.capture.SurfaceProvider
import app.flash.catalog.FlashModelCatalog
import app.gallery.ImageFragmentFunction as FormatLabelFunction
import app.gallery2.GalleryItem as GalleryImage
import app.gallery.ImageLoadListener
import databinding.FragmentImageBinding
import app.gallery2.GalleryItem
import app.imagecache.LoadedImage
import app.lifecycle.DestroyableProxyLifecycleOwner as LifecycleBinding
import app.source.SourceItem
import camera.ImageFormatType
import camera.ImageReaderCaptureSurface
import com.renrirel.capture.R
import com.renrirel.capture.calibration.repository.source.CalibrationRequest
import com.renrirel.capture.calibration.repository.source.CalibrationRequestSource
import com.renrirel.capture.calibration.repository.source.LocalCalibrationSource
import com.renrirel.imagegallery.ui.fragments.ImageFragment
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment
import com.renrirel.imagegallery.ui.transitions.RevealImageTransform
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Collector whose behaviour is selected by [kind]; [delegate], [source] and [input]
 * hold the values captured by the selected collector.
 */
class CameraFlowHandler : FlowCollector<Any?> {

    /**
     * Selects the branch in emit; the constructors store it unchecked, and any value outside zero
     * to nine falls to the else branch, which expects the fields laid out by the context
     * constructor.
     */
    private val kind: Int
    /**
     * Holds the downstream collector for kinds zero to seven and nine, the image view binding for
     * kind eight, and the emit context for the else branch.
     */
    private val delegate: Any?
    private val source: Any?
    private val input: Any?

    constructor(delegate: Any?, source: Any?, input: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
        this.source = source
        this.input = input
    }

    /**
     * Fills the same fields as the first constructor in a different argument order, but the
     * delegate must already be typed as a collector.
     */
    constructor(source: Any?, input: Any?, delegate: FlowCollector<Any?>, kind: Int) {
        this.kind = kind
        this.source = source
        this.input = input
        this.delegate = delegate
    }

    /**
     * Builds the else-branch collector: delegate holds the emit context, source holds the value
     * threadContextElements computes from it, and input holds a suspend lambda that forwards each
     * value to downstream, so emit can run that lambda inside the context.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        kind = 10
        delegate = emitContext
        source = threadContextElements(emitContext)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        input = emitRef
    }

    /**
     * Each branch casts the captured fields to its own types; if an instance was built with a kind
     * whose branch expects other types, the cast fails with ClassCastException at the first
     * emission rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val device = value as DeviceCharacteristics
                val sizeProvider = source as CameraSizeProvider
                val cameraId = input as String
                // A null result from the size lookup ends collection with IllegalStateException,
                // so no session config is emitted for a camera without a matching private-format
                // output.
                val outputConfiguration =
                    sizeProvider.findOutputSize(
                        cameraId,
                        ImageFormatType.Private,
                        SizeSelectors.preferred,
                    ) ?: throw IllegalStateException("Cannot create preview surface")

                val previewSurface =
                    ImageReaderCaptureSurface(sizeProvider.imageReaderProvider, outputConfiguration, 256L)
                previewSurface.setImageListener(
                    HandlerImageListener(sizeProvider.handler, FrameCallback.previewFrame),
                )

                // The preview config is computed from the size the created surface actually holds,
                // together with the camera's characteristics read again through the camera
                // manager.
                val size = previewSurface.configuration.size
                val width = size.width
                val height = size.height
                val cameraCharacteristics = sizeProvider.cameraManager.getCameraCharacteristics(cameraId)
                val previewConfig =
                    CameraCharacteristicsUtils.computePreviewConfig(cameraCharacteristics, width, height)

                val previewTarget = PreviewTarget(previewConfig, previewSurface, 0)

                // One extra reader surface is made for each size reported for this camera; an
                // empty list still yields a session config holding only the preview target.
                val surfaces =
                    (source as CameraSizeProvider).getSupportedSizes(input as String)
                        .map { ImageReaderCaptureSurface((source as CameraSizeProvider).imageReaderProvider, it, 3L) }

                val sessionConfig = CaptureSessionConfig(device, previewTarget, surfaces)
                (delegate as FlowCollector<Any?>).emit(sessionConfig)
            }

            1 -> {
                // Value and source are only cast, which checks their types; the request is built
                // from the view model's current target, not from the emitted value.
                value as CalibrationTarget
                source as CalibrationRequestSource
                val target = (input as CalibrationViewModel).target
                (delegate as FlowCollector<Any?>).emit(CalibrationRequest(target))
            }

            2 -> {
                value as Boolean
                // Each emission rereads every camera the manager lists and pairs two illuminant
                // readings per camera; readout times, device characteristics and flash sync time
                // are copied unchanged from the local source's stored data.
                val calibrationData = (source as LocalCalibrationSource).calibrationData
                val cameras = listCameras(input as CameraManager)
                // associate keeps the last entry when two cameras report the same id.
                val cameraCalibrations =
                    cameras.associate { camera ->
                        val cameraId = camera.cameraId
                        val cameraManager = input as CameraManager
                        cameraId to SensorCalibration(
                            CameraCharacteristicsUtils.readIlluminantCalibration(
                                cameraManager,
                                cameraId,
                                Illuminant1Reference,
                                Illuminant1ColorTransform,
                                Illuminant1CalibrationTransform,
                                Illuminant1ForwardMatrix,
                            ),
                            CameraCharacteristicsUtils.readIlluminantCalibration(
                                cameraManager,
                                cameraId,
                                Illuminant2Reference,
                                Illuminant2ColorTransform,
                                Illuminant2CalibrationTransform,
                                Illuminant2ForwardMatrix,
                            ),
                        )
                    }

                (delegate as FlowCollector<Any?>).emit(
                    CalibrationData(
                        cameraCalibrations,
                        calibrationData.readoutTimes,
                        calibrationData.deviceCharacteristics,
                        calibrationData.flashSyncTime,
                    ),
                )
            }

            3 -> {
                val includeRaw = value as Boolean
                // Example: with includeRaw true and both formats supported, the list is Raw then
                // Private; with false it holds at most Private; unsupported formats become nulls
                // that filterNotNull drops, so an empty list can be emitted.
                val supportedFormats =
                    CameraMetadataKeys.supportedFormats((source as CameraSetup).cameraManager, input as String)
                val output =
                    buildList {
                        if (includeRaw) {
                            add(supportedFormats.firstOrNull { it.format == ImageFormatType.Raw })
                        }
                        add(supportedFormats.firstOrNull { it.format == ImageFormatType.Private })
                    }.filterNotNull()

                (delegate as FlowCollector<Any?>).emit(output)
            }

            4 -> {
                // The captured controller and scope are paired with each new configuration, so
                // every configuration yields a fresh bundle.
                val configuration = value as CaptureConfiguration

                (delegate as FlowCollector<Any?>).emit(
                    CaptureStateBundle(source as CaptureController, input as CoroutineScope, configuration, 5),
                )
            }

            5 -> {
                val sourceItem = value as SourceItem
                val galleryItem = source as GalleryItem
                // The flash catalog is fetched through the surface provider's component provider
                // on every emission, so the controller gets whatever instance that provider
                // returns at that moment.
                val modelCatalog =
                    ((input as SurfaceProvider).configuration.component.provider as Provider<FlashModelCatalog>).get()

                (delegate as FlowCollector<Any?>).emit(FlashController(modelCatalog, galleryItem, sourceItem))
            }

            6 -> {
                // Replaces the previous job with a new child of the scope's job.
                val jobHolder = source as Ref.ObjectRef<Job?>
                // Cancelling first stops work tied to the prior value before a new scope is handed
                // downstream; when the holder is empty, nothing is cancelled.
                jobHolder.element?.cancel(null)

                val scope = input as CoroutineScope
                // The new job is a child of the scope's job, so cancelling the scope also cancels
                // it; if the scope has no job, the new one has no parent.
                val job = Job(scope.coroutineContext[Job])
                jobHolder.element = job

                val childScope = CoroutineScope(scope.coroutineContext + job)

                (delegate as FlowCollector<Any?>).emit(Pair(childScope, value))
            }

            7 -> {
                val bindingHolder = source as Ref.ObjectRef<LifecycleBinding?>
                // Follows the same pattern as kind six for lifecycles: the previous binding is
                // destroyed before a new one wraps the captured owner, so the holder only ever
                // references the newest binding.
                bindingHolder.element?.destroy()

                val lifecycleBinding = LifecycleBinding(input as LifecycleOwner)
                bindingHolder.element = lifecycleBinding

                (delegate as FlowCollector<Any?>).emit(Pair(lifecycleBinding, value))
            }

            8 -> {
                val loadedImage = value as LoadedImage
                val binding = delegate as FragmentImageBinding
                // The delayed transition starts before the drawable changes, so the reveal
                // animation covers the swap.
                TransitionManager.beginDelayedTransition(binding.root, RevealImageTransform(null, null))
                binding.image.setImageDrawable(loadedImage.drawable)

                val imageFragment = source as ImageFragment
                val infoContainer = binding.infoContainer
                val metadata = loadedImage.metadata
                val formats = (input as GalleryImage).items
                // Old rows are cleared first, so each loaded image rebuilds the info list instead
                // of appending to the previous one.
                infoContainer.removeAllViews()

                if (metadata != null) {
                    val exif = metadata.imageMetadata
                    if (exif != null) {
                        imageFragment.addInfoRow(infoContainer, R.string.date, R.string.date_format, exif.timestamp)
                        imageFragment.addValueRow(
                            infoContainer,
                            R.string.format,
                            formats.joinToString(transform = FormatLabelFunction(imageFragment, 0) as (Any?) -> CharSequence),
                        )
                        val exposureTime = exif.shutterSpeed
                        imageFragment.addValueRow(
                            infoContainer,
                            R.string.shutter_speed,
                            if (exposureTime != null) "1/" + (1.0 / exposureTime.toDouble(4)).roundToInt() else null,
                        )
                        val iso = exif.iso
                        imageFragment.addValueRow(infoContainer, R.string.iso, iso?.toString())
                    }
                }

                if (metadata != null) {
                    val flashes = metadata.flashMetadata
                    if (flashes != null) {
                        for (flash in flashes) {
                            val modelName = imageFragment.getString(flash.model.name)
                            val version = imageFragment.getString(R.string.device_version, flash.version)
                            // Each flash gets a title row that is inflated without attaching and
                            // then added by hand; its sub-title and title views are looked up
                            // before it is filled.
                            val row = imageFragment.layoutInflater.inflate(R.layout.image_info_title_row, infoContainer, false)
                            infoContainer.addView(row)

                            // missingId tracks which lookup is pending, so the exception after the
                            // block names the view that was absent; a row with both views reaches
                            // continue and skips the throw.
                            var missingId = R.id.sub_title
                            val subTitle = ViewBindings.findChildViewById<TextView>(row, R.id.sub_title)
                            if (subTitle != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(row, R.id.title)
                                if (title != null) {
                                    row as ConstraintLayout
                                    title.text = modelName
                                    subTitle.text = version
                                    val power = flash.energy
                                    imageFragment.addInfoRow(
                                        infoContainer,
                                        R.string.flash_power,
                                        R.string.flash_power_value,
                                        if (power != null) power.value + 10.0 else null,
                                    )
                                    val colorTemperature = flash.temperature
                                    imageFragment.addInfoRow(
                                        infoContainer,
                                        R.string.flash_color_temperature,
                                        R.string.color_temperature_k,
                                        colorTemperature?.value,
                                    )
                                    continue
                                }
                            }
                            val resourceName = row.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }

                // The pager is told the current image is ready only when the parent fragment is a
                // load listener and this fragment's image id matches the pager's, so loads of
                // other pages do not trigger it.
                val parentFragment = imageFragment.parentFragment
                val listener = if (parentFragment is ImageLoadListener) parentFragment else null
                if (listener != null) {
                    val currentImageId = imageFragment.args.imageId
                    val pagerFragment = listener as ImagePagerFragment
                    if (currentImageId == pagerFragment.args.imageId) {
                        pagerFragment.onCurrentImageReady()
                    }
                }
            }

            9 -> {
                // Emits only when the key differs from the previously emitted one.
                val distinctFlow = source as DistinctFlowImpl<Any?>
                val previousKey = input as Ref.ObjectRef<Any?>
                // When the stored key is the NULL marker, the value passes without comparison;
                // otherwise, with a selector returning an id and ids 1, 1, 2 arriving, only the
                // first 1 and the 2 are emitted, and the stored key changes only on emission.
                val key = distinctFlow.keySelector(value)
                val previous = previousKey.element
                if (previous === NULL || !distinctFlow.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                // Runs the forwarding lambda on the value inside the captured context without
                // dispatching, passing the value the constructor computed from that context.
                withContextUndispatched(
                    delegate as CoroutineContext,
                    value,
                    source as Any,
                    input as suspend (Any?) -> Unit,
                )
            }
        }
    }
}
