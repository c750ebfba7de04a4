package collect;

/** Read-only iterator of the Play Billing Guava copy (no public name known). */
public abstract class ReadOnlyIterator implements java.util.Iterator<Object> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
