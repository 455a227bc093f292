/*
 * Holds one static method whose body only returns, so calling it does nothing.
 */
package androidx.compose.foundation.text.input.internal;

public final class k {

    public static final void a() {

        return;
    }
}
