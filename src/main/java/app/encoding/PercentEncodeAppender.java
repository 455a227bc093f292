/*
 * Kotlin Function1 that appends one byte of query-parameter text to a shared StringBuilder. It
 * keeps bytes in UNRESERVED or PARAMETER_SAFE as characters and escapes the rest.
 */
package app.encoding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PercentEncodeAppender implements Function1 {
    public final StringBuilder builder;
    /**
     * When true, a space that must be escaped is written as '+' rather than percent-encoded.
     */
    public final boolean spaceAsPlus;

    public PercentEncodeAppender(StringBuilder builder, boolean spaceAsPlus) {
        this.builder = builder;
        this.spaceAsPlus = spaceAsPlus;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = ((Byte) value).byteValue();
        if (!UrlEncoding.UNRESERVED.contains(b) && !UrlEncoding.PARAMETER_SAFE.contains(b)) {
            // A space (32) reaches this branch only if it is in neither set. For example, with
            // spaceAsPlus true it appends '+'; otherwise it appends whatever percentEncode returns
            // for 32.
            if (this.spaceAsPlus && b == 32) {
                this.builder.append('+');
            } else {
                this.builder.append(UrlEncoding.percentEncode(b));
            }
        } else {
            this.builder.append((char) b);
        }
        return Unit.INSTANCE;
    }
}
