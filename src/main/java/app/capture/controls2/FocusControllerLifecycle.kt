package app.capture.controls2

import androidx.lifecycle.LiveData

/**
 * The name StateMapper.kt's focusAreaState uses for [FocusController.focusStateLiveData], the
 * focus state handed to AfRectState with the rectangle, as its Java twin StateMapper kind 0 reads it.
 */
val FocusController.lifecycle: LiveData<*> get() = focusStateLiveData
