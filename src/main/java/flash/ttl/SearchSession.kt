package flash.ttl

import analysis.usefulness
import energy.AbsoluteEnergy
import energy.plus
import metering.ExposureMeter
import quavatia.ExposureRanges as ExposurePolicy
import quavatia.Exposure as FlashSetup
import quavatia.QuavatiaEnergy as QuavatiaRequest
import quavatia.QuavatiaResult
import exposure2.QuavatiaResultPicker as ExposureSearch
import exposure2.CalculateFinalExposure as Finished
import exposure2.CalculateFinalMode as Overexposed
import exposure2.AdjustQuavatiaSettings as Retry
import search.SearchTrace
import exposure2.AdjustQuavatiaMode as Sufficient
import exposure2.ExposureSearchMode as Underexposed
import units.Stops
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.pow

class SearchSession {

    private val store = ExposureMeter()
    private val queue = SearchTrace()
    private val scorer = ::ExposureSearch

    /**
     * Preflashes until one is sufficient, the attempt limit is reached, or the energy stops
     * moving; every measured quavatia stays in the returned history.
     */
    suspend fun runSession(
        input: FlashSetup,
        energy: AbsoluteEnergy,
        ambient: FlashSetup,
        solver: EnergySolver,
        policy: ExposurePolicy,
        measure: suspend (QuavatiaRequest) -> QuavatiaResult
    ): SearchOutcome {
        val search = scorer(solver.solveExposure(input.shutterSpeed, 1.0))
        var next = energy
        var quavatia = measure(QuavatiaRequest(next, solver.scaleEnergies(next)))
        while (true) {
            search.history.add(quavatia)
            // Each pass adds one quavatia and the limit case finishes, so exceeding maxAttempts
            // means the loop broke its own rule.
            check(search.history.size <= search.maxAttempts)
            val decision = if (quavatia.usefulness() is Sufficient) {
                Finished(quavatia)
            } else if (search.history.size == search.maxAttempts) {
                Finished(search.best())
            } else {
                val usefulness = quavatia.usefulness()
                val previous = search.history.dropLast(1).lastOrNull()
                val measured = quavatia.energy.totalEnergy
                val proposed = when {
                    // Bracketed between an under- and an overexposed quavatia: geometric mean of both energies
                    previous != null && previous.usefulness() is Underexposed && usefulness is Overexposed ->
                        AbsoluteEnergy(2.0.pow((log2(previous.energy.totalEnergy.value) + log2(measured.value)) / 2.0))

                    // Clipping 0.1 lowers the energy by one stop.
                    usefulness is Overexposed -> measured + Stops(quavatia.overexposure * -10.0)

                    previous != null && previous.usefulness() is Overexposed && usefulness is Underexposed ->
                        AbsoluteEnergy(2.0.pow((log2(previous.energy.totalEnergy.value) + log2(measured.value)) / 2.0))

                    usefulness is Underexposed ->
                        measured + Stops((1 - (quavatia.pxCenter - quavatia.darkCenter) / search.spread) * 3.0)

                    else -> throw IllegalArgumentException("Unknown usefulness $usefulness")
                }
                val clamped = proposed.coerceIn(search.range)
                // A change of at most 0.0001 means clamping pinned the energy at a range edge, so
                // another quavatia would repeat the last one.
                if (abs(clamped.value - quavatia.energy.totalEnergy.value) > 0.0001) {
                    Retry(clamped)
                } else {
                    Finished(search.best())
                }
            }
            if (decision is Retry) {
                next = decision.energy
            } else if (decision is Finished) {
                return SearchOutcome(
                    TtlCalculation(solver, policy, store, ambient, input, decision.result),
                    search.history
                )
            }
            quavatia = measure(QuavatiaRequest(next, solver.scaleEnergies(next)))
        }
    }
}
