/*
 * Registers the given back handler with the dispatcher, passing 0 as the priority argument.
 */
package windowinsets;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokeRegistrar {

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedHandler backInvokedHandler) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backInvokedHandler);
    }
}
