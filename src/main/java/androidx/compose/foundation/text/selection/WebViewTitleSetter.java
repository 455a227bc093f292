/*
 * Sets the toolbar title of a web-view screen to the value passed to invoke, then returns Unit.
 */
package androidx.compose.foundation.text.selection;

import ui.state.WebViewScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback over one owner.
 */
public final class WebViewTitleSetter implements Function1 {
    public final int kind;
    public final Object owner;

    public WebViewTitleSetter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                WebViewScreen screen = (WebViewScreen) this.owner;
                // A non-String argument throws ClassCastException, while null passes the cast and
                // is handed to setTitle.
                screen.getBinding().toolbar.setTitle((String) value);
                return Unit.INSTANCE;
        }
    }
}
