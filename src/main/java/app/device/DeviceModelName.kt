package app.device

import app.flow.ColorInterpolator
import devices.DeviceModel

/**
 * The name CameraFlowHandler's flash rows use for [ColorInterpolator.nameRes]: the string resource
 * of a flash model's display name (CameraActionHandler reads the same through nameRes).
 */
val DeviceModel.name: Int
    get() = ColorInterpolator.nameRes(this)
