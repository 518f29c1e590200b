package app.capture.pipeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.capture.controls2.FlashController
import app.coroutine2.FlashItem

/*
 * The names ActionHandler's flash-row branch (kind 12) uses for the two per-flash functions of
 * [FlashController] (captureui.GroupsPanel). The branch passes their results as the third and
 * fourth row arguments, a LiveData and a MutableLiveData (SingleFlashState's isStateOn and
 * lightState, GroupSection's visibility and state); FlashController has exactly these two
 * per-item functions, and only flashStateFor gives a MutableLiveData.
 */

/** The name kind 12 uses for [FlashController.flashPowerFor]. */
fun FlashController.stateOf(item: FlashItem): LiveData<*> = flashPowerFor(item)

/** The name kind 12 uses for [FlashController.flashStateFor]. */
fun FlashController.selectionOf(item: FlashItem): MutableLiveData<*> = flashStateFor(item)
