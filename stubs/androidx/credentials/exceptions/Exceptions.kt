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

/** The device has no credential manager. */
class GetCredentialUnsupportedException(errorMessage: CharSequence? = null) :
    GetCredentialException(TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION, errorMessage) {
    /** R8's merged-class constructor of the copied lambda-group code; its second argument picks the merged class. */
    constructor(errorMessage: CharSequence?, mergedKind: Int) : this(errorMessage)

    companion object {
        const val TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION = "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"
    }
}

/** Clearing the credential state failed for a reason not known to the library. */
class ClearCredentialUnknownException(errorMessage: CharSequence? = null) :
    ClearCredentialException(TYPE_CLEAR_CREDENTIAL_UNKNOWN_EXCEPTION, errorMessage) {
    companion object {
        const val TYPE_CLEAR_CREDENTIAL_UNKNOWN_EXCEPTION = "android.credentials.ClearCredentialStateException.TYPE_UNKNOWN"
    }
}
