/*
 * Compares two objects only by the b field of each, through t40.b_2.a, after casting them to
 * MessageEntry.
 */
package script;

import java.util.Comparator;

import k10.MessageEntry;

public final class KeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return t40.b_2.a(((MessageEntry) obj).b, ((MessageEntry) obj2).b);
    }
}
