package bridge.command;

import kotlin.jvm.functions.Function0;

public final class JsCommandMessage implements Function0 {
    public final String message;

    public JsCommandMessage(String str) {
        this.message = str;
    }

    @Override
    public final java.lang.Object invoke() {
        return "handleJsCommand - " + this.message;
    }
}
