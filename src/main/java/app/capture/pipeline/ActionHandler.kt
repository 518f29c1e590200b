/*
 * Turns values arriving from many different flows into derived values, UI changes or side effects,
 * all through one FlowCollector whose integer kind selects the handling. The untyped owner and arg
 * carry each kind's context and are cast where they are used. In most kinds, owner is the
 * downstream collector that receives the derived value. In the others, owner is a view model, a
 * binding, a repository, a Job or a flag holder. Larger kinds hand off to private helpers that
 * read the same owner and arg, so each helper depends on the casts its kind expects. Mutable state
 * lives only in objects passed in, such as the interaction stack, the update-info flag and the Ref
 * holders, never in the handler itself.
 */
package app.capture.pipeline

import actions.ControllerAction
import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.location.LocationManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import animation.LinearCurve
import animation.Tween
import appupdate.UpdateInfo
import appupdate.UpdateOptions
import appupdate.UpdateResultReceiver
import energy.EnergyList
import base.HostActivity
import app.ui.binding.CameraScreenBinding as CaptureBinding
import buffer.ByteReader
import callbacks.BoundCallback
import camerainfo.OutputFormat
import camerainfo.outputFormats
import cameras.CameraListModel
import camerasetup.CameraSetup
import camerastate.CameraStates
import camerastatus.CameraStatus
import camerastatus.ClosedState
import camerastatus.ControllerCallback
import capture.CaptureFormat
import capture.SelectedCamera
import captureui.ClearSelectionRow
import captureui.ControlsPanel
import captureui.ControlsSettings
import captureui.EmptyGroupsRow
import captureui.GroupHeaderRow
import captureui.GroupsPanel
import app.capture.controls2.DefaultLockState as NotificationHidden
import app.capture.controls2.Notification as NotificationShown
import app.capture.controls2.Banner as NotificationState
import captureui.SingleGroupRow
import captureui.SliderViewModel
import captureviews.FormatViewModel
import captureviews.GroupAction
import checks.checkLocationState
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.renrirel.capture.R
import com.renrirel.capture.calibration.repository.source.CalibrationDocument
import com.renrirel.pup.api.FeaturePupCommunication
import common.rangeFrom
import connection.ConnectionFlow
import connection.ConnectionViewModel
import connection.DeviceConnection
import connection.LinkConnection
import connection.ReadyConnection
import connection.SessionWatcher
import controls.ControlHost
import controlsections.AutoControl
import controlsections.ManualAdvancedControl
import controlsections.ManualControl
import controlsections.ModeControl
import controlsections.ModeOptionsControl
import controlsections.OptionalControl
import controlsections.ProAdvancedControl
import controlsections.ProControl
import controlsections.TrailingControl
import defaults.StaticActions
import devices.BoostedModel
import devices.CompactModel
import devices.DeviceModel
import devices.ModelPresets
import devices.SuperState
import ui.control.ValueLeaf
import app.energy2.EnergyBands
import extensions.failedTask
import app.prefs.MathUtils.setVisible
import firmware.DeviceVersion
import app.flash.FlashPowerModel
import flash.FlashRowBase
import app.flash.FlashTypeRowState
import flash.GroupLabel
import app.flash.HssRowWithEnergy
import functions.Action
import app.gallery2.GalleryItem
import app.gallery2.IdentifiedThumbnail
import app.gallery2.ImageGalleryViewModel
import app.gallery2.ImageItem
import hss.HssEnergyChannelCharacteristics
import hss.HssFixedEnergyChannelCharacteristics
import hss.HssIntensityChannelCharacteristics
import app.imagecache.ImageDescriptor
import app.imagecache.LoadedImage
import interaction.ActionRunnerEvent
import interaction.DragCancelEvent
import interaction.DragStartEvent
import interaction.DragStopEvent
import interaction.FocusEvent
import interaction.Interaction
import interaction.PendingStateEvent
import interaction.PressCancelEvent
import interaction.SwitchLambdaEvent
import interaction.SwitchLambdaExitEvent
import interaction.UnfocusEvent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import layout.LabelOffset
import link.LinkConnected
import link.LinkConnecting
import link.LinkDisconnected
import link.LinkScanning
import link.LinkState
import listeners.EmptyGroupsMessage
import listeners.NotificationClicks
import app.logging.FeatureLogger
import app.logging.LogLevel
import device.messages.ChannelHolder
import device.messages.HssMode
import device.messages.RequestException
import device.messages.ResponseException
import model.ArrowEntry
import model.ExposureReading
import model.GroupEntry
import model.LineEntry
import model.SingleEntry
import app.capture.controls.BindToClickListener as NotificationButtonListener
import parsing.NameParser
import power.Energy
import power.EnergyValue
import app.camera3.PreviewStateHolder
import app.camera3.Transformation
import app.camera3.ViewSize as ViewConfiguration
import kotlin.jvm.internal.Ref.IntRef as IntHolder
import kotlin.jvm.internal.Ref.BooleanRef as ValueHolder
import com.google.firebase.database.DataSnapshot as RemoteSnapshot
import results.Failure
import results.Result2
import scaled.DenseChannelCharacteristics
import flash.characteristics.ScaledChannelCharacteristics
import shutter.ShutterOption
import shutter.ShutterSpeedSource
import status.ConnectionStatus
import status.Connected
import status.Connecting
import status.ErrorStatus
import styles.BandStyle
import app.coroutine2.FStop
import support.UpdateException
import support.exposureStops
import support.isGroupActive
import config.ConfigSelector.toRectF
import tasks.TaskSource
import temperature.Kelvin
import app.exposure.ShutterSpeed
import app.update.AppUpdateRepository
import versions.Name
import whitebalance.FixedTemperature
import temperature.KelvinRange

