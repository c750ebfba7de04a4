// Stand-in for an internal Play Billing class: an immutable list (zzk copies a collection into one).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class zzco extends AbstractList<Object> {
    private final List<Object> elements;

    zzco(List<Object> elements) {
        this.elements = elements;
    }

    public static zzco zzk(Iterable<?> source) {
        ArrayList<Object> copy = new ArrayList<>();
        for (Object element : source) {
            if (element == null) {
                throw new NullPointerException("at index " + copy.size());
            }
            copy.add(element);
        }
        return new zzco(copy);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
