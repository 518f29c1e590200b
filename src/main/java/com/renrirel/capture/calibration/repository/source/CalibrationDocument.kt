package com.renrirel.capture.calibration.repository.source

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator

/** The calibration data that a cloud snapshot of this device's record holds, or null when it holds none. */
internal fun CalibrationDocument(snapshot: DataSnapshot) =
    snapshot.getValue(object : GenericTypeIndicator<FirebaseCalibrationData>() {})?.toCalibrationData()