/**
 * One collector class serves many flows: kind picks the branch, and owner and arg must match what
 * that branch casts them to. A mismatched pairing fails with ClassCastException on the first value
 * received, not at construction.
 */
class ActionHandler(val owner: Any?, val arg: Any?, val kind: Int) : FlowCollector<Any?> {
    /**
     * Each value is routed by kind. Any kind outside 0 to 23 falls to startOnce, which then
     * requires the value to be a Number.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Interaction events for a CaptureControlsViewModel, with arg as the scope in which
            // highlight animations launch. Pending, runner and press-cancel events only select or
            // deselect a control, while every other event updates the state layer's interaction
            // stack.
            0 -> {
                val event = value as Interaction
                when (event) {
                    is PendingStateEvent -> (owner as CaptureControlsViewModel).selectControl(event, arg as CoroutineScope)
                    is ActionRunnerEvent -> (owner as CaptureControlsViewModel).deselectControl(event.press)
                    is PressCancelEvent -> (owner as CaptureControlsViewModel).deselectControl(event.press)
                    else -> {
                        val self = owner as CaptureControlsViewModel
                        val ctx = arg as CoroutineScope

                        // The state layer keeps a list used as a stack, and its last entry decides
                        // which highlight is shown.
                        val previousActive = self.stateLayer
                        // This is computed from the incoming event before the stack changes, and
                        // it is used only to pick the starting alpha below.
                        val isPress = event is SwitchLambdaEvent
                        // Start events are tracked, end events remove their matching start event
                        when (event) {
                            is SwitchLambdaEvent -> previousActive.interactions.add(event)
                            is SwitchLambdaExitEvent -> previousActive.interactions.remove(event.enter)
                            is FocusEvent -> previousActive.interactions.add(event)
                            is UnfocusEvent -> previousActive.interactions.remove(event.focus)
                            is DragStartEvent -> previousActive.interactions.add(event)
                            is DragStopEvent -> previousActive.interactions.remove(event.start)
                            is DragCancelEvent -> previousActive.interactions.remove(event.start)
                            else -> return
                        }
                        // Takes the newest interaction that is still active. Example: after a
                        // focus and then a drag start, the list is [Focus, DragStart] and the
                        // candidate is DragStart. After the DragStop removes its start, the
                        // candidate falls back to Focus.
                        val candidate = previousActive.interactions.lastOrNull()
                        // Removing an entry that is not on top leaves the candidate unchanged, so
                        // no animation starts and current stays as it is.
                        if (previousActive.current != candidate) {
                            if (candidate != null) {
                                // The starting alpha depends on the incoming event, not on the
                                // candidate. When an end event reveals an older entry beneath it,
                                // none of the three cases match and the fade-in starts from 0.0f.
                                val catches = when {
                                    isPress -> previousActive.alpha.value.hovered
                                    event is FocusEvent -> previousActive.alpha.value.focused
                                    event is DragStartEvent -> previousActive.alpha.value.dragged
                                    else -> 0.0f
                                }
                                // The tween is chosen by the type of the new top entry: focus and
                                // drag start get a 45 ms linear tween, and everything else uses
                                // the default.
                                val incomingSpec = when (candidate) {
                                    is SwitchLambdaEvent -> AnimationDefaults.defaultTween
                                    is FocusEvent -> Tween(durationMillis = 45, easing = LinearCurve)
                                    is DragStartEvent -> Tween(durationMillis = 45, easing = LinearCurve)
                                    else -> AnimationDefaults.defaultTween
                                }
                                // The fade-in is launched in ctx and not awaited, so emit returns
                                // before the animation ends.
                                ctx.launch(block = FadeIn(previousActive, catches, incomingSpec, null))
                            } else {
                                // The stack is empty, so the fade-out spec comes from the entry
                                // that was on top until now. A drag start leaves with a 150 ms
                                // linear tween.
                                val outgoingSpec = when (previousActive.current) {
                                    is SwitchLambdaEvent -> AnimationDefaults.defaultTween
                                    is FocusEvent -> AnimationDefaults.defaultTween
                                    is DragStartEvent -> Tween(durationMillis = 150, easing = LinearCurve)
                                    else -> AnimationDefaults.defaultTween
                                }
                                ctx.launch(block = FadeOut(previousActive, outgoingSpec, null))
                            }
                            // current is recorded after the launch, so the next event is compared
                            // against the new top.
                            previousActive.current = candidate
                        }
                    }
                }
            }
            // Emits the first FoldingFeature in the window layout. When the layout has none,
            // nothing is emitted, and downstream keeps whatever it last received.
            1 -> {
                val collector = owner as FlowCollector<Any?>
                val layoutInfo = value as WindowLayoutInfo
                val fold = layoutInfo.displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (fold != null) {
                    collector.emit(fold)
                }
            }
            // Limits the shutter options in arg to those whose speeds lie within the received
            // range, keeping their original order.
            2 -> {
                val collector = owner as FlowCollector<Any?>
                val range = value as ClosedRange<*>
                val source = arg as ShutterSpeedSource
                // first is the index of the first option at or above the range start, or -1 when
                // no option qualifies.
                val first = source.options.indexOfFirst {
                    (it as ShutterOption).speed.compareWith(range.start as ShutterSpeed) >= 0
                }
                // last is the index of the last option at or below the range end, or -1 when no
                // option qualifies.
                val last = source.options.indexOfLast {
                    (it as ShutterOption).speed.compareWith(range.endInclusive as ShutterSpeed) <= 0
                }
                // subList takes an exclusive end, hence last + 1: with first 1 and last 2 it
                // returns two options. If either search fails or first passes last, the full list
                // is emitted rather than an empty one.
                val visible = if (first >= 0 && first <= last) source.options.subList(first, last + 1) else source.options
                collector.emit(visible)
            }
            // Builds the preview Transformation for a new view configuration from the preview
            // state held in arg.
            3 -> {
                val collector = owner as FlowCollector<Any?>
                val configuration = value as ViewConfiguration
                val holder = arg as PreviewStateHolder
                val transformer = holder.viewTransformer
                val cameraSize = holder.previewSize
                // The camera size is rotated into view orientation here, and the result is used
                // only for the aspect ratio emitted below.
                val outputSize = transformer.coordinateSystemHelper.toViewSize(cameraSize, configuration.viewRotation)
                val viewSize = configuration
                val matrix = Matrix()
                // FILL scales the two axes independently, so this maps the view rectangle exactly
                // onto the camera pixel rectangle without keeping aspect.
                matrix.setRectToRect(
                    toRectF(viewSize),
                    RectF(0.0f, 0.0f, cameraSize.width.toFloat(), cameraSize.height.toFloat()),
                    Matrix.ScaleToFit.FILL
                )
                // The same Matrix instance goes to the transformer and is then emitted, so the
                // emitted Transformation carries whatever the transformer sets on it.
                transformer.applyTransform(viewSize, cameraSize, matrix)
                // Width over height as floats: 1080 by 1920 gives 0.5625. A zero height yields
                // Infinity or NaN rather than an exception.
                collector.emit(Transformation(matrix, outputSize.width.toFloat() / outputSize.height))
            }
            // Emits the cameras from the list model in arg that are both ready in the latest state
            // snapshot and supported.
            4 -> {
                val collector = owner as FlowCollector<Any?>
                val snapshot = value as CameraStates
                val cameraList = arg as CameraListModel
                // Keep cameras whose status and setup are both usable
                val ready = cameraList.cameras.filter { camera ->
                    val status = snapshot.statuses[camera.id] as CameraStatus?
                    val statusOk = status?.let { it.available || it.state !is ClosedState }
                    val setup = snapshot.setups[camera.id] as? CameraSetup
                    // A setup counts as usable when at least one of primary or secondary is set.
                    val setupOk = setup?.let { it.primary != null || it.secondary != null }
                    // Comparing with true makes a missing status or missing setup exclude the
                    // camera.
                    statusOk == true && setupOk == true
                }
                // The support check runs only on ready cameras and keeps the list model's order.
                val supported = ready.filter { cameraList.isSupported(it.id) }
                collector.emit(supported)
            }
            // Wraps each remote database snapshot in a CalibrationDocument.
            5 -> {
                val collector = owner as FlowCollector<Any?>
                val snapshot = value as RemoteSnapshot
                collector.emit(CalibrationDocument(snapshot))
            }
            // Emits a fresh BoundCallback for every action received, bound to the ControlHost in
            // arg.
            6 -> {
                val collector = owner as FlowCollector<Any?>
                collector.emit(BoundCallback(value as Action, arg as ControlHost, 11))
            }
            // Emits whether the connection status needs attention. Because the when is an
            // expression without else, ConnectionStatus can only be Connecting or Connected here.
            7 -> {
                val collector = owner as FlowCollector<Any?>
                val status = value as ConnectionStatus
                // A Connecting status always needs attention. A Connected status checks all three
                // statuses when it has items, and ignores the primary status when it has none.
                // Example: no items and only the primary status in error gives false.
                val needsAttention = when (status) {
                    is Connecting -> true
                    is Connected ->
                        (status.items.isNotEmpty() &&
                            (status.secondaryStatus is ErrorStatus || status.tertiaryStatus is ErrorStatus ||
                                status.primaryStatus is ErrorStatus)) ||
                            (status.items.isEmpty() &&
                                (status.secondaryStatus is ErrorStatus || status.tertiaryStatus is ErrorStatus))
                }
                collector.emit(needsAttention)
            }
            // Starts the update confirmation screen for an UpdateInfo, using the repository's
            // manager and the host activity in arg.
            8 -> {
                val updateInfo = value as UpdateInfo
                val repository = owner as AppUpdateRepository
                val activity: Activity = arg as HostActivity
                val manager = repository.manager
                val options = UpdateOptions.defaultOptions()
                // The flowUsed flag lets each UpdateInfo start the screen at most once. A repeat
                // produces a failed task with code -4.
                if (updateInfo.flowUsed) {
                    failedTask(UpdateException(-4, 1))
                } else if (updateInfo.intentFor(options) == null) {
                    failedTask(UpdateException(-6, 1))
                } else {
                    // The flag is set before the activity starts, so a re-entrant emission for the
                    // same info takes the -4 path.
                    updateInfo.flowUsed = true
                    // The wrapper activity receives the confirmation intent and a result receiver.
                    // The receiver is tied to the TaskSource and runs on the manager's handler.
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", updateInfo.intentFor(options))
                    val source = TaskSource()
                    intent.putExtra("result_receiver", UpdateResultReceiver(manager.handler, source))
                    activity.startActivity(intent)
                    source.task
                }
            }
            // Renders the notification banner state on the capture binding in owner, animating the
            // change with the Transition in arg.
            9 -> {
                val state = value as NotificationState
                // The delayed transition must begin before any view changes, or the changes would
                // apply without animation. A state that is neither hidden nor shown starts the
                // transition and changes no views.
                TransitionManager.beginDelayedTransition((owner as CaptureBinding).root, arg as Transition)
                if (state is NotificationHidden) {
                    // When hidden, both buttons are put back on their default listeners before the
                    // banner is hidden.
                    val notification = (owner as CaptureBinding).notification
                    (notification.rightButton as Button).setOnClickListener(NotificationClicks.primaryDefault)
                    (notification.leftButton as Button).setOnClickListener(NotificationClicks.secondaryDefault)
                    val layout: ConstraintLayout = notification.root
                    setVisible(layout, false)
                } else if (state is NotificationShown) {
                    // When shown, the title, subtitle and button text come from the state. The
                    // right button's listener gets index 0 and the left button's gets index 1.
                    val notification = (owner as CaptureBinding).notification
                    (notification.label2 as TextView).setText(state.title)
                    (notification.label as TextView).setText(state.subtitle)
                    (notification.rightButton as Button).setText(state.btn)
                    (notification.rightButton as Button).setOnClickListener(NotificationButtonListener(state, 0))
                    (notification.leftButton as Button).setOnClickListener(NotificationButtonListener(state, 1))
                    val layout: ConstraintLayout = notification.root
                    setVisible(layout, true)
                }
            }
            // Emits whether the selected camera offers a Raw output format. No selected camera
            // gives false without querying the repository.
            10 -> {
                val collector = owner as FlowCollector<Any?>
                val camera = value as SelectedCamera?
                val supportsRaw = if (camera != null) {
                    val repository = (arg as FormatViewModel).cameraRepository
                    outputFormats(repository.source, camera.cameraId).any {
                        (it as OutputFormat).type == CaptureFormat.Raw
                    }
                } else {
                    false
                }
                collector.emit(supportsRaw)
            }
            // Builds the control sections for the current settings, adding them into one list in a
            // fixed order: basic, pro, mode controls, trailing.
            11 -> {
                val collector = owner as FlowCollector<Any?>
                val (scope, settings) = value as Pair<CoroutineScope, ControlsSettings>
                val proMode = settings.proMode
                val mode = settings.mode
                val extraEnabled = settings.extraEnabled
                // Example: proMode false, mode ordinal 0 and extraEnabled true give [AutoControl],
                // nothing for pro, then [ModeControl, ModeOptionsControl, OptionalControl], then
                // [TrailingControl]. Mode ordinals other than 0 or 1 throw.
                val sections = buildList<Any> {
                    // Basic controls appear only outside pro mode, and only for mode ordinal 0.
                    val basic: List<Any> = if (proMode) {
                        emptyList()
                    } else {
                        when (mode.ordinal) {
                            0 -> listOf(AutoControl)
                            1 -> emptyList()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    ControlsPanel.addSection(this, arg as ControlsPanel, scope, basic)
                    // Pro mode picks the pro pair for ordinal 0 and the manual pair for ordinal 1.
                    val pro: List<Any> = if (!proMode) {
                        emptyList()
                    } else {
                        when (mode.ordinal) {
                            0 -> listOf(ProControl, ProAdvancedControl)
                            1 -> listOf(ManualControl, ManualAdvancedControl)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    ControlsPanel.addSection(this, arg as ControlsPanel, scope, pro)
                    // Mode-specific controls exist only for ordinal 0, with OptionalControl added
                    // only when extraEnabled is set.
                    val modeControls: List<Any> = when (mode.ordinal) {
                        0 -> buildList {
                            add(ModeControl)
                            add(ModeOptionsControl)
                            if (extraEnabled) {
                                add(OptionalControl)
                            }
                        }
                        1 -> emptyList()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ControlsPanel.addSection(this, arg as ControlsPanel, scope, modeControls)
                    val trailing: List<Any> = when (mode.ordinal) {
                        0 -> listOf(TrailingControl)
                        1 -> emptyList()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ControlsPanel.addSection(this, arg as ControlsPanel, scope, trailing)
                }
                collector.emit(sections)
            }
            // Builds the rows of the groups panel from the group entries received.
            12 -> {
                val collector = owner as FlowCollector<Any?>
                val groups = value as List<GroupEntry>
                val panel = arg as GroupsPanel
                val rows = buildList<Any> {
                    // An empty group list gives a single placeholder row, and the map below then
                    // adds nothing.
                    if (groups.isEmpty()) {
                        add(EmptyGroupsRow(EmptyGroupsMessage, GroupAction(panel, 4)))
                    }
                    // Rows keep the order of the entries. An ArrowEntry header is always shown
                    // expanded, while a LineEntry header is expanded only when it is not
                    // collapsed.
                    addAll(groups.map { group ->
                        when (group) {
                            is SingleEntry -> SingleGroupRow(
                                group,
                                group.isEnabled(),
                                panel.stateOf(group),
                                panel.selectionOf(group),
                                ControllerAction(panel.controller, 21)
                            )
                            is ArrowEntry -> GroupHeaderRow(
                                group,
                                R.drawable.ic_group_arrow_down,
                                true,
                                isGroupActive(group),
                                panel.stateOf(group),
                                panel.selectionOf(group),
                                ControllerCallback(panel.controller, 6)
                            )
                            is LineEntry -> GroupHeaderRow(
                                group,
                                R.drawable.ic_group_line_down,
                                !group.collapsed,
                                isGroupActive(group),
                                panel.stateOf(group),
                                panel.selectionOf(group),
                                StaticActions.lineGroup
                            )
                        }
                    })
                    // The clear-selection row goes last, and only when some header row is
                    // selected. Selected single-group rows do not count.
                    if (filterIsInstance<GroupHeaderRow>().any { it.isSelected() }) {
                        add(ClearSelectionRow(GroupAction(panel, 3)))
                    }
                }
                collector.emit(rows)
            }
            // Emits where an exposure reading falls within the range of the slider in arg, as a
            // fraction.
            13 -> {
                val collector = owner as FlowCollector<Any?>
                val reading = value as ExposureReading
                val range = (arg as SliderViewModel).config.range
                // Position of the reading within the range, 0 at the start and 1 at the end
                val fraction = (reading.amount() - (range.start as Number).toDouble()) /
                    ((range.endInclusive as Number).toDouble() - (range.start as Number).toDouble())
                // Example: range 0 to 10 and a reading of 2.5 give 0.25. Readings outside the
                // range give values below 0 or above 1, with no clamping. A zero-width range
                // divides by zero and yields NaN or Infinity.
                collector.emit(fraction)
            }
            // Picks the ConnectionFlow for the current link state, device model and ready flag.
            // The scope received with them is used to launch any session work.
            14 -> {
                val collector = owner as FlowCollector<Any?>
                val (scope, state) = value as Pair<CoroutineScope, Triple<LinkState, DeviceModel, Boolean>>
                val linkState = state.first
                val device = state.second
                // A true ready flag gives a ReadyConnection whatever the link state. Without a
                // link, LinkConnection with 3 is used.
                val connection: ConnectionFlow = if (state.third) {
                    ReadyConnection((arg as ConnectionViewModel).events)
                } else {
                    val model = arg as ConnectionViewModel
                    val link = model.link
                    if (link == null) {
                        LinkConnection(model.events, 3)
                    } else {
                        when (linkState) {
                            is LinkScanning -> LinkConnection(link, device, model.events, 1)
                            is LinkDisconnected -> LinkConnection(device, model.events)
                            is LinkConnecting -> LinkConnection(link, device, model.events, 0)
                            is LinkConnected -> {
                                // In the connected case the presets are tested in order, and the
                                // handler is used only when the device matches neither preset.
                                val target = linkState.target
                                val handler = model.handlers.firstOrNull()
                                if (device == ModelPresets.firstPreset) {
                                    val flow = LinkConnection(link, device, model.events, 0)
                                    // Only the first preset opens a session here. Its watcher is
                                    // launched in the same scope, so cancelling that scope also
                                    // stops the watcher.
                                    val session = model.sessionFactory.open(scope, target)
                                    scope.launch(block = SessionWatcher(model, session, null))
                                    flow
                                } else if (device == ModelPresets.secondPreset) {
                                    DeviceConnection(link, model.events)
                                } else if (handler != null) {
                                    DeviceConnection(model, link, target, device, model.events, scope, handler)
                                } else {
                                    DeviceConnection(link, model.events)
                                }
                            }
                        }
                    }
                }
                collector.emit(connection)
            }
            // Every value cancels the Job in owner first and is then sent to the channel in arg.
            // The send suspends until the channel accepts it.
            15 -> {
                (owner as Job).cancel(null)
                (arg as SendChannel<Any?>).send(value)
            }
            // Pairs each loaded drawable with the id of the gallery item in arg.
            16 -> {
                val collector = owner as FlowCollector<Any?>
                val child = value as LoadedImage
                collector.emit(IdentifiedThumbnail((arg as GalleryItem).itemId, child.drawable))
            }
            17 -> {
                this.groupImagesByBaseName(value as List<ImageDescriptor>)
            }
            18 -> {
                this.parseNamesToItems(value as List<Any?>)
            }
            19 -> {
                this.sendMessage(value as ByteArray)
            }
            20 -> {
                this.buildTransformations(value as List<FlashRowBase>)
            }
            21 -> {
                this.checkLocationProvider(value as Intent)
            }
            22 -> {
                this.compareVersionNames(value as Name)
            }
            23 -> {
                this.appendIndexed(value)
            }
            else -> {
                // Any kind without its own branch treats the value as a count for startOnce.
                this.startOnce((value as Number).toInt())
            }
        }
    }

    /**
     * Groups images into gallery items by their name up to the last dot. The LinkedHashMap keeps
     * groups in the order their first image appears. Example: IMG_1.jpg and IMG_1.dng form one
     * item named IMG_1 with types 1 and 2. A name without a dot keeps its whole text as both base
     * and extension, so it becomes its own group with type 3, unless the whole name is jpg, jpeg
     * or dng.
     */
    private suspend fun groupImagesByBaseName(images: List<ImageDescriptor>) {
        val collector = owner as FlowCollector<List<GalleryItem>>
        val groups = LinkedHashMap<String, MutableList<ImageDescriptor>>()
        for (image in images) {
            val base = image.name.substringBeforeLast(".")
            groups.getOrPut(base) { mutableListOf() }.add(image)
        }
        collector.emit(
            groups.map { (base, rows) ->
                GalleryItem(
                    (arg as ImageGalleryViewModel).context,
                    base,
                    rows.map { image ->
                        ImageItem(
                            image.uri,
                            image.name.substringAfterLast(".").lowercase(Locale.getDefault())
                                .let { ext ->
                                    when (ext) {
                                        "jpg", "jpeg" -> 1
                                        "dng" -> 2
                                        else -> 3
                                    }
                                },
                        )
                    },
                    (arg as ImageGalleryViewModel).imageLoader,
                )
            }
        )
    }

