/*
 * Lazy log text supplier that builds "handleJsCommand - " plus the stored command only when invoke
 * is called.
 */
package bridge.command;

import kotlin.jvm.functions.Function0;

public final class JsCommandMessage implements Function0 {
    public final String command;

    public JsCommandMessage(String command) {
        this.command = command;
    }

    @Override
    public final java.lang.Object invoke() {
        return "handleJsCommand - " + this.command;
    }
}
