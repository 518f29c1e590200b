package coroutines;

import kotlin.coroutines.Continuation;

/**
 * The name the onboarding continuations use for kotlin.coroutines.Continuation, the rest of a
 * suspended call.
 */
public interface Resumable extends Continuation<Object> {
}
