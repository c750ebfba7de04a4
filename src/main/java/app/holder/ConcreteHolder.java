/*
 * Abstract subtype of BaseHolder that declares no members of its own.
 */
package app.holder;

public abstract class ConcreteHolder extends BaseHolder {
}
