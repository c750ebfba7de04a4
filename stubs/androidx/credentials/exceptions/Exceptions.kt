package androidx.credentials.exceptions

/** A failed get-credential request. */
abstract class GetCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())

/** No credential was available for the request. */
class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException(TYPE_NO_CREDENTIAL, errorMessage) {
    companion object {
        const val TYPE_NO_CREDENTIAL = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
    }
}

/** The request failed for a reason not known to the library. */
class GetCredentialUnknownException(errorMessage: CharSequence? = null) :
    GetCredentialException(TYPE_GET_CREDENTIAL_UNKNOWN_EXCEPTION, errorMessage) {
    companion object {
        const val TYPE_GET_CREDENTIAL_UNKNOWN_EXCEPTION = "android.credentials.GetCredentialException.TYPE_UNKNOWN"
    }
}

/** A failed clear-credential-state request. */
open class ClearCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())
