/*
 * Adapts a value-returning suspend function into a Unit-returning one and drops its result.
 */
package app.capture

class ChainedCoroutine(
    private val delegate: suspend () -> Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        delegate()
    }
}
