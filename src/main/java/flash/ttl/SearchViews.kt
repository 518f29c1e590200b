package flash.ttl

import energy.AbsoluteEnergy
import exposure2.QuavatiaResultPicker
import quavatia.QuavatiaResult

// Typed views of the search state (QuavatiaResultPicker) under the names the search session uses.

/** The quavatia measured so far, in order. */
@Suppress("UNCHECKED_CAST")
internal val QuavatiaResultPicker.history: MutableList<QuavatiaResult>
    get() = results as MutableList<QuavatiaResult>

/** The most preflashes one search may fire. */
internal val QuavatiaResultPicker.maxAttempts: Int
    get() = minValue

/** The flash-lit minus unlit level that needs no more energy; the search scales its steps by it. */
internal val QuavatiaResultPicker.spread: Double
    get() = minStops

/** The total energies the search may ask for. */
@Suppress("UNCHECKED_CAST")
internal val QuavatiaResultPicker.range: ClosedRange<AbsoluteEnergy>
    get() = settings as ClosedRange<AbsoluteEnergy>

/** The quavatia the search settles on when none was sufficient. */
internal fun QuavatiaResultPicker.best(): QuavatiaResult = pickBest()
