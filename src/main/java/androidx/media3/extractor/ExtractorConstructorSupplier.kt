/*
 * Supplies the extractor constructor from DefaultExtractorsFactory.c and, as a Mapper, ignores its
 * input, always returning FallbackResult.DEFAULT.
 */
package androidx.media3.extractor

import functions.Mapper
import java.lang.reflect.Constructor
import result.FallbackResult

class a_2 : DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Mapper {

    override fun getConstructor(): Constructor<out Extractor>? = DefaultExtractorsFactory.c()

    override fun apply(p0: Any?): Any? = FallbackResult.DEFAULT
}
