package worker;

/**
 * Assisted factory of FailWorker: the worker map holds a provider of it under FailWorker's class,
 * and WorkerLookup creates the FailWorker once the provider hands one out.
 */
public final class BuildRequestsContinuation {
}
