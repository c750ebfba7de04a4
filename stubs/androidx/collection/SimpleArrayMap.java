/*
 * Lookups scan keys linearly with equals, and indices follow insertion order, whereas the library
 * keeps entries sorted by hash code, so keyAt and valueAt order can differ.
 */
package androidx.collection;

import java.util.ArrayList;
import java.util.Objects;

/** A small map kept as parallel lists, in insertion order. */
public class SimpleArrayMap<K, V> {
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values.get(i) : null;
    }

    public V getOrDefault(Object key, V defaultValue) {
        int i = indexOfKey(key);
        return i >= 0 ? values.get(i) : defaultValue;
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public void clear() {
        keys.clear();
        values.clear();
    }
}
