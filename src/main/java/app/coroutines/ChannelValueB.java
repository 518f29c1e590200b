package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending updateFlag and fetchResult calls that FlagContinuation and
 * ResultContinuation re-enter when they resume.
 */
public interface ChannelValueB {

    /**
     * Runs, or resumes from the continuation's label, the flag update; returns its result or
     * COROUTINE_SUSPENDED.
     */
    Object updateFlag(boolean flag, Object value, Continuation continuation);

    /**
     * Runs, or resumes from the continuation's label, the fetch; returns its result or
     * COROUTINE_SUSPENDED.
     */
    Object fetchResult(boolean flag, Object receiver, Continuation continuation);
}
