package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The backing state flow of a value holder: a [MutableStateFlow] starting at [initial]. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableFlow<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)
