/*
 * Counts values through a shared IntRef. Depending on kind, it either swallows the first count
 * values or forwards them and then stops the upstream by throwing.
 */
package zh

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The collector of kotlinx.coroutines' drop and take operators: [kind] 0 drops the first [count]
 * values and passes on the rest (drop), 1 passes on the first [count] values and then ends the
 * collection with an [ai.a_2] owned by [downstream] (take). [counter] is the count of values seen so far.
 */
class h0_2(
    private val counter: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            if (counter.element >= count) {
                downstream.emit(value)
            } else {
                // The counter stops growing once it reaches count, so for count 2 and values a, b,
                // c, only c is forwarded.
                counter.element++
            }
        } else {
            // Counting before the check lets the value that reaches count still go downstream:
            // with count 2, a and b are emitted, and the throw follows b.
            counter.element++
            downstream.emit(value)
            if (counter.element >= count) {
                throw ai.a_2(downstream)
            }
        }
    }
}
