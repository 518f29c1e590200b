/*
 * Builds a handler from the holder and the action, and passes it together with the pointer input
 * scope to q2_2.d.
 */
package app.state

import f0.b1_2
import androidx.compose.ui.input.pointer.PointerInputScope
import app.functions.q2_2

class StateBinder(
    private val holder: b1_2,
    private val action: (Any?) -> Any?
) {
    suspend fun bind(state: PointerInputScope) {
        val handler = t0.a_2(holder, action, 2)
        q2_2.d(state, handler)
    }
}
