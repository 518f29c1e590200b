package com.renrirel.capture.calibration.repository.source

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

internal class ObserveCalibrationCoroutine(
    private val source: DatabaseReference,
) : suspend (ProducerScope<DataSnapshot>) -> Unit {

    /** The form that Java callers hand to callbackFlow; the continuation is not used. */
    constructor(source: DatabaseReference, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    /**
     * Suspends until the producer scope closes, so the listener stays attached for the flow's
     * whole lifetime.
     */
    override suspend operator fun invoke(scope: ProducerScope<DataSnapshot>) {
        val holder = FlowHolder(scope)
        source.addValueEventListener(holder)

        // Detaches the listener once the flow is closed.
        scope.awaitClose { source.removeEventListener(holder) }
    }
}
