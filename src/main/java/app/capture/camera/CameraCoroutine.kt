/*
 * Acts as a suspending block that feeds one collector, and the integer kind given at construction
 * picks what it does. Kind 0 watches one camera's state in the store, drops repeated states and
 * hands each new state to a CameraFetchCoroutine. Kind 1 wraps a ConditionalEmitter in a
 * BlockFlow. Any other kind turns a ScreenState into a loading flow. What context, extra and
 * payload hold depends on kind, and each branch casts them, so a mismatched pairing fails with a
 * cast error when invoked.
 */
package app.capture.camera

import cameras.CameraRepositoryImpl
import cameras.CameraStateFlow
import flowops.FlowOps
import flows.BlockFlow
import flows.Collector
import functions.Callback
import app.flow.ConditionalEmitter
import loading.LoadingStateGenerator
import loading.LoadingTarget
import options.EmitOptions
import session.SessionConfig
import states.FilterState
import states.MenuState
import app.devices3.NavState
import states.PanelState
import states.ScreenState
import states.StateArguments
import store.CameraStore

class CameraCoroutine(
    val kind: Int,
    val context: Any?,
    val extra: Any?,
) : suspend (Collector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: Collector<Any?>, payload: Any?) {
        when (kind) {

            0 -> {
                val calibrationProvider = payload as SessionConfig
                val cameraId = extra as String
                // Both the repository and its store are cast to concrete types to reach
                // cameraStates, so any other repository implementation fails here.
                val holder = (context as CameraSetup).cameraRepository as CameraRepositoryImpl
                val calibrationDataProvider = holder.store
                val collectFlow = CameraStateFlow(
                    (calibrationDataProvider as CameraStore).cameraStates,
                    cameraId,
                    0
                )

                // distinct keeps an unchanged camera state from starting the fetch again, and each
                // new state goes to a CameraFetchCoroutine built with the same setup, id and
                // session.
                val merged = FlowOps.switchTransform(
                    FlowOps.distinct(collectFlow), CameraFetchCoroutine(
                        context as CameraSetup,
                        extra as String,
                        calibrationProvider
                    )
                )

                FlowOps.emitFrom(collector, merged)
            }

            1 -> {
                val transform = payload

                val collectFlow = ConditionalEmitter(
                    context as Callback,
                    transform,
                    extra as EmitOptions,
                    null
                )
                val flow = BlockFlow(collectFlow)
                FlowOps.emitFrom(collector, flow)
            }

            else -> {
                val action = payload as ScreenState
                val cameraFrameLoadingStateFlowGenerator = context as LoadingStateGenerator
                val arguments = extra as StateArguments
                // Nav, panel, menu and filter states each get a loading flow for their own target,
                // and every other state yields a single true.
                val loadingFlow = when (action) {
                    is NavState -> {
                        cameraFrameLoadingStateFlowGenerator.generate(
                            arguments,
                            LoadingTarget.NAV
                        )
                    }

                    is PanelState -> {
                        cameraFrameLoadingStateFlowGenerator.generate(
                            arguments,
                            LoadingTarget.PANEL
                        )
                    }

                    is MenuState -> {
                        cameraFrameLoadingStateFlowGenerator.generate(
                            arguments,
                            LoadingTarget.MENU
                        )
                    }

                    is FilterState -> {
                        cameraFrameLoadingStateFlowGenerator.generate(
                            arguments,
                            LoadingTarget.FILTER
                        )
                    }

                    else -> {
                        FlowOps.just(true)
                    }
                }
                FlowOps.emitFrom(collector, loadingFlow)
            }

        }
    }

}
