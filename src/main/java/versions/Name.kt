package versions

/** A version name as text, e.g. "v2.10": letters, then the number that is compared. */
data class Name(val value: String)
