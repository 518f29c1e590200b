package util

import java.util.Locale
import values.ScaledIndex

/** Text of a slider end label: the step's scaled value with one decimal, as flash_power_value shows power. */
fun formatLabel(entry: ScaledIndex): String = String.format(Locale.getDefault(), "%.1f", entry.value)
