/*
 * Mapping function plus two static helpers: one joins a base string and a file path, and the other
 * runs a composable body and then closes its node.
 */
package androidx.compose.foundation;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.applovin.impl.j5_2;
import com.applovin.impl.sdk.ad.b_2;

import f50.p;

import java.io.File;

public final class x_2 implements Function {
    @Override
    public Object apply(Object input) {
        return b_2.p((j5_2) input);
    }

    /**
     * The result is base followed directly by the file's toString with no separator added; for
     * example, base "/tmp/" and file "a.txt" give "/tmp/a.txt".
     */
    public static String a(File file, String base) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(file);
        return sb.toString();
    }

    /**
     * The body runs before endNode closes the node, and the returned flag shows whether tracing is
     * active after that.
     */
    public static boolean b(Composer composer, int i, p function) {
        function.invoke(composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
