package app.functions

/**
 * Receives a sign-in result as email, profile picture URL and name.
 */
interface ResultCallback {
    /**
     * All three arguments and the result are untyped and may be null.
     */
    fun onResult(value: Any?, item: Any?, method: Any?): Any?
}
