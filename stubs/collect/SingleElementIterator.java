package collect;

import java.util.NoSuchElementException;

/** Iterator over one element; {@link #exhausted} turns true once it is returned. */
public final class SingleElementIterator extends ReadOnlyIterator {
    public boolean exhausted;
    private final Object element;

    public SingleElementIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !exhausted;
    }

    @Override
    public Object next() {
        if (exhausted) {
            throw new NoSuchElementException();
        }
        exhausted = true;
        return element;
    }
}
