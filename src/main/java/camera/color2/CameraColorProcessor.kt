/*
 * Turns a camera's stored color calibration into white-balance values in two directions.
 * estimateWhitePoint goes from a measured neutral in camera RGB to a temperature and tint.
 * createColorCorrection goes from a chosen temperature and tint to per-channel gains and a color
 * transform. Both read the camera's settings through the same provider, normalize and order its
 * one or two configurations, and blend them at a temperature before using their matrices.
 */
package camera.color2

import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector
import android.util.Rational

import kotlin.NoWhenBranchMatchedException

import config.ColorPair

import camera.calibration.CameraSettingsLookup

import camera.color.CameraSettings
import camera.color.ColorMath
import camera.color.XyzMatrices

import colorspace.ColorConversions as Chromaticity

import runtime.PacketFactory

import vectors.Vector3

import config.ConfigSelector

import app.prefs.MathUtils

import temperature.Kelvin

import camera.color2.ItemState

/**
 * colorConfigurationProvider is cast to CameraSettingsLookup in each method, so an instance of any
 * other type throws ClassCastException on the first call.
 */
class CameraColorProcessor(
    val colorConfigurationProvider: CameraSettingsSource
) {

    /**
     * Returns null when cameraNeutral is null, when the settings are a DefaultConfiguration, or
     * when there is no first configuration; any other settings type throws
     * NoWhenBranchMatchedException.
     */
    fun estimateWhitePoint(cameraId: String, cameraNeutral: Vector3?): ColorPair? {
        val cameraSettings = (colorConfigurationProvider as CameraSettingsLookup).getCameraSettings(cameraId)

        if (cameraNeutral != null) {
            when (cameraSettings) {
                is ItemStateActive -> {
                    val primary = cameraSettings.configuration1
                    if (primary != null) {
                        val secondary = cameraSettings.configuration2
                        // Both configurations are normalized before ordering, and a missing second
                        // configuration is passed on as null.
                        val (first, second) = ColorMath.sortedPair(
                            ColorMath.normalize(primary),
                            if (secondary != null) ColorMath.normalize(secondary) else null
                        )

                        // The search starts from this fixed chromaticity, and error starts at 1.0
                        // so the loop body runs at least once.
                        var x = 0.3457
                        var y = 0.3585
                        var iterationsLeft = 30
                        var error = 1.0
                        // Refine the white point chromaticity until it converges.
                        while (error > 1e-07) {
                            // Post-decrement means the checks see 30, 29 and so on down to 1 and
                            // pass, so at most 30 passes run before the value 0 breaks out.
                            if (iterationsLeft-- <= 0) {
                                break
                            }
                            // The temperature of the current estimate picks the blend of the two
                            // configurations, so each pass can change the matrix that gets
                            // inverted.
                            val interpolatedConfig = ColorMath.interpolate(first, second, Chromaticity.temperatureOf(x, y))
                            val cameraToXyz = ConfigSelector.invert(
                                interpolatedConfig.calibrationMatrix.multiply(interpolatedConfig.colorMatrix)
                            ) ?: throw IllegalArgumentException("Cannot invert XYZ to Camera RGB matrix, input matrices are invalid.")

                            // Maps the neutral from camera RGB back to XYZ.
                            val xyz = cameraToXyz.transform(cameraNeutral).values

                            // Calculate chromaticity from XYZ coordinates.
                            val newX = xyz[0] / (xyz[0] + xyz[1] + xyz[2])
                            val newY = xyz[1] / (xyz[0] + xyz[1] + xyz[2])
                            // Squared distance between the old and new estimates; a move of 0.03
                            // in x alone gives 0.0009, still far above the 1e-7 threshold.
                            error = Math.pow(newY - y, 2.0) + Math.pow(newX - x, 2.0)
                            // Moves only halfway toward the new estimate; for example, x 0.3457
                            // and newX 0.3157 give 0.3307.
                            x = (x + newX) / 2.0
                            y = (y + newY) / 2.0
                        }

                        // Temperature is rounded to whole kelvin, while tint comes unrounded from
                        // the final x and y.
                        return ColorPair(
                            temperature = Kelvin(MathUtils.roundToInt(Chromaticity.temperatureOf(x, y))),
                            tint = Chromaticity.tintOf(x, y)
                        )
                    }
                }
                is DefaultConfiguration -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }

        return null
    }

    /**
     * Returns AutoWhiteBalance.INSTANCE when the settings are a DefaultConfiguration or lack a
     * first configuration, and ManualWhiteBalance otherwise; any other settings type throws.
     */
    fun createColorCorrection(cameraId: String, temperature: Int, tint: Int): WhiteBalance {
        val cameraSettings = (colorConfigurationProvider as CameraSettingsLookup).getCameraSettings(cameraId)

        var correction: CameraSettings? = null
        if (cameraSettings is ItemStateActive) {
            val primary = cameraSettings.configuration1
            if (primary != null) {
                val secondary = cameraSettings.configuration2

                val whitePoint = ColorPair(
                    temperature = Kelvin(temperature),
                    tint = tint
                )

                val (first, second) = ColorMath.sortedPair(
                    ColorMath.normalize(primary),
                    if (secondary != null) ColorMath.normalize(secondary) else null
                )

                // Converts xy to XYZ with Y fixed at 1; for example, x 0.4 and y 0.4 give (1.0,
                // 1.0, 0.5).
                val whiteXyz: Vector3 = Chromaticity.xyOf(whitePoint).let { xyCoordinates ->
                    val chromaticityX: Double = xyCoordinates[0]
                    val chromaticityY: Double = xyCoordinates[1]
                    PacketFactory
                        .vectorOf(chromaticityX / chromaticityY, 1.0, (1 - chromaticityX - chromaticityY) / chromaticityY)
                }

                // Only the temperature selects the blend, while tint reaches the result only
                // through whiteXyz.
                val interpolatedConfig = ColorMath.interpolate(first, second, whitePoint.temperature.value.toDouble())

                // Projects the requested white into camera RGB.
                val cameraWhite = interpolatedConfig.calibrationMatrix
                    .multiply(interpolatedConfig.colorMatrix)
                    .transform(whiteXyz)
                    .values

                // Per-channel gains relative to green that make the white point neutral.
                val gains = doubleArrayOf(
                    cameraWhite[1] / cameraWhite[0],
                    1.0,
                    cameraWhite[1] / cameraWhite[2]
                )
                // A camera white of (0.5, 1.0, 0.8) gives gains of (2.0, 1.0, 1.25), so green
                // always keeps a gain of 1.
                val gainVector = PacketFactory.vectorOf(*gains)

                // The stored transform applies the forward matrix first and the reference matrix
                // after it.
                correction = CameraSettings(gainVector, XyzMatrices.reference.multiply(interpolatedConfig.forwardMatrix))
            }
        } else if (cameraSettings !is DefaultConfiguration) {
            throw NoWhenBranchMatchedException()
        }

        // The single green gain fills both green channels of the RGGB vector.
        return correction?.let { config ->
            val rggb = config.gains.values.let { channels ->
                RggbChannelVector(
                    channels[0].toFloat(),
                    channels[1].toFloat(),
                    channels[1].toFloat(),
                    channels[2].toFloat()
                )
            }
            // Flattens the 3x3 matrix row by row; for example, index 5 reads row 1, column 2.
            val matrix: Array<Rational> = config.transformation
                .run { (0 until 9).asSequence().map { get(it / 3, it % 3) } }
                .map {
                    // Fixed point with denominator 1024; toInt truncates toward zero, so 0.7
                    // becomes 716/1024 and -0.3 becomes -307/1024.
                    val numerator = (it * 1024).toInt()
                    Rational(numerator, 1024)
                }
                .toList()
                .toTypedArray()

            val transform = ColorSpaceTransform(matrix)
            ManualWhiteBalance(rggb, transform)
        } ?: AutoWhiteBalance.INSTANCE
    }
}
