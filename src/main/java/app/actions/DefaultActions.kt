/*
 * Shared no-op callbacks; every row reuses these two instances instead of making its own lambda.
 */
package app.actions

/**
 * The click actions of permission rows whose permission is granted and whose switch is on:
 * there is nothing left to do, so they do nothing.
 */
object DefaultActions {
    @JvmField
    val bluetooth: () -> Unit = {}

    @JvmField
    val location: () -> Unit = {}
}
