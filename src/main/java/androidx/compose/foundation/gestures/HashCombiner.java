/*
 * Provides a static integer hash-mixing helper and, as a Function, casts its input to j5_2 and
 * returns a3_2.y of it.
 */
package androidx.compose.foundation.gestures;

import androidx.arch.core.util.Function;

import com.applovin.impl.a3_2;
import com.applovin.impl.j5_2;

public final class HashCombiner implements Function {
    /**
     * Folds a long into a running hash: Long.hashCode gives (int)(value ^ (value >>> 32)), adds
     * the seed and multiplies, so seed 1, multiplier 31 and value 5 give (5 + 1) * 31 = 186; int
     * overflow wraps silently.
     */
    public static int mixHash(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public HashCombiner() {
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        return a3_2.y((j5_2) input);
    }
}
