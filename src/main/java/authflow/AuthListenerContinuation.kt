package authflow

import app.attribute.suspendUntilClosed
import channels.FrameDurationSchedulerFactory
import tasks.IndexedRunnable
import ui.IdleStep

/**
 * Registers an auth state listener for the given scope and removes it again once the scope is closed.
 */
class AuthListenerContinuation(
    private val authenticator: FirebaseAuthenticator
) {

    suspend operator fun invoke(
        scope: FrameDurationSchedulerFactory
    ) {
        // One listener instance serves both the registration below and the close step, so the
        // listener taken off is the one added.
        val listener = EnergyGroup(scope)
        val auth = authenticator.auth
        auth.d.add(listener)
        auth.m.execute(
            IndexedRunnable(
                auth,
                listener,
                12
            )
        )

        // Returns only once the scope closes, and the listener stays registered until then.
        suspendUntilClosed(
            scope,
            IdleStep(
                authenticator,
                listener,
                14
            )
        )
    }
}
