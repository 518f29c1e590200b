@file:JvmName("FailedTask")

package extensions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The name ActionHandler's update-flow branch uses for Play services' Tasks.forException. */
fun failedTask(exception: Exception): Task<Int> = Tasks.forException(exception)
