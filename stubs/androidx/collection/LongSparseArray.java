/*
 * Forwards each call to the platform's android.util.LongSparseArray rather than keeping its own
 * key and value arrays.
 */
package androidx.collection;

/** A map from long keys to values, kept sorted by key (the framework's LongSparseArray). */
public class LongSparseArray<E> implements Cloneable {
    private final android.util.LongSparseArray<E> map;

    public LongSparseArray() {
        this(10);
    }

    public LongSparseArray(int initialCapacity) {
        map = new android.util.LongSparseArray<>(initialCapacity);
    }

    public E get(long key) {
        return map.get(key);
    }

    public E get(long key, E valueIfKeyNotFound) {
        return map.get(key, valueIfKeyNotFound);
    }

    public void put(long key, E value) {
        map.put(key, value);
    }

    public void append(long key, E value) {
        map.append(key, value);
    }

    public void remove(long key) {
        map.remove(key);
    }

    public void delete(long key) {
        map.delete(key);
    }

    public void removeAt(int index) {
        map.removeAt(index);
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.size() == 0;
    }

    public long keyAt(int index) {
        return map.keyAt(index);
    }

    public E valueAt(int index) {
        return map.valueAt(index);
    }

    public int indexOfKey(long key) {
        return map.indexOfKey(key);
    }

    public boolean containsKey(long key) {
        return map.indexOfKey(key) >= 0;
    }

    public void clear() {
        map.clear();
    }
}
