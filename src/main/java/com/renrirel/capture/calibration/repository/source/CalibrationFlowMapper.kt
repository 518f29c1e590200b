/*
 * Wraps a collector and converts what it receives according to kind: with 0 each value is a
 * DataSnapshot decoded into calibration data (or null) and passed on; otherwise values are
 * Booleans and only true ones are forwarded.
 */
package com.renrirel.capture.calibration.repository.source

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import kotlinx.coroutines.flow.FlowCollector

internal class CalibrationFlowMapper(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as DataSnapshot
                delegate.emit(
                    it.getValue(object : GenericTypeIndicator<FirebaseCalibrationData>() {})?.toCalibrationData()
                )
            }
            else -> {
                val it = value as Boolean
                if (it) {
                    delegate.emit(value)
                }
            }
        }
    }
}
