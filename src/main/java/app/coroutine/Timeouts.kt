/*
 * One shared TimeUnit constant, exposed as a static field for Java callers.
 */
package app.coroutine

import java.util.concurrent.TimeUnit

/** The unit of the device refresh timeouts (RefreshLoader waits three of them for the firmware). */
object Timeouts {
    @JvmField val unit: TimeUnit = TimeUnit.SECONDS
}
