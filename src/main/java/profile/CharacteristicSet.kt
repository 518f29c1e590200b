package profile

/**
 * The four GATT characteristics of a flash's triple-shot service: commands (sync requests and flash
 * schedules), the two sync pulses of each connection interval, and the notifications of shot results.
 */
data class CharacteristicSet<T>(
    val command: T,
    val firstSync: T,
    val secondSync: T,
    val notification: T,
)
