package app.capture.pipeline

import app.exposure.ShutterSpeed
import timing.Duration

/**
 * The name ActionHandler's shutter-range branch (kind 2) uses for [ShutterSpeed.duration]: the
 * exposure time a shutter speed stands for, compared against the range ends. Its twin,
 * c4.BoundFlow variant 1, tests `range.contains(shutterSpeed.duration)` at the same step.
 */
val ShutterSpeed.speed: Duration
    get() = duration
