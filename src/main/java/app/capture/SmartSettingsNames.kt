package app.capture

import app.colorconfig.SmartSettings

/**
 * The name ExposureCaptureCoroutine uses for [SmartSettings.channels]: the smart-mode flashes.
 * ConfigureCoroutine reads `channels` from the same configuration, and ColorConfigurationResolver
 * passes `channels` where the coroutine passes `flashes`.
 */
val SmartSettings.flashes: List<*> get() = channels

/**
 * The name ExposureCaptureCoroutine uses for [SmartSettings.contrastEffect]: the effect index. It
 * goes into WithFlash's `contrastEffect` slot (SimpleTtlMetadata).
 */
val SmartSettings.effect: Int get() = contrastEffect

/**
 * The name ExposureCaptureCoroutine uses for [SmartSettings.warmthEffect]: ColorConfigurationResolver
 * passes `warmthEffect` to SmartColorConfigurationProvider where the coroutine passes `wbPreset`, and it
 * goes into WithFlash's `warmthEffect` slot.
 */
val SmartSettings.wbPreset: Int get() = warmthEffect
