/*
 * Function0 that, for kind 0, returns the held list of CharSequence segments without an empty
 * first or last segment. For any other kind it returns Ie.h applied to the held object.
 */
package app.encoding;

import com.inmobi.media.Ie;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class TrimmedListSupplier implements Function0 {
    public final int kind;
    public final Object list;

    public TrimmedListSupplier(Object target, int kind) {
        this.kind = kind;
        this.list = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Example: for ["", "a", ""] the start is 1 and the end is lastIndex 2, giving
                // ["a"]. For [""] the start stays 0 because the size is 1, the end is 0, and the
                // view is empty. subList returns a view backed by the ArrayList, so later changes
                // to the list show through.
                ArrayList items = (ArrayList) list;
                // Drops a leading empty segment (when more follow) and a trailing empty segment
                return items.isEmpty() ? EmptyList.INSTANCE : items.subList((((CharSequence) CollectionsKt.first(items)).length() != 0 || items.size() <= 1) ? 0 : 1, ((CharSequence) CollectionsKt.last(items)).length() != 0 ? 1 + CollectionsKt.getLastIndex(items) : CollectionsKt.getLastIndex(items));
            default:
                return Ie.h((Ie) list);
        }
    }
}
