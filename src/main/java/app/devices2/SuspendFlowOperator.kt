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
import model.ObservableState
import model.ObservableValue
import pup.PupController
import recovery.PupRecovery

/** Small flow operators built on suspend lambdas. */
@OptIn(ExperimentalCoroutinesApi::class)
object SuspendFlowOperator {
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

  // Logs every failure; only BaseGattException is handled, anything else is rethrown.
  fun <T> Flow<T>.catchPupErrors(controller: PupController) = catch { e ->
    FeatureLogger.log(FeaturePupCommunication, LogLevel.Warning, "Pup exception $e")
    // A rethrow ends the flow. After recovery the flow completes without emitting further values.
    if (e !is BaseGattException) throw e
    PupRecovery.recover(controller.connection)
  }
}
