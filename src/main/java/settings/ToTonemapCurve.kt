package settings

import android.hardware.camera2.params.TonemapCurve
import imaging.ToneCurve

/** The name ExposureController uses for [ToneCurve.toTonemapCurve]: the curve as the camera2 TONEMAP_CURVE value. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ToneCurve.toTonemapCurve(): TonemapCurve = ToneCurve.toTonemapCurve(this)