    /**
     * Non-string items are dropped. A name the parser in arg rejects throws IllegalStateException,
     * which ends this emission and reaches the code collecting the upstream flow.
     */
    private suspend fun parseNamesToItems(items: List<Any?>) {
        val collector = owner as FlowCollector<List<Any>>
        collector.emit(items.filterIsInstance<String>().map {
            (arg as NameParser).parse(it) ?: throw IllegalStateException("Failed to parse $it")
        })
    }

    /**
     * Parses the request bytes with the protocol of the ChannelHolder in arg and always emits a
     * Result2. Response and request exceptions are logged at Error level and turned into a Failure
     * carrying their code. Any other exception propagates uncaught.
     */
    private suspend fun sendMessage(request: ByteArray) {
        val collector = owner as FlowCollector<Result2>
        val peer = (arg as ChannelHolder)
        val result = try {
            peer.protocol.parse(ByteReader(request))
        } catch (e: ResponseException) {
            FeatureLogger.instance.log(
                FeaturePupCommunication.instance,
                LogLevel.Error,
                "MessageIdException",
                e.detail
            )
            Failure(e.code)
        } catch (e: RequestException) {
            FeatureLogger.instance.log(
                FeaturePupCommunication.instance,
                LogLevel.Error,
                "MessageException",
                e.detail
            )
            Failure(e.code)
        }
        collector.emit(result)
    }

