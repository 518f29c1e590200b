package authflow

import auth.FirebaseAuthenticator
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers an auth state listener for the given scope and removes it again once the scope is closed.
 */
class AuthListenerContinuation(
    private val authenticator: FirebaseAuthenticator
) {

    suspend operator fun invoke(
        scope: ProducerScope<FirebaseAuth>
    ) {
        // One listener instance serves both the registration below and the close step, so the
        // listener taken off is the one added.
        val listener = FirebaseAuth.AuthStateListener { scope.trySend(it) }
        val auth = authenticator.auth
        auth.addAuthStateListener(listener)

        // Returns only once the scope closes, and the listener stays registered until then.
        scope.awaitClose { authenticator.auth.removeAuthStateListener(listener) }
    }
}
