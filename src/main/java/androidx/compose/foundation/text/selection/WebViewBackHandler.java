/*
 * Handles a back request for a web-view screen. It goes back in the web view's history when there
 * is history to go back to, then tells the view model whether that happened; the argument passed
 * to invoke is ignored.
 */
package androidx.compose.foundation.text.selection;

import ui.state.WebViewScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback over one owner.
 */
public final class WebViewBackHandler implements Function1 {
    public final int kind;
    public final Object owner;

    public WebViewBackHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                WebViewScreen screen = (WebViewScreen) this.owner;
                // onBackHandled gets true only after goBack has run, and false when the web view
                // had nothing to go back to.
                if (screen.getBinding().webView.canGoBack()) {
                    screen.getBinding().webView.goBack();
                    screen.getViewModel().onBackHandled(true);
                } else {
                    screen.getViewModel().onBackHandled(false);
                }
                return Unit.INSTANCE;
        }
    }
}