    /**
     * Turns flash rows into an EnergyList, keeping only rows that support HSS energy whenever at
     * least one row does. Example: rows A with HssEnergy and B without give only A, while rows
     * without any HSS energy are all kept. While filtering, any row that is not a
     * FlashTypeRowState is dropped. Rows whose builder returns null vanish through mapNotNull, and
     * HssRowWithEnergy is tested first, so a row matching both types goes to the HSS builder.
     */
    private suspend fun buildTransformations(modes: List<FlashRowBase>) {
        val collector = owner as FlowCollector<EnergyList>
        val hasHss = modes.any { it is FlashTypeRowState && HssMode.HssEnergy in it.flashTypes }
        // Once any row offers HSS energy, only those rows are kept
        val filtered = modes.filter { !hasHss || (it is FlashTypeRowState && HssMode.HssEnergy in it.flashTypes) }
        collector.emit(EnergyList(filtered.mapNotNull { row ->
            when (row) {
                is HssRowWithEnergy -> createHssEnergyCharacteristic(row)
                is FlashTypeRowState -> createCharacteristicsForRow(row)
            }
        }))
    }

    /**
     * Builds disabled energy bands for an HSS row, with two characteristics that share the same
     * power, range and f-stop bounds. Boosted models raise only the range start by 1.0: 2.0 to
     * 10.0 becomes 3.0 to 10.0. FStop 30 is passed as the highest bound and FStop 1 as the lowest.
     */
    private fun createHssEnergyCharacteristic(row: HssRowWithEnergy): EnergyBands {
        val model = arg as FlashPowerModel
        val rowIndex = row.index
        var energyRange = row.normalEnergyRange
        if (model.model is BoostedModel) {
            energyRange = rangeFrom(Energy((energyRange.start as EnergyValue).value + 1.0), energyRange.endInclusive)
        }
        val rowData = row.rowData
        val power = model.powerFor(model.model)
        val lowest = FStop(1)
        val highest = FStop(30)
        return EnergyBands(
            enabled = false,
            index = rowIndex,
            characteristics = listOf(
                HssEnergyChannelCharacteristics(power, energyRange, highest, lowest),
                ScaledChannelCharacteristics(power, energyRange, highest, lowest),
            ),
            driver = BandStyle(0),
            minPower = GroupLabel(model.groupId),
            label = FixedTemperature(rowData),
            powerSource = model.windowSize,
        )
    }

