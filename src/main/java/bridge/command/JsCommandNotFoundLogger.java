package bridge.command;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.NullaryFunction;

public final class JsCommandNotFoundLogger implements NullaryFunction {
    @Override
    public final java.lang.Object invoke() {
        CopyOnWriteArrayList handlers = JsCommandRegistry.handlers;
        // Always returns the same fixed text, whatever the registry holds.
        return "handleJsCommand not found";
    }
}
