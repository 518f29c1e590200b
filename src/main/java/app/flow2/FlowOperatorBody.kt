/*
 * Runs one of many small suspend bodies, chosen by a fixed case number, on an untyped receiver and
 * value, casting both to the types that case expects. Most cases treat the receiver as a flow
 * collector and either emit one computed value or forward every value of a flow taken from the
 * control passed in. Cases 5 and 14 instead return a result: a matching widget item or a deferred
 * call. A receiver or value of the wrong type fails at the first cast, since no case checks types
 * first.
 */
package app.flow2

import app.capture.controls2.CaptureState
import app.capture.controls2.DelayedStateCollector
import app.capture.controls2.EnabledState
import app.capture.controls2.FocusAreaEvent
import app.capture.controls2.FocusControls
import app.capture.controls2.FocusEvent
import app.capture.controls2.CaptureStateId
import app.camera3.PreviewStateHolder
import app.mode.CaptureController
import camera.color2.ColorController
import exposure.IsoControl
import exposure.ShutterControl
import exposure.WhiteBalanceControl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import settings.ModeController
import settings.SettingMode
import ui.control.SettingWidgetItem

/** Shared body of several flow lambdas; [caseId] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class FlowOperatorBody(private val caseId: Int) : suspend (Any?, Any?) -> Any? {

  /** The form the Java callers build: the continuation is not used. */
  constructor(continuation: Continuation<*>?, caseId: Int) : this(caseId)

  /**
   * Only cases 5 and 14 return a meaningful value; the emitting cases return once emission or
   * forwarding finishes.
   */
  override suspend fun invoke(receiver: Any?, value: Any?): Any? {
    return when (caseId) {
      // Emits true only when every element is true, so an empty array yields true and [true,
      // false] yields false.
      0 -> { (receiver as FlowCollector<Boolean>).emit((value as Array<Boolean>).all { it }) }
      // emitAll suspends until the source flow completes, so forwarding a flow that never ends
      // keeps this call suspended.
      1 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as FocusControls).getExposureValue()) }
      2 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as FocusControls).getFocusFlow()) }
      3 -> { (receiver as FlowCollector<Boolean>).emit((value as Array<Boolean>).all { it }) }
      // A null controller gives an empty flow, so nothing is emitted and the call returns at once.
      4 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as ColorController?)?.colorFlow ?: emptyFlow()) }
      5 -> {
        val key = receiver as String
        // A value that is not a CaptureState, or has null settings, gives an empty list and so a
        // null result; each entry must be a CaptureStateId or the map throws.
        val elements = (value as? CaptureState)?.settings?.map { (it as CaptureStateId).settings }.orEmpty()
        elements.filterIsInstance<SettingWidgetItem>().firstOrNull { it.setting.className == key }
      }
      // Cases 6 and 7 emit the array as a list, keeping its order.
      6 -> { receiver as FlowCollector<List<ModeController>> ; receiver.emit((value as Array<ModeController>).toList()) }
      7 -> { receiver as FlowCollector<List<ModeController>> ; receiver.emit((value as Array<ModeController>).toList()) }
      // With no white balance control, a single true is forwarded instead.
      8 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl?)?.wbStateFlow ?: flowOf(true)) }
      // A null controller falls back to a one-value flow: Auto here, and false for capture mode in
      // the next case.
      9 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as CaptureController?)?.exposure ?: flowOf(SettingMode.Auto)) }
      10 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as CaptureController?)?.captureMode ?: flowOf(false)) }
      11 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as PreviewStateHolder).stateCollector ) }
      // An EnabledState is forwarded as a one-element flow, a FocusAreaEvent gets a flow whose
      // body builds a DelayedStateCollector with that flow's own collector, and any other
      // FocusEvent throws.
      12 -> {
        val state = value as FocusEvent
        receiver as FlowCollector<Any?>
        receiver.emitAll(
          when (state) {
            is EnabledState -> flowOf(state)
            is FocusAreaEvent -> flow<FocusEvent> { DelayedStateCollector(state, this) }
            else -> throw NoWhenBranchMatchedException()
          }
        )
      }
      // Joins the lists in array order, so [[1, 2], [3]] becomes [1, 2, 3].
      13 ->  { receiver as FlowCollector<List<Any?>> ; receiver.emit((value as Array<List<Any?>>).asList().flatten() ) }
      // Returns, without calling it, a function that applies the given function to the captured
      // mode each time it runs.
      14 ->  {
        val dependency1 = receiver as SettingMode
        val colorFlow2 = value as (SettingMode) -> Any?
        ({ colorFlow2(dependency1) })
      }
      // The ISO, shutter and white balance cases from here on forward one flow each with no null
      // fallback, so a null control fails the cast.
      15 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as IsoControl).isoStateTracker) }
      16 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as IsoControl).getMode()) }
      17 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as IsoControl).rangeFlow) }
      18 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as IsoControl).isoStateTracker) }
      19 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as ShutterControl).shutterRangeFlow) }
      20 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as ShutterControl).shutterStateTracker) }
      21 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as ShutterControl).shutterStateTracker) }
      22 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as ShutterControl).getMode()) }
      23 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).minKelvin) }
      24 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).wbFlow) }
      25 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).maxKelvin) }
      26 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).wbFlow) }
      27 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).getMode()) }
      // Negative case numbers and those above 28 reach the else branch, which forwards the same
      // wbFlow as this case.
      28 -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).wbFlow) }
      else -> { receiver as FlowCollector<Any?> ; receiver.emitAll((value as WhiteBalanceControl).wbFlow) }
    }
  }
}
