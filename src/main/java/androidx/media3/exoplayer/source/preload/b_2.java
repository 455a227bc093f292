/*
 * Predicate that casts its argument to DefaultPreloadManager.Status and returns
 * SourcePreloadControl.b's verdict on it.
 */
package androidx.media3.exoplayer.source.preload;

import functional.ObjectPredicate;

public final class b_2 implements ObjectPredicate {
    @Override
    public final boolean apply(Object status) {
        return DefaultPreloadManager.SourcePreloadControl.b((DefaultPreloadManager.Status) status);
    }
}
