/*
 * A flow collector whose state field picks one of two unrelated jobs, with the untyped constructor
 * fields cast differently for each job. In state 0 it turns each camera neutral into a white point
 * for the group's camera and emits it. In any other state it builds two setting aggregates, feeds
 * the first from a flash temperature flow, and emits a controller over both.
 */
package camera.color2

import app.camera2.CaptureSessionController
import app.capture.controls2.FlashTemperatureHolder
import app.collections.ComparableList
import app.coroutine2.FlashItem
import app.coroutine2.SuspendBody
import kotlinx.coroutines.launch
import app.devicegroups.ItemCollectLambda
import app.devicegroups.TemperatureController
import app.devicegroups.TemperatureCoordinator
import callbacks.SettingCallback
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import vectors.Vector3
import options.SettingOptions
import settings.AggregateSetting

/**
 * If a field passed in has the wrong type for the chosen state, emit fails with
 * ClassCastException.
 */
class GroupSyncCoroutine(
    val delegate: FlowCollector<Any?>,
    val colorProcessor: Any?,
    val sourceGroup: Any?,
    val groupInfo: Any?,
    val state: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                val cameraNeutral = value as Vector3
                val interpolatedWhitePoint =
                    (colorProcessor as CameraColorProcessor).estimateWhitePoint(
                        (sourceGroup as CaptureSessionController).cameraId,
                        cameraNeutral
                    )
                // When no white point can be estimated, the group's rateLimiter value is emitted
                // instead, so downstream gets one value per neutral.
                val whitePoint = interpolatedWhitePoint ?: (groupInfo as WhiteBalanceSession).rateLimiter
                delegate.emit(whitePoint)
            }
            else -> {
                // Expects Pair(scope, Pair(firstList, secondList)); the first list gets the
                // aggregate with a callback and the second gets a plain one.
                val pair = value as Pair<*, *>
                val scope = pair.first as CoroutineScope
                val settingLists = pair.second as Pair<*, *>
                val audioCaptureSettings = settingLists.first as List<*>
                val videoInputSettings = settingLists.second as List<*>
                val aggregate =
                    AggregateSetting(audioCaptureSettings, SettingOptions(), scope, SettingCallback(colorProcessor as ComparableList, 14))
                val secondaryAggregate = AggregateSetting(videoInputSettings, SettingOptions(), scope)

                val temperatureProvider = (sourceGroup as TemperatureCoordinator).temperatureProvider
                val id = (groupInfo as FlashItem).id
                val holder = temperatureProvider as FlashTemperatureHolder
                // transformLatest cancels the transform for the previous temperature as soon as a
                // new one arrives.
                val temperatureFlow = holder.flashTemperatureSetting.flow.transformLatest(SuspendBody(null, id, 12))

                // Collection runs in the received scope until that scope is cancelled, and the
                // controller is emitted without waiting for it.
                scope.launch { ItemCollectLambda(temperatureFlow, aggregate, null)(this) }
                val controller = TemperatureController(aggregate, secondaryAggregate, groupInfo as FlashItem)
                delegate.emit(controller)
            }
        }
    }
}
