package rangeutil

import config.ConfigSelector

/**
 * The name ExposureCaptureCoroutine uses for [ConfigSelector.intersect]: the overlap of two
 * ranges, empty when they do not overlap (raw ranges, as the Java method takes them).
 */
fun intersect(range: ClosedRange<*>, other: ClosedRange<*>): ClosedRange<*> =
    ConfigSelector.intersect(range, other)
