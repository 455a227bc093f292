package bridge.command;

import functions.NullaryFunction;

public final class JsCommandMessage implements NullaryFunction {
    public final String message;

    public JsCommandMessage(String str) {
        this.message = str;
    }

    @Override
    public final java.lang.Object invoke() {
        return "handleJsCommand - " + this.message;
    }
}
