/*
 * Set view over an ArrayMap's keys that stores nothing of its own. Size, lookups, removals and
 * clear go straight to the map, and iteration uses a MapIterator in key mode. add and addAll throw
 * UnsupportedOperationException.
 */
package app.collect;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet
    implements Set
{
    public final ArrayMap map;

    @Override
    public final boolean add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear()
    {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj)
    {
        return map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection)
    {
        return map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof Set)
            {
                Set set = (Set)obj;
                ArrayMap arraymap = map;
                try
                {
                    // Equal when the sizes match and every member of the other set is a key here.
                    if (arraymap.size == set.size() && arraymap.containsAllKeys(set))
                    {
                        return true;
                    }
                }
                catch (NullPointerException | ClassCastException exception)
                {
                    // Sets that cannot be compared are treated as unequal
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Sums the key hash codes, with null counting as 0, so the order of keys does not change
        // the result; keys "a" (97) and null give 97.
        int j = 0;
        ArrayMapBase arraymapbase = map;
        int i = arraymapbase.size - 1;
        do
        {
            if (i < 0)
            {
                return j;
            }
            Object obj = arraymapbase.keyAt(i);
            int k;
            if (obj == null)
            {
                k = 0;
            } else
            {
                k = obj.hashCode();
            }
            j += k;
            i--;
        } while (true);
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator()
    {
        return new MapIterator(map, 0);
    }

    @Override
    public final boolean remove(Object obj)
    {
        ArrayMapBase arraymapbase = map;
        // A negative index means the key is absent, and false is returned without touching the
        // map.
        int i = arraymapbase.indexOfKey(obj);
        if (i >= 0)
        {
            arraymapbase.removeAt(i);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection)
    {
        return map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        ArrayMapBase arraymapbase = map;
        int i = arraymapbase.size;
        // Walks from the last index down, so every index still to be checked lies below any
        // position just removed.
        for (int j = i - 1; j >= 0; j--)
        {
            if (!collection.contains(arraymapbase.keyAt(j)))
            {
                arraymapbase.removeAt(j);
            }
        }
        // True only when at least one key was dropped.
        return i != arraymapbase.size;
    }

    @Override
    public final int size()
    {
        return map.size;
    }

    @Override
    public final Object[] toArray()
    {
        ArrayMapBase arraymapbase = map;
        int j = arraymapbase.size;
        Object aobj[] = new Object[j];
        for (int i = 0; i < j; i++)
        {
            aobj[i] = arraymapbase.keyAt(i);
        }

        return aobj;
    }

    @Override
    public final Object[] toArray(Object aobj[])
    {
        ArrayMapBase arraymapbase = map;
        int j = aobj.length;
        int l = arraymapbase.size;
        Object aobj1[] = aobj;
        // A too-short array is replaced by a new one with the same component type and exactly size
        // elements.
        if (j < l)
        {
            aobj1 = (Object[])Array.newInstance(aobj.getClass().getComponentType(), l);
        }
        for (int i = 0; i < l; i++)
        {
            aobj1[i] = arraymapbase.keyAt(i);
        }

        // When there is room to spare, the slot after the last key is nulled; 2 keys in a length-5
        // array leave index 2 null.
        if (aobj1.length > l)
        {
            aobj1[l] = null;
        }
        return aobj1;
    }

    public KeySet(ArrayMap arraymap)
    {
        map = arraymap;
    }
}
