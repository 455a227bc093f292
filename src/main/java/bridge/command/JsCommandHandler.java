/*
 * Command handler contract: canHandle tests a command name, handleCommand runs it with its params
 * on a web view that may be null, and getPolicy reports its scope.
 */
package bridge.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mraid.MraidWebView;

import java.util.HashMap;

public interface JsCommandHandler extends JsCommandFormatter {
    boolean canHandle(@NonNull String command);

    void handleCommand(@Nullable MraidWebView bridge, @NonNull String command, @NonNull HashMap params);

    @NonNull
    JsCommandPolicy.Scope getPolicy();
}
