package collect;

/**
 * Base of the immutable lists of the Guava copy that Play Billing carries under renamed names
 * (no public name is known). The app reads only its static {@link #marker} and drops it.
 */
public abstract class ListBase extends java.util.AbstractList<Object> {
    public static int marker = 0;
}
