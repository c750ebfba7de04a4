/*
 * Iterator shared by the map key view, the map value view and ArrayHolder, switching on mode for
 * every read and removal. index is the cursor, size is the bound it runs to, and removable allows
 * one remove after each next.
 */
package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import B5.a_2;

public final class MapIterator implements Iterator, a_2
{
    public int index;
    public boolean removable;
    public Object source;
    public int size;
    // 0: map keys, 1: map values, 2: array holder elements
    public int mode;

    public MapIterator(ArrayMap arraymap, int i)
    {
        // size is read only here, so entries added to the source later lie past the bound.
        this(arraymap.size);
        mode = i;
        switch (i)
        {
        // Every branch stores the same map; only mode decides what next returns.
        default:
            source = arraymap;
            return;

        case 0:
            source = arraymap;
            break;

        case 1:
            source = arraymap;
            return;
        }
    }

    public MapIterator(ArrayHolder arrayholder)
    {
        this(arrayholder.size);
        mode = 2;
        source = arrayholder;
    }

    public MapIterator(int i)
    {
        size = i;
    }

    @Override
    public final boolean hasNext()
    {
        return index < size;
    }

    @Override
    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        int i = index;
        Object obj;
        switch (mode)
        {
        // Any mode other than 0 or 1 reads the holder's array directly.
        default:
            obj = ((ArrayHolder)source).array[i];
            break;

        case 0:
            obj = ((ArrayMap)source).keyAt(i);
            break;

        case 1:
            obj = ((ArrayMap)source).valueAt(i);
            break;
        }
        index = index + 1;
        removable = true;
        return obj;
    }

    @Override
    public final void remove()
    {
        if (!removable)
        {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Steps the cursor back so the next call reads the same position again; size then drops by
        // one so hasNext follows the smaller source.
        int i = index - 1;
        index = i;
        switch (mode)
        {
        default:
            ((ArrayHolder)source).removeAt(i);
            break;

        case 0:
            ((ArrayMap)source).removeAt(i);
            break;

        case 1:
            ((ArrayMap)source).removeAt(i);
            break;
        }
        size = size - 1;
        // Cleared so a second remove without a next in between throws.
        removable = false;
    }
}
