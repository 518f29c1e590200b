package continuation;

/**
 * The name the capture-controls continuations use for kotlin.coroutines.Continuation, the rest of
 * a suspended call: the same type as coroutines.Resumable.
 */
public interface Resumable extends coroutines.Resumable {
}
