/*
 * A channel exposes a TintSource, whose suspending readTint takes the planned flash group and
 * returns the tint offset as an Int.
 */
package app.energy2

/**
 * A flash channel as the colour configuration sees it: it can tell the tint its light has when
 * fired as planned.
 */
interface FlashChannel {
    val tintSource: TintSource
}

/**
 * Reads a flash's tint offset for the colour temperature and energy of a planned flash (the flash
 * answers a tint offset request, message 0x98).
 */
fun interface TintSource {
    suspend fun readTint(flashGroup: RestrictionBuilder): Int
}
