package app.capture.pipeline

import app.coroutine2.FStop

/**
 * The name ActionHandler's exposure-slider branch (kind 13) uses for [FStop.getFstop]: the value
 * of the compensation reading placed within the EV range. Its twin, component.AppComponent kind
 * 10, computes the same fraction from `((FStop) value).getFstop()`.
 */
fun FStop.amount(): Double = fstop
