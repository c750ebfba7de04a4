/*
 * Collection view over an ArrayMap's values. Lookups scan with indexOfValue, each removal deletes
 * the whole entry, and iteration uses MapIterator in value mode. add and addAll throw
 * UnsupportedOperationException, and clear empties the entire map.
 */
package app.collect;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValueCollection
    implements Collection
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
        return map.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection)
    {
        // An empty collection gives true; each element costs one indexOfValue scan.
        for (Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            if (!contains(iterator.next()))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator()
    {
        return new MapIterator(map, 1);
    }

    @Override
    public final boolean remove(Object obj)
    {
        ArrayMapBase arraymapbase = map;
        // Only the entry at the index indexOfValue returns is removed, even when the value appears
        // more than once.
        int i = arraymapbase.indexOfValue(obj);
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
        ArrayMapBase arraymapbase = map;
        int j = arraymapbase.size;
        boolean flag = false;
        int i = 0;
        while (i < j) 
        {
            // After a removal, i-- cancels the i++ below so the same index is checked again, and
            // j-- keeps the bound equal to the smaller size; flag records that anything changed.
            if (collection.contains(arraymapbase.valueAt(i)))
            {
                arraymapbase.removeAt(i);
                i--;
                j--;
                flag = true;
            }
            i++;
        }
        return flag;
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        ArrayMapBase arraymapbase = map;
        int j = arraymapbase.size;
        boolean flag = false;
        int i = 0;
        while (i < j) 
        {
            // Same stepping as removeAll with the test inverted, so only values the collection
            // contains are kept.
            if (!collection.contains(arraymapbase.valueAt(i)))
            {
                arraymapbase.removeAt(i);
                i--;
                j--;
                flag = true;
            }
            i++;
        }
        return flag;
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
            aobj[i] = arraymapbase.valueAt(i);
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
        // A too-short array is replaced; 3 values with a length-1 String array give a new String
        // array of length 3.
        if (j < l)
        {
            aobj1 = (Object[])Array.newInstance(aobj.getClass().getComponentType(), l);
        }
        for (int i = 0; i < l; i++)
        {
            aobj1[i] = arraymapbase.valueAt(i);
        }

        if (aobj1.length > l)
        {
            // Nulls the slot after the last value when the array has room to spare.
            aobj1[l] = null;
        }
        return aobj1;
    }

    public ValueCollection(ArrayMap arraymap)
    {
        map = arraymap;
    }
}
