/*
 * Wraps Firebase's task-based anonymous sign-in in a suspend function. The task's completion
 * listener resumes the waiting coroutine, either normally or with an AuthException.
 */
package auth

import app.auth.AuthException
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Signs the app in to Firebase anonymously before calibration data is read or written.
 */
class FirebaseAuthenticator(
    private val scope: CoroutineScope,
    val auth: FirebaseAuth,
) {

    /**
     * Signs in anonymously (a user already signed in is kept) and suspends until the sign-in task
     * finishes, throwing its failure wrapped in an AuthException.
     */
    suspend fun signIn() {
        // Sign-in starts before the coroutine suspends. Cancelling the caller ends the wait but
        // not the task, and a later completion is then ignored.
        val task = auth.signInAnonymously()
        suspendCancellableCoroutine<Unit> { continuation ->
            task.addOnCompleteListener { finished ->
                val exception = finished.exception
                if (exception == null) {
                    continuation.resume(Unit)
                } else {
                    // The Firebase exception is kept as the cause, and its message is reused for
                    // the AuthException.
                    continuation.resumeWithException(AuthException(exception.message, exception))
                }
            }
        }
    }
}
