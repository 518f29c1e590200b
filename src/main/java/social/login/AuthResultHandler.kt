/*
 * Gathers several unrelated callbacks behind one class whose integer kind decides what get and
 * selectModule do. It builds access tokens either from native-login extras or from a web redirect
 * bundle, and it builds authentication tokens from an id token and a nonce. It also chooses
 * between a local and a remote module by comparing versions read through a ModuleVersionSource,
 * which this class itself implements with ModuleLoader. The remaining overrides log settings
 * failures, skip analytics events or do nothing. The companion object prepares a blank auth log
 * bundle and checks for the main thread.
 */
package social.login

import analytics.AnalyticsBridge
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.util.Log
import auth.AccessToken
import auth.AuthException
import auth.AuthSource
import auth.AuthenticationToken
import authutil.ControlModel
import components.DefaultComponent
import crashlytics.analytics.BundleConsumer
import dynamite.loader.ModuleLoader
import dynamite.loader.ModuleSelection
import dynamite.loader.ModuleVersionSource
import dynamite.loader.TimeRecorder
import imaging.ImageRouter
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.concurrent.Executors
import nav.NavContext
import nav.NavHelper
import org.json.JSONException
import org.json.JSONObject
import provider.TaskHandler
import services.CalibrationTask
import services.ConfigSelector
import services.PrimaryThreadFactory
import services.SecondaryThreadFactory
import services.ServiceComponent
import tasks.SettingsTask
import tasks.TaskCallback

/**
 * Shared handler whose behaviour in [get] and [selectModule] depends on [kind].
 */
