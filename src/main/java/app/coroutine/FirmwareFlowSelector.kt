/*
 * Stateless; each call wraps the capability's flow anew.
 */
package app.coroutine

import app.capability.LabelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** Picks, from a device's LabelState, the flow of the firmware it reports (no value while none is known). */
class FirmwareFlowSelector : suspend (Any?) -> Any? {

    /**
     * An argument that is not a LabelState, or whose value is not a Flow, throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(capability: Any?): Any? = ((capability as LabelState).value as Flow<Any?>).filterNotNull()
}
