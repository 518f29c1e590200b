/*
 * Holds calibration records in their stored form and converts them into the app's CalibrationData.
 * Each map goes through toLinkedMap before its values are mapped. A missing color or readout field
 * aborts the whole conversion, while incomplete device entries are only dropped.
 */
package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep
import app.calibration.CalibrationData
import app.calibration.ReadoutTime
import camera.color2.ItemStateActive as DngConfiguration
import durations.nanoseconds
import exposure.shutterSpeed
import session.DeviceCharacteristics
import support.toColorConfiguration
import support.toLinkedMap

@Keep
internal data class FirebaseCalibrationData(
    var colors: Map<String, FirebaseDngCameraConfiguration> = emptyMap(),
    val flashSyncTimeShiftNs: Long? = null,
    var readoutTimes: Map<String, List<FirebaseReadoutTime>> = emptyMap(),
    var deviceCharacteristics: Map<String, FirebaseDeviceCharacteristics> = emptyMap(),
    var isDeviceCompatible: Boolean = true,
    var appVersionCode: Int? = null,
    var appVersionName: String? = null,
) {

  /**
   * Throws IllegalArgumentException if any color entry lacks configuration1 or configuration2, or
   * any readout entry lacks shutterNs or readoutTimeNs. Device entries whose
   * toDeviceCharacteristics returns null are filtered out instead, and the following cast only
   * narrows the type. For example, with keys a and b where b has no frameRate, the result holds
   * only a.
   */
  fun toCalibrationData() =
      CalibrationData(
          /* colors = */
              colors.toLinkedMap().mapValues { (_, config) ->
                DngConfiguration(
                    requireNotNull(config.configuration1?.toColorConfiguration()),
                    requireNotNull(config.configuration2?.toColorConfiguration()),
                )
              },
          /* readoutTimes = */
              readoutTimes.toLinkedMap().mapValues { (_, config) ->
                config.map {
                  // Each readout list keeps its order. An entry with shutterNs 1000000 and
                  // readoutTimeNs 20000000 becomes a shutter speed of 1000000 ns paired with a
                  // readout time of 20000000 ns.
                  ReadoutTime(
                      /* shutterSpeed = */ shutterSpeed(requireNotNull(it.shutterNs?.nanoseconds)),
                      /* readoutTime = */ requireNotNull(it.readoutTimeNs?.nanoseconds),
                  )
                }
              },
          /* deviceCharacteristics = */
              deviceCharacteristics
                  .toLinkedMap()
                  .mapValues { it.value.toDeviceCharacteristics() }
                  .filterValues { it != null }
                  .mapValues { it.value as DeviceCharacteristics },
          /* flashSyncTimeShift = */ flashSyncTimeShiftNs?.nanoseconds,
      )
}
