/*
 * Interface with no members; FlashStateHolder takes one and passes it to the coroutine it
 * launches.
 */
package app.coroutine2;

public interface FlashAvailabilityProvider {
};
