package executors;

/**
 * The generated factory behind an assisted factory (CaptureBatchFactory, ExecutorHolder): the
 * assisted factory holds it and checks it for null, then builds its product itself.
 */
public interface Executor {
}
