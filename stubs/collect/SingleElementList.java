/*
 * Holds one non-null element, readable at index 0 or through elementIterator.
 */
package collect;

/** Immutable list of exactly one element (ImmutableList.of(e) of the Play Billing Guava copy). */
public final class SingleElementList extends ListBase {
    private final Object element;

    public SingleElementList(Object element) {
        if (element == null) {
            throw new NullPointerException();
        }
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }

    public ReadOnlyIterator elementIterator() {
        return new SingleElementIterator(element);
    }
}
