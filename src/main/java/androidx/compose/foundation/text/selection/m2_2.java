/*
 * One static method with an empty body; calling it changes nothing.
 */
package androidx.compose.foundation.text.selection;

public final class m2_2 {
    public static void doNothing() {
    }
}
