/*
 * Lazy log text supplier that returns the same fixed message on every invoke.
 */
package bridge.command;

import kotlin.jvm.functions.Function0;

public final class JsCommandNotFoundLogger implements Function0 {
    @Override
    public final java.lang.Object invoke() {
        return "handleJsCommand not found";
    }
}
