package app.capture.pipeline

import app.capture.controls2.FlashController
import app.coroutine2.CaptureFlashController

/**
 * The name ActionHandler's flash-row branch (kind 12) uses for [FlashController.flashGroupManager],
 * the controller's only CaptureFlashController. The row callbacks built from it
 * (app.layout.CallbackAdapter kind 21, app.camera2.DispatchFunction kind 6) cast their receiver to
 * CaptureFlashController.
 */
val FlashController.controller: CaptureFlashController
    get() = flashGroupManager
