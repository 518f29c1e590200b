package app.capture.pipeline

import app.camera.characteristics.LensKey
import camera.ImageFormatType

/**
 * The name ActionHandler's raw-support branch (kind 10) uses for [LensKey.kind]: the format
 * family of one output format. Its twin, app.actions.ActionRouter, does the same
 * `any { (it as LensKey).kind == ImageFormatType.Raw }`.
 */
val LensKey.type: ImageFormatType
    get() = kind
