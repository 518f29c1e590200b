/*
 * s0 gives each flow value its own child scope and cancels the previous one. E builds a
 * MutableLiveData with a starting value.
 */
package wh

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.plus

/**
 * Flow helper that pairs each value with a child scope of the given scope, cancelled when the
 * next value arrives.
 */
object d0 {

    /**
     * Emits (child scope, value) for each value of [flow]; the child scope of the previous value
     * is cancelled before the next pair is emitted.
     */
    @JvmStatic
    fun <T> s0(flow: Flow<T>, scope: CoroutineScope): Flow<Pair<CoroutineScope, T>> = flow {
        var previous: Job? = null
        // For each value, the previous Job is cancelled first, so work started for the old value
        // stops before the new pair goes out.
        flow.collect { value ->
            previous?.cancel()
            // The new Job is a child of scope's Job, so cancelling scope cancels it too. If scope
            // has no Job, the new Job has no parent.
            val job = Job(scope.coroutineContext[Job])
            previous = job
            emit(Pair(scope + job, value))
        }
    }

    /** A live value that starts at [value]. */
    @JvmStatic
    fun <T> E(value: T): MutableLiveData<T> = MutableLiveData(value)
}
