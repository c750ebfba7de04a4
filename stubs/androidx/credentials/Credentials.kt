package androidx.credentials

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor

/**
 * The credential manager. No credential provider is available here: getting a credential fails with
 * [NoCredentialException] (the app then treats the user as signed out), unless the system property
 * `signin.account` names a local account, for which a Google ID token credential is returned (its
 * token is the account's email, which the Firebase stand-in signs in). Clearing the credential state
 * always succeeds.
 */
interface CredentialManager {
    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = NoProviderCredentialManager(context)
    }

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    )

    fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    )
}

private class NoProviderCredentialManager(val context: Context) : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val account = System.getProperty("signin.account")
        val type = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        // Only a request with a Google ID token option can succeed. Any other request fails as if
        // no credential existed.
        if (account.isNullOrEmpty() || request.credentialOptions.none { it.type == type }) {
            throw NoCredentialException("No credentials available")
        }
        val data = Bundle()
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", account)
        return GetCredentialResponse(CustomCredential(type, data))
    }

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
    }

    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // This always fails, even when signin.account is set; the library asks the credential
        // providers.
        executor.execute { callback.onError(NoCredentialException("No credentials available")) }
    }

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}

/** Receives the outcome of an asynchronous credential request. */
interface CredentialManagerCallback<R, E : Any> {
    fun onResult(result: R)

    fun onError(e: E) {}
}

/** Asks for the credential state to be cleared (sign-out). */
class ClearCredentialStateRequest

/** What kinds of credential a get request accepts. */
abstract class CredentialOption(
    val type: String,
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val isSystemProviderRequired: Boolean,
    val isAutoSelectAllowed: Boolean,
)

/** A request for one of the given kinds of credential. */
class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = ArrayList<CredentialOption>()

        fun addCredentialOption(credentialOption: CredentialOption): Builder {
            options.add(credentialOption)
            return this
        }

        fun setCredentialOptions(credentialOptions: List<CredentialOption>): Builder {
            options.clear()
            options.addAll(credentialOptions)
            return this
        }

        /**
         * An empty option list is accepted here; the library's request rejects it with
         * IllegalArgumentException.
         */
        fun build(): GetCredentialRequest = GetCredentialRequest(ArrayList(options))
    }
}

/** A credential, of a type and with its data. */
abstract class Credential(val type: String, val data: Bundle)

/** A credential of a type the library does not know itself (a Google ID token, for one). */
open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

/** The credential a get request returned. */
class GetCredentialResponse(val credential: Credential)
