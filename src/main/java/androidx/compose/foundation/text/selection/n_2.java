/*
 * Supplies the constructor returned by DefaultExtractorsFactory.b to the extension loader. It also
 * has a static helper that appends a long to a prefix, so 42 with "id" gives "id42".
 */
package androidx.compose.foundation.text.selection;

import androidx.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;

public final class n_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public static String appendNumber(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }
}