public class AuthResultHandler(@JvmField public var kind: Int) :
    TaskHandler,
    ModuleVersionSource,
    TimeRecorder,
    ImageRouter,
    TaskCallback,
    BundleConsumer,
    AnalyticsBridge {

    /**
     * Kind 16 matches no branch in get or selectModule, so these instances take both fallbacks.
     */
    public constructor(context: Context?) : this(16)

    // Only kinds 1 to 5 are kept; any other value falls back to 0.
    public constructor(navContext: NavContext?, kind: Int) : this(if (kind in 1..5) kind else 0)

    /**
     * Kind 25 also falls through to the fallbacks in get and selectModule.
     */
    public constructor() : this(25)

    /**
     * Kind 28 likewise reaches only the fallback branches.
     */
    public constructor(serviceComponent: ServiceComponent?) : this(28)

    /**
     * Returns null when the token or user id extra is missing or empty. Both expiry dates default
     * to the epoch when absent, and declined and expired permissions are always null.
     */
    public fun createAccessTokenFromNativeLogin(bundle: Bundle, applicationId: String): AccessToken? {
        val source = AuthSource.FACEBOOK_APPLICATION_SERVICE
        val expires = ControlModel.getDateFromBundle(
            bundle,
            "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH",
            Date(0L)
        )
        val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
        val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
        val dataAccessExpirationTime = ControlModel.getDateFromBundle(
            bundle,
            "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME",
            Date(0L)
        )
        if (token == null || token.isEmpty()) {
            return null
        }
        val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
        if (userId == null || userId.isEmpty()) {
            return null
        }
        val graphDomain = bundle.getString("graph_domain")
        // The current time is passed right after the expiry, together with the granted permissions
        // from the extras, which may be null.
        return AccessToken(
            token,
            applicationId,
            userId,
            permissions,
            null,
            null,
            source,
            expires,
            Date(),
            dataAccessExpirationTime,
            graphDomain
        )
    }

    /**
     * Only logs a failed settings task and returns null whatever the outcome.
     */
    override fun then(task: SettingsTask): Any? {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    /**
     * The bundle is ignored, and at most one debug line is written when that tag is loggable.
     */
    override fun logEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    /**
     * Unlike the native path, a missing expires_in defaults to now instead of the epoch. A missing
     * signed_request or an unreadable user id throws AuthException rather than returning null.
     */
    public fun createAccessTokenFromWebBundle(
        requestedPermissions: Collection<String?>?,
        bundle: Bundle,
        source: AuthSource?,
        applicationId: String
    ): AccessToken? {
        val expires = ControlModel.getDateFromBundle(bundle, "expires_in", Date())
        val token = bundle.getString("access_token") ?: return null
        val dataAccessExpirationTime = ControlModel.getDateFromBundle(
            bundle,
            "data_access_expiration_time",
            Date(0L)
        )
        val grantedScopes = bundle.getString("granted_scopes")
        // Comma-separated scopes become a list, so "a,b" yields [a, b]. An empty or absent value
        // falls back to the requested permissions.
        val permissions: Collection<String?>? =
            if (grantedScopes != null && grantedScopes.length > 0) {
                arrayListOf(*grantedScopes.split(",").toTypedArray())
            } else {
                requestedPermissions
            }
        val deniedScopes = bundle.getString("denied_scopes")
        // Declined and expired scopes have no fallback and stay null when absent or empty.
        val declinedPermissions =
            if (deniedScopes != null && deniedScopes.length > 0) {
                arrayListOf(*deniedScopes.split(",").toTypedArray())
            } else {
                null
            }
        val expiredScopes = bundle.getString("expired_scopes")
        val expiredPermissions =
            if (expiredScopes != null && expiredScopes.length > 0) {
                arrayListOf(*expiredScopes.split(",").toTypedArray())
            } else {
                null
            }
        if (ControlModel.isNullOrEmpty(token)) {
            return null
        }
        val graphDomain = bundle.getString("graph_domain")
        val signedRequest = bundle.getString("signed_request")
        if (signedRequest == null || signedRequest.isEmpty()) {
            throw AuthException("Authorization response does not contain the signed_request")
        }
        // The user id is read from the JSON payload of the signed request.
        val userId: String? = try {
            // A request shaped like "sig.payload" splits into two parts and the second is
            // Base64-decoded. Any other part count gives null, which then throws below.
            val parts = signedRequest.split(".").toTypedArray()
            if (parts.size == 2) {
                val data = Base64.decode(parts[1], Base64.DEFAULT)
                JSONObject(String(data, Charsets.UTF_8)).getString("user_id")
            } else {
                null
            }
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: JSONException) {
            null
        }
        if (userId == null) {
            throw AuthException("Failed to retrieve user_id from signed_request")
        }
        return AccessToken(
            token,
            applicationId,
            userId,
            permissions,
            declinedPermissions,
            expiredPermissions,
            source,
            expires,
            Date(),
            dataAccessExpirationTime,
            graphDomain
        )
    }

    /**
     * Returns null unless both the id_token extra and the expected nonce are non-empty. Any
     * exception from the AuthenticationToken constructor is rethrown as AuthException, keeping its
     * message and cause.
     */
    public fun createAuthenticationToken(bundle: Bundle, expectedNonce: String?): AuthenticationToken? {
        val idToken = bundle.getString("id_token")
        if (idToken != null && idToken.isNotEmpty() && expectedNonce != null && expectedNonce.isNotEmpty()) {
            try {
                return AuthenticationToken(idToken, expectedNonce)
            } catch (e: Exception) {
                throw AuthException(e.message, e)
            }
        }
        return null
    }

    // A selection of -1 picks the local module, 1 the remote one and 0 neither.
    public fun selectModule(
        context: Context,
        name: String?,
        versions: ModuleVersionSource
    ): ModuleSelection {
        // The kind decides which version is read first and how ties are broken. The selection is
        // left untouched when no branch assigns it.
        val result = ModuleSelection()
        when (kind) {
            // Kind 8 prefers remote: the local version is read only when the remote one is 0, and
            // if both are 0 the selection stays unset.
            8 -> {
                result.remoteVersion = versions.getRemoteModuleVersion(context, name, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = versions.getModuleVersion(context, name)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
            }
            // Kind 9 mirrors kind 8 and asks for the remote version only when no local one exists.
            9 -> {
                result.localVersion = versions.getModuleVersion(context, name)
                if (result.localVersion != 0) {
                    result.selection = -1
                } else {
                    result.remoteVersion = versions.getRemoteModuleVersion(context, name, true)
                    if (result.remoteVersion != 0) {
                        result.selection = 1
                    }
                }
            }
            // Kind 10 ignores the local module entirely and queries remote with the flag false.
            10 -> {
                result.remoteVersion = versions.getRemoteModuleVersion(context, name, false)
                result.selection = if (result.remoteVersion == 0) 0 else 1
            }
            // Kind 11 reads both versions and gives a tie to local, so local 5 with remote 5 gives
            // -1, while local 3 with remote 5 gives 1.
            11 -> {
                result.localVersion = versions.getModuleVersion(context, name)
                result.remoteVersion = versions.getRemoteModuleVersion(context, name, true)
                result.selection = when {
                    result.localVersion == 0 && result.remoteVersion == 0 -> 0
                    result.localVersion >= result.remoteVersion -> -1
                    else -> 1
                }
            }
            // Kind 12 breaks ties like kind 11 but passes true to the remote lookup only when the
            // local version is 0.
            12 -> {
                result.localVersion = versions.getModuleVersion(context, name)
                result.remoteVersion =
                    versions.getRemoteModuleVersion(context, name, result.localVersion == 0)
                result.selection = when {
                    result.localVersion == 0 && result.remoteVersion == 0 -> 0
                    result.localVersion >= result.remoteVersion -> -1
                    else -> 1
                }
            }
            // Kind 13 gives a tie to remote, so local 5 with remote 5 gives 1, while local 6 with
            // remote 5 gives -1.
            13 -> {
                result.localVersion = versions.getModuleVersion(context, name)
                result.remoteVersion = versions.getRemoteModuleVersion(context, name, true)
                result.selection = when {
                    result.localVersion == 0 && result.remoteVersion == 0 -> 0
                    result.remoteVersion >= result.localVersion -> 1
                    else -> -1
                }
            }
            else -> {
                // All other kinds, including those set by the secondary constructors, use kind
                // 13's tie rule with kind 12's conditional remote flag.
                result.localVersion = versions.getModuleVersion(context, name)
                result.remoteVersion =
                    versions.getRemoteModuleVersion(context, name, result.localVersion == 0)
                result.selection = when {
                    result.localVersion == 0 && result.remoteVersion == 0 -> 0
                    result.remoteVersion >= result.localVersion -> 1
                    else -> -1
                }
            }
        }
        return result
    }

    /**
     * Kinds 18 to 21 build a new object on every call, and kinds 20 and 21 each get a fresh
     * single-thread executor from different thread factories. Any other kind returns a
     * DefaultComponent.
     */
    override fun get(): Any = when (kind) {
        18 -> CalibrationTask()
        19 -> ConfigSelector()
        20 -> {
            val service = Executors.newSingleThreadExecutor(PrimaryThreadFactory.INSTANCE)
            NavHelper.checkNotNull(service)
            service
        }
        21 -> {
            val service = Executors.newSingleThreadExecutor(SecondaryThreadFactory.INSTANCE)
            NavHelper.checkNotNull(service)
            service
        }
        else -> DefaultComponent()
    }

    /**
     * Both log hooks are no-ops: nothing is stored, so there is never content to return.
     */
    override fun deleteLog() {}

    override fun getLogContent(): String? = null

    /**
     * Version lookups go straight to ModuleLoader, and these are the values selectModule sees when
     * this instance is passed as versions.
     */
    override fun getModuleVersion(
        context: Context,
        name: String?
    ): Int = ModuleLoader.localVersion(context, name)

    /**
     * Recorded times are discarded.
     */
    override fun onTimeRecorded(
        recordedTime: Long,
        recordedName: String?
    ) = Unit

    override fun getRemoteModuleVersion(
        context: Context,
        name: String?,
        warnOnError: Boolean
    ): Int = ModuleLoader.remoteVersion(context, name, warnOnError)

    companion object {
        // Returns a fresh bundle stamped with the current time and the logger id. Method, result,
        // error code, error message and extras all start as empty strings.
        @JvmStatic
        fun createAuthLogBundle(authLoggerId: String?): Bundle {
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", authLoggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        // Returns false on any thread without a Looper, since myLooper is then null and does not
        // equal the main looper.
        @JvmStatic
        fun isMainThread(): Boolean =
            Looper.myLooper() == Looper.getMainLooper()
    }
}
