/*
 * Receives a built RestrictionBuilder as a Kotlin suspend call, hence the Continuation argument.
 */
package app.energy2;

import kotlin.coroutines.Continuation;

public interface RestrictionExecutor {

   Object execute(RestrictionBuilder builder, Continuation continuation);
}
