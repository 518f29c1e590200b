/*
 * Holds two optional color configurations, each a temperature with a color matrix and forward
 * matrix, and maps them into an active item state.
 */
package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep
import camera.color2.ItemState
import camera.color2.ItemStateActive
import colormapping.toColorConfiguration
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JsonDngCameraConfiguration(
    val configuration1: JsonColorConfiguration?,
    val configuration2: JsonColorConfiguration?
) {
    /**
     * A null configuration stays null in its slot instead of failing.
     */
    fun toCameraColorConfiguration(): ItemState {
        return ItemStateActive(
            configuration1?.toColorConfiguration(),
            configuration2?.toColorConfiguration()
        )
    }

    @Keep
    @Serializable
    data class JsonColorConfiguration(
        val temperature: Double,
        val colorMatrix: List<Double>,
        val forwardMatrix: List<Double>
    )
}
