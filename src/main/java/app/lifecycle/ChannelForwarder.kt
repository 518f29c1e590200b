/*
 * When invoked, collects the wrapped flow and forwards each value to a CameraFlowHandler that
 * holds a reference holder, the lifecycle owner and the downstream collector.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.camera.capture.CameraFlowHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelForwarder(
    private val flow: Flow<Any?>,
    private val lifecycle: LifecycleOwner
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Each invocation gets its own holder, which starts out null, so separate collections
        // share no state through it.
        val holder = Ref.ObjectRef<Any?>()
        flow.collect(CameraFlowHandler(holder, lifecycle, collector, 7))
    }
}
