/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.compose.foundation.text.selection;

public final class k2 {}
