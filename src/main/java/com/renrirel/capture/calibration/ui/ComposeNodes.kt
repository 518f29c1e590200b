/*
 * Lets Java code close a Compose node's property updates in one call, keeping the three steps in
 * the order the composer expects.
 */
@file:JvmName("ComposeNodes")

package com.renrirel.capture.calibration.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

/**
 * Ends the property updates of the layout node (T) being emitted: sets value through setter,
 * lets the composer reuse nodes again and returns the updater (boxed, for Java callers) that the
 * node's modifier materializer takes.
 */
fun <T, V> wrapComposition(
    composer: Composer,
    value: V,
    setter: T.(V) -> Unit,
    updaterComposer: Composer
): Any {
    // Updater.set runs setter when the node is new or value differs from the one remembered.
    Updater<T>(composer).set(value, setter)
    updaterComposer.enableReusing()
    return SkippableUpdater<T>(updaterComposer)
}
