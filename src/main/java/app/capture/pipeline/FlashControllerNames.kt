package app.capture.pipeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.capture.controls2.FlashController
import app.coroutine2.CaptureFlashController
import app.coroutine2.FlashItem

/*
 * The names ActionHandler's flash-row branch (kind 12) uses for members of [FlashController]
 * (captureui.GroupsPanel).
 */

/**
 * The name kind 12 uses for [FlashController.flashGroupManager], the controller's only
 * CaptureFlashController. The row callbacks built from it (app.layout.CallbackAdapter kind 21,
 * app.camera2.DispatchFunction kind 6) cast their receiver to CaptureFlashController.
 */
val FlashController.controller: CaptureFlashController
    get() = flashGroupManager

/*
 * The branch passes the results of the next two as the third and fourth row arguments, a LiveData
 * and a MutableLiveData (SingleFlashState's isStateOn and lightState, GroupSection's visibility and
 * state); FlashController has exactly these two per-item functions, and only flashStateFor gives a
 * MutableLiveData.
 */

/** The name kind 12 uses for [FlashController.flashPowerFor]. */
fun FlashController.stateOf(item: FlashItem): LiveData<*> = flashPowerFor(item)

/** The name kind 12 uses for [FlashController.flashStateFor]. */
fun FlashController.selectionOf(item: FlashItem): MutableLiveData<*> = flashStateFor(item)
