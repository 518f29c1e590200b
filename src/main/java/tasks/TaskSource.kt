package tasks

/**
 * The name ActionHandler uses for Play services' TaskCompletionSource, whose task carries the
 * in-app update flow's activity result (Task<Integer>).
 */
typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Int>
