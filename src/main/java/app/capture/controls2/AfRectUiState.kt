package app.capture.controls2

/**
 * The name StateMapper.kt's focusAreaState uses for [ControlsStateBase], the autofocus
 * indicator's state (DisabledState or AfRectState), as its Java twin StateMapper kind 0 returns.
 */
typealias AfRectUiState = ControlsStateBase
