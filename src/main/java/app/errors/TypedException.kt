package app.errors

/**
 * Base exception whose message is taken from a character sequence; [type] is required but not stored.
 */
abstract class TypedException(message: CharSequence?, type: String) : Exception(message?.toString())
