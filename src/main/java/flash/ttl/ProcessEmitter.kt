/*
 * Holds the arguments for one search session and passes them, with the given measure function, to
 * that session's runSession. The first setup becomes the input and the third becomes the ambient
 * one.
 */
package flash.ttl

import energy.AbsoluteEnergy
import quavatia.ExposureRanges as ExposurePolicy
import quavatia.Exposure as FlashSetup
import quavatia.QuavatiaEnergy as QuavatiaRequest
import quavatia.QuavatiaResult

class ProcessEmitter(
    private val collector: SearchSession,
    private val first: FlashSetup,
    private val second: AbsoluteEnergy,
    private val third: FlashSetup,
    private val tracker: EnergySolver,
    private val policy: ExposurePolicy
) {

    suspend fun emit(measure: suspend (QuavatiaRequest) -> QuavatiaResult): SearchOutcome {
        return collector.runSession(first, second, third, tracker, policy, measure)
    }
}
