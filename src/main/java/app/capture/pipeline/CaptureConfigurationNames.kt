package app.capture.pipeline

import app.capture.controls2.CaptureConfiguration

/**
 * The name ActionHandler's control-sections branch (kind 11) uses for
 * [CaptureConfiguration.hasActiveFlashGroup]. With it on, the branch shows the flash power and
 * flash colour temperature controls (OffState and OnState, the controls that read the flash power
 * and temperature states in CaptureControlsViewModel.buildControls); with it off, the no-light
 * entry (EmptyControl, whose item is "the entry shown when no light is connected").
 */
val CaptureConfiguration.proMode: Boolean
    get() = hasActiveFlashGroup

/**
 * The name ActionHandler's control-sections branch (kind 11) uses for
 * [CaptureConfiguration.hasWbControl]: only with it on does the branch add the white-balance
 * control (ControlTypeF, built from the white-balance setting in CaptureControlsViewModel).
 */
val CaptureConfiguration.extraEnabled: Boolean
    get() = hasWbControl
