/*
 * Shared registry of command handlers. findHandler walks them in list order and returns the first
 * whose canHandle accepts the command, or null when none does.
 */
package bridge.command;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JsCommandRegistry {
    /**
     * Copy-on-write list, so a lookup iterates a snapshot and is not disturbed by handlers added
     * or removed at the same time.
     */
    public static final CopyOnWriteArrayList<JsCommandHandler> handlers = new CopyOnWriteArrayList<>();

    public static JsCommandHandler findHandler(String command) {
        // A null or empty command skips the search and yields null.
        if (!TextUtils.isEmpty(command)) {
            Iterator<JsCommandHandler> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                JsCommandHandler handler = iterator.next();
                if (handler.canHandle(command)) {
                    return handler;
                }
            }
        }
        return null;
    }
}
