/*
 * Kotlin Function1 whose behaviour is chosen by kind. Kind 0 appends one byte of URL path text to
 * the held StringBuilder, escaping it if needed. Any other kind passes the held object, cast to
 * AbstractMap, and the given map entry to AbstractMap.a.
 */
package app.encoding;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

public final class EncodeDispatcher implements Function1 {
    public final int kind;
    /**
     * Cast to StringBuilder for kind 0 and to AbstractMap otherwise, so the constructor argument
     * must match the kind.
     */
    public final Object builder;

    public EncodeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.builder = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The value is unboxed from Byte, so kind-0 callers must pass a Byte or a
                // ClassCastException is thrown.
                byte byteValue = (Byte) value;
                // A space (32) becomes %20 here, never '+'. Bytes in UNRESERVED or PATH_SAFE are
                // appended as their char, and all others go through percentEncode.
                if (byteValue == 32) {
                    ((StringBuilder) this.builder).append("%20");
                } else if (!UrlEncoding.UNRESERVED.contains(Byte.valueOf(byteValue)) && !UrlEncoding.PATH_SAFE.contains(Byte.valueOf(byteValue))) {
                    ((StringBuilder) this.builder).append(UrlEncoding.percentEncode(byteValue));
                } else {
                    ((StringBuilder) this.builder).append((char) byteValue);
                }
                break;
            default:
                return AbstractMap.a((AbstractMap) this.builder, (Map.Entry) value);
        }

        // Kind 0 returns Unit; the default branch returns the result of AbstractMap.a instead.
        return Unit.INSTANCE;
    }
}