    /**
     * Collects one characteristic per flash mode of the row, chosen by the mode's ordinal. A mode
     * whose needed range is null adds nothing, ordinal 1 never adds anything, and an ordinal above
     * 3 throws.
     */
    private fun createCharacteristicsForRow(row: FlashTypeRowState): EnergyBands? {
        val model = arg as FlashPowerModel
        val rowIndex = row.index
        val flashModes = row.flashTypes
        val denseRange = row.normalEnergyRange
        val hssRange = row.rowFilter
        val characteristics = ArrayList<Any>()
        for (m in flashModes) {
            val characteristic = when (m.ordinal) {
                0 -> if (denseRange != null) {
                    DenseChannelCharacteristics(FStop(2), model.lightOutputFor(model.model), denseRange)
                } else {
                    null
                }
                1 -> null
                2 -> {
                    val device = model.model
                    // For a ValueLeaf device, the intensity characteristic uses the light output
                    // divided by the ratio exposureStops returns for 3.1. Other devices get a
                    // fixed-energy characteristic. Both need the row's filter range.
                    if (device is ValueLeaf) {
                        if (hssRange != null) {
                            HssIntensityChannelCharacteristics(
                                model.lightOutputFor(device).value / exposureStops(3.1).ratio(),
                                hssRange
                            )
                        } else {
                            null
                        }
                    } else if (hssRange != null) {
                        HssFixedEnergyChannelCharacteristics(model.lightOutputFor(device), hssRange)
                    } else {
                        null
                    }
                }
                3 -> if (hssRange != null) {
                    HssIntensityChannelCharacteristics(model.powerFor(model.model), hssRange)
                } else {
                    null
                }
                else -> throw NoWhenBranchMatchedException()
            }
            if (characteristic != null) {
                characteristics.add(characteristic)
            }
        }
        // A row with no usable mode returns null, and buildTransformations then drops it.
        if (characteristics.isEmpty()) return null
        val device = model.model
        val isLeaf = device is ValueLeaf
        val isSuper = device is SuperState
        // The bands are enabled only for ValueLeaf devices. The offset is checked for SuperState
        // first, giving (0, -8); leaf and compact devices get (10, 1), and all other devices get
        // (0, -8).
        return EnergyBands(
            enabled = isLeaf,
            index = rowIndex,
            characteristics = characteristics,
            driver = BandStyle(1),
            minPower = if (isSuper) LabelOffset(0, -8)
            else if (isLeaf) LabelOffset(10, 1)
            else if (device is CompactModel) LabelOffset(10, 1)
            else LabelOffset(0, -8),
            label = if (isSuper) KelvinRange(Kelvin(6100), Kelvin(5500))
            else if (isLeaf) KelvinRange(Kelvin(6100), Kelvin(5500))
            else if (device is CompactModel) KelvinRange(Kelvin(6100), Kelvin(5500))
            else KelvinRange(Kelvin(6100), Kelvin(5500)),
            powerSource = model.windowSize,
        )
    }

