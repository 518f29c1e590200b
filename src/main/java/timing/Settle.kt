package timing

import app.flow.ColorInterpolator
import kotlinx.coroutines.flow.Flow

/**
 * The name BluetoothSetupViewModel uses for [ColorInterpolator.withTimeout]: each value for which
 * [delayed] is true is held back until [timeout] has passed without a newer value; other values
 * pass at once.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.settle(timeout: Duration, delayed: (T) -> Boolean): Flow<T> =
    ColorInterpolator.withTimeout(this, timeout, delayed) as Flow<T>
