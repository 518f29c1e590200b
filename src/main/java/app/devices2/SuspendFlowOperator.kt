package app.devices2

import app.bluetooth2.BaseGattException
import com.renrirel.pup.api.FeaturePupCommunication.instance as FeaturePupCommunication
import com.renrirel.sdk.devicemanagment.implementation.bluetooth.RenrirelBleDeviceDescription
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import app.logging.FeatureLogger
import app.logging.LogLevel
import app.devicegroups.CombinedTemperatureController as ObservableState
import settings.Setting as ObservableValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
/* Out of the build with catchPupErrors below (pup.PupController and recovery.PupRecovery are not in the sources):
import pup.PupController
import recovery.PupRecovery
*/

/** Small flow operators built on suspend lambdas. */
@OptIn(ExperimentalCoroutinesApi::class)
class SuspendFlowOperator(private val id: Int) : suspend (Any?) -> Any?, suspend (Any?, Any?) -> Any? {

  /** The form the Java callers build: the continuation is not used. */
  constructor(continuation: Continuation<*>?, id: Int) : this(id)

  /**
   * The one-argument bodies (map and flatMapLatest of the operators below), by [id]: 0 and 1 the
   * value of an ObservableValue, 2 the state and value of an ObservableState paired, others its value.
   */
  override suspend fun invoke(value: Any?): Any? = when (id) {
    0, 1 -> (value as ObservableValue).value
    2 -> (value as ObservableState).let { source -> combine(source.state, source.value, SuspendFlowOperator(3)) }
    else -> (value as ObservableState).value
  }

  /**
   * The two-argument bodies (combine and catch of the operators below), by [id]; for the combines
   * over an array of flows the first argument is the collector and the second the array.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(first: Any?, second: Any?): Any? = when (id) {
    3 -> Pair(first, second)
    5 -> (first as List<Any?>).indexOf(second)
    6 -> { { (second as (List<Any?>) -> Unit)(first as List<Any?>) } }
    7, 8 -> (first as FlowCollector<Any?>).emit((second as Array<*>).toList())
    9 -> (first as FlowCollector<Any?>).emit((second as Array<*>).flatMap { it as List<*> })
    10 -> mergeLists(first as List<RenrirelBleDeviceDescription>, second as List<RenrirelBleDeviceDescription>)
    else -> throw IllegalStateException("SuspendFlowOperator $id takes one argument")
  }

  // The body of mergeById: entries of the first list replace those of the second with the same id.
  private fun mergeLists(first: List<RenrirelBleDeviceDescription>, second: List<RenrirelBleDeviceDescription>): List<RenrirelBleDeviceDescription> {
    val byId = LinkedHashMap<Any?, RenrirelBleDeviceDescription>()
    second.associateByTo(byId) { it.id }
    first.associateByTo(byId) { it.id }
    return byId.values.toList()
  }
  /**
   * flatMapLatest cancels the previous inner flow as soon as a new ObservableValue arrives.
   */
  fun Flow<ObservableValue>.latestValues() = flatMapLatest { it.value }

  fun Flow<ObservableValue>.selectedValues() = flatMapLatest { it.value }

  /**
   * Emits only after both state and value of the current source have emitted once.
   */
  fun Flow<ObservableState>.latestStateAndValue() =
    flatMapLatest { source -> combine(source.state, source.value) { state, value -> Pair(state, value) } }

  fun Flow<ObservableState>.latestStateValues() = flatMapLatest { it.value }

  /**
   * Yields -1 while the item is not in the list.
   */
  fun <T> Flow<List<T>>.indexOfItem(item: Flow<T>) = combine(this, item) { list, element -> list.indexOf(element) }

  fun <T> Flow<List<T>>.bindTo(handler: Flow<(List<T>) -> Unit>) =
    combine(this, handler) { list, onItems -> { onItems(list) } }

  inline fun <reified T> combineToList(vararg flows: Flow<T>): Flow<List<T>> = combine(*flows) { it.toList() }

  inline fun <reified T> combineToList(flows: Iterable<Flow<T>>): Flow<List<T>> = combine(flows) { it.toList() }

  inline fun <reified T> combineFlattened(flows: Iterable<Flow<List<T>>>): Flow<List<T>> =
    combine(flows) { lists -> lists.flatMap { it } }

  // Entries of the first list replace those of the second with the same id, keeping the second's order.
  fun Flow<List<RenrirelBleDeviceDescription>>.mergeById(other: Flow<List<RenrirelBleDeviceDescription>>) =
    combine(this, other) { first, second ->
      val byId = LinkedHashMap<Any?, RenrirelBleDeviceDescription>()
      // Second goes in first to fix the order. For second [a1, b] and first [b2, c], the result is
      // [a1, b2, c].
      second.associateByTo(byId) { it.id }
      first.associateByTo(byId) { it.id }
      byId.values.toList()
    }

  /* Nothing calls catchPupErrors, and pup.PupController and recovery.PupRecovery are not in the
     sources, so it stays out of the build until they are:
  // Logs every failure; only BaseGattException is handled, anything else is rethrown.
  fun <T> Flow<T>.catchPupErrors(controller: PupController) = catch { e ->
    FeatureLogger.log(FeaturePupCommunication, LogLevel.Warning, "Pup exception $e")
    // A rethrow ends the flow. After recovery the flow completes without emitting further values.
    if (e !is BaseGattException) throw e
    PupRecovery.recover(controller.connection)
  }
  */
}
