package app.state

import f0.b1_2
import g1.x_2
import kh.c_2
import app.functions.q2_2

class StateBinder(
    private val holder: b1_2,
    private val action: c_2
) {
    suspend fun bind(state: x_2) {
        val handler = t0.a_2(holder, action, 2)
        // Attaches the handler to state; bind returns when q2_2.d returns.
        q2_2.d(state, handler)
    }
}
