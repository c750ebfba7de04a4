package app.holder;

/**
 * Root of the holder types; it has no members of its own.
 */
public abstract class RootHolder {
}
