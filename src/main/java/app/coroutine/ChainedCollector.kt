/*
 * Wraps a downstream collector and routes each value by kind: most kinds pull one capability of a
 * set type out of a CapabilityGroup, pass it through the change listener and emit the listener's
 * result. Kind 9 wraps the value in a ValueScope, and any other kind runs the listener and
 * forwards the value unchanged.
 */
package app.coroutine

import app.capability.LevelFeature as GazeFeature
import capabilities.CapabilityGroup
import app.capture.controls.LambdaFunction
import values.ChannelItem
import kotlinx.coroutines.flow.FlowCollector
import app.listener.ChangeListener
import app.listener.onChange
import devices.ModelProviderSource
import sync.SourceItem
import app.value.ValueScope

/**
 * kind picks the branch in emit; ChainedFlow passes 0 to 11 here, and 11 or anything outside 0 to
 * 10 falls into the pass-through branch.
 */
class ChainedCollector(
    val delegate: FlowCollector<Any?>,
    val action: ChangeListener,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * In the extracting branches each call emits at most one item; a group with no match, or a
     * null listener result, is dropped without error.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the first ModelProviderSource is used even if the group holds several, and
                // kinds 4, 5, 8 and 10 take this same path; the cast throws if value is null or
                // not a CapabilityGroup.
                val m = ((value as CapabilityGroup).capabilities().firstOrNull { it is ModelProviderSource } as? ModelProviderSource)
                    ?.let { action.onChange(it) }
                if (m != null) delegate.emit(m)
            }
            1 -> {
                // Kind 1 is the only branch that matches GazeFeature.
                val g = ((value as CapabilityGroup).capabilities().firstOrNull { it is GazeFeature } as? GazeFeature)
                    ?.let { action.onChange(it) }
                if (g != null) delegate.emit(g)
            }
            2 -> {
                // Kinds 2, 3 and 7 all pick the first ChannelItem.
                val b = ((value as CapabilityGroup).capabilities().firstOrNull { it is ChannelItem } as? ChannelItem)
                    ?.let { action.onChange(it) }
                if (b != null) delegate.emit(b)
            }
            3 -> {
                val s = ((value as CapabilityGroup).capabilities().firstOrNull { it is ChannelItem } as? ChannelItem)
                    ?.let { action.onChange(it) }
                if (s != null) delegate.emit(s)
            }
            4 -> {
                val e = ((value as CapabilityGroup).capabilities().firstOrNull { it is ModelProviderSource } as? ModelProviderSource)
                    ?.let { action.onChange(it) }
                if (e != null) delegate.emit(e)
            }
            5 -> {
                val w = ((value as CapabilityGroup).capabilities().firstOrNull { it is ModelProviderSource } as? ModelProviderSource)
                    ?.let { action.onChange(it) }
                if (w != null) delegate.emit(w)
            }
            6 -> {
                // Kind 6 is the only branch that matches SourceItem.
                val a = ((value as CapabilityGroup).capabilities().firstOrNull { it is SourceItem } as? SourceItem)
                    ?.let { action.onChange(it) }
                if (a != null) delegate.emit(a)
            }
            7 -> {
                val f = ((value as CapabilityGroup).capabilities().firstOrNull { it is ChannelItem } as? ChannelItem)
                    ?.let { action.onChange(it) }
                if (f != null) delegate.emit(f)
            }
            8 -> {
                val h = ((value as CapabilityGroup).capabilities().firstOrNull { it is ModelProviderSource } as? ModelProviderSource)
                    ?.let { action.onChange(it) }
                if (h != null) delegate.emit(h)
            }
            9 -> {
                // Null values are replaced by a shared default instead of being wrapped
                val v = value?.let { ValueScope(action, it) } ?: LambdaFunction.LAMBDA_13
                // This branch always emits, so a null upstream value still yields one downstream
                // item.
                delegate.emit(v)
            }
            10 -> {
                val r = ((value as CapabilityGroup).capabilities().firstOrNull { it is ModelProviderSource } as? ModelProviderSource)
                    ?.let { action.onChange(it) }
                if (r != null) delegate.emit(r)
            }
            else -> {
                // Runs the action for its effect only; the original value is passed on
                action.onChange(value)
                delegate.emit(value)
            }
        }
    }
}
