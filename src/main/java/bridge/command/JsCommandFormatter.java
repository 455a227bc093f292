/*
 * Contract for turning any number of arguments into a non-null string.
 */
package bridge.command;

import org.jetbrains.annotations.NotNull;

public interface JsCommandFormatter {
    @NotNull
    String format(@NotNull Object... args);
}
