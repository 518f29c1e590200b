package status

/**
 * The connection status that ActionHandler's kind 7 turns into a needs-attention flag. Its `when`
 * names only [Connecting] and [Connected] without an else branch, so these are the only two cases.
 */
sealed interface ConnectionStatus

/** Still connecting. ActionHandler's kind 7 always counts it as needing attention. */
object Connecting : ConnectionStatus

/**
 * Connected, with the connected [items] and three statuses. ActionHandler's kind 7 counts it as
 * needing attention when one of the statuses is an [ErrorStatus]; with no items, an error in
 * [primaryStatus] alone is ignored.
 */
class Connected(
    val items: List<Any?>,
    val primaryStatus: Any?,
    val secondaryStatus: Any?,
    val tertiaryStatus: Any?,
) : ConnectionStatus

/** A status of a [Connected] connection that reports an error; ActionHandler's kind 7 tests for it. */
interface ErrorStatus