    /**
     * Every intent received triggers a fresh location check against the LocationManager in arg,
     * and the result is emitted.
     */
    private suspend fun checkLocationProvider(message: Intent) {
        val collector = owner as FlowCollector<Any?>
        collector.emit(checkLocationState(arg as LocationManager))
    }

    /**
     * Emits whether a version name meets the minimum in arg. The name is split into its leading
     * letters and the digit run that follows, and a missing number counts as 0.
     */
    private suspend fun compareVersionNames(version: Name) {
        val collector = owner as FlowCollector<Boolean>
        val original = version.value
        val prefix = original.takeWhile { it.isLetter() }
        val numeric = original.dropWhile { it.isLetter() }.takeWhile { it.isDigit() }
            .toIntOrNull() ?: 0
        val minimum = arg as DeviceVersion
        // The letter prefix decides first, the number only when the prefixes match
        collector.emit(
            (if (prefix == minimum.prefix) numeric.compareTo(minimum.number) else prefix.compareTo(minimum.prefix)) >= 0
        )
    }

    /**
     * Numbers each value with a counter held in arg, which is shared across emissions, so indices
     * continue 0, 1, 2 and so on. The counter is advanced before the check, and once it wraps past
     * Int.MAX_VALUE to a negative value every later emission throws ArithmeticException.
     */
    private suspend fun appendIndexed(channels: Any?) {
        val collector = owner as FlowCollector<IndexedValue<Any?>>
        val counter = arg as IntHolder
        val selectedChannel = counter.element
        counter.element = selectedChannel + 1
        if (selectedChannel < 0) throw ArithmeticException("Index overflow has happened")
        collector.emit(IndexedValue(selectedChannel, channels))
    }

    /**
     * Emits START to the collector in arg only once, on the first positive count received. The
     * flag in owner blocks all later emissions, and counts of zero or below are ignored without
     * setting it.
     */
    suspend fun startOnce(count: Int) {
        if (count <= 0) return
        val started = owner as ValueHolder
        if (started.element) return
        started.element = true
        val collector = arg as FlowCollector<SharingCommand>
        collector.emit(SharingCommand.START)
    }

}
