/*
 * Orders entries first with the wrapped KeyComparator and breaks ties on each entry's a field
 * through t40.b_2.a. Both arguments are cast to MessageEntry, so any other type throws
 * ClassCastException.
 */
package script;

import java.util.Comparator;

import k10.MessageEntry;

public final class ChainedComparator<T> implements Comparator {
    public final KeyComparator keyComparator;

    public ChainedComparator(KeyComparator keyComparator2) {
        this.keyComparator = keyComparator2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.keyComparator.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        return t40.b_2.a(((MessageEntry) obj).a, ((MessageEntry) obj2).a);
    }
}
