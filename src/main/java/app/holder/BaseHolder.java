/*
 * Abstract, memberless step between RootHolder and ConcreteHolder in the holder hierarchy.
 */
package app.holder;

public abstract class BaseHolder extends RootHolder {
}
