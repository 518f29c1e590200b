/*
 * Holds a fixed ISO and exposure bucket, plus extra CaptureRequest values that callers add through
 * index assignment.
 */
package app.frame

import android.hardware.camera2.CaptureRequest
import rb.Bucket

/** The settings of the frames to capture: ISO, exposure and any further capture request values. */
class FrameRequest(val iso: Int, val exposureCompensation: Bucket) {

    /** Further request values, in the order they were set; the ISO and exposure time override them. */
    val extras: MutableMap<CaptureRequest.Key<*>, Any?> = LinkedHashMap()

    /** Sets a further request value; a later value for the same key replaces the earlier one. */
    operator fun <T> set(key: CaptureRequest.Key<T>, value: T) {
        // A key that is set again keeps its first position, because LinkedHashMap's insertion
        // order ignores re-insertion.
        extras[key] = value
    }
}
