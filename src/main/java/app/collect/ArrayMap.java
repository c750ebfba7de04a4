/*
 * Presents ArrayMapBase storage as a java.util.Map, adding bulk key checks and removals. The
 * entry, key and value views are built on first request and cached in public fields, so every
 * later call returns the same view object. KeySet and ValueCollection keep this map and read from
 * it on each call, so a change made through either view shows in the map, and the reverse.
 */
package app.collect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends ArrayMapBase
    implements Map
{
    /**
     * Null until entrySet() first runs; keySetView and valuesView follow the same rule.
     */
    public EntrySet entrySetView;
    public KeySet keySetView;
    public ValueCollection valuesView;

    @Override
    public final Set entrySet()
    {
        EntrySet entryset;
        if ((entryset = entrySetView) == null)
        {
            entryset = new EntrySet(this);
            entrySetView = entryset;
        }
        return entryset;
    }

    /**
     * An empty collection gives true; the loop stops at the first absent key.
     */
    public final boolean containsAllKeys(Collection collection)
    {
        for (Object obj : collection)
        {
            if (!super.containsKey(obj))
            {
                return false;
            }
        }

        return true;
    }

    public final boolean removeAllKeys(Collection collection)
    {
        int i = size;
        for (Object obj : collection)
        {
            super.remove(obj);
        }
        // Compares size before and after, so a result of true means at least one key was removed.
        return i != size;
    }

    @Override
    public final Set keySet()
    {
        KeySet keyset;
        if ((keyset = keySetView) == null)
        {
            keyset = new KeySet(this);
            keySetView = keyset;
        }
        return keyset;
    }

    @Override
    public final void putAll(Map map)
    {
        int i = size;
        // Calls ensureCapacity once with the sum of both sizes, such as 5 + 3 = 8, before the
        // entries are put one at a time.
        ensureCapacity(map.size() + i);
        for (Object obj : map.entrySet())
        {
            Map.Entry entry = (Map.Entry)obj;
            put(entry.getKey(), entry.getValue());
        }

    }

    @Override
    public final Collection values()
    {
        ValueCollection valuecollection;
        if ((valuecollection = valuesView) == null)
        {
            valuecollection = new ValueCollection(this);
            valuesView = valuecollection;
        }
        return valuecollection;
    }

    public ArrayMap(int i)
    {
        super(i);
    }

    public ArrayMap(ArrayMapBase arraymapbase)
    {
        super(arraymapbase);
    }
}
