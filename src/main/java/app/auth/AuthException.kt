package app.auth

/**
 * Signing in to the cloud database failed; calibration shows its sign-in failure for it.
 */
open class AuthException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
