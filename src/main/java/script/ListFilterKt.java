package script;

import java.util.ArrayList;
import java.util.List;

import k10.MessageEntry;

import r40.b0_2;

public final class ListFilterKt {
    // Keeps the entries whose type is one of the given types, sorted by key and then by the first field.
    public static final List filterAndSort(List list, MessageEntry.Type... typeArr) {
        ArrayList arrayList = new ArrayList();
        // Every element must be a MessageEntry, or the cast throws ClassCastException. An empty
        // input gives an empty result.
        for (Object next : list) {
            if (r40.o.z(typeArr, ((MessageEntry) next).c)) {
                arrayList.add(next);
            }
        }
        KeyComparator keyComparator = new KeyComparator();
        return b0_2.v0(new ChainedComparator(keyComparator), arrayList);
    }
}
