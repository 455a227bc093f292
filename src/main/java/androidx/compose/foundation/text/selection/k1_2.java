package androidx.compose.foundation.text.selection;

import ui.state.WebViewScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback over one owner.
 */
public final class k1_2 implements Function1 {
    public final int kind;
    public final Object owner;

    public k1_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                // Any nonzero kind treats owner as a WebViewScreen and value as the new toolbar
                // title, which is set as given.
                WebViewScreen viewModel = (WebViewScreen) this.owner;
                String title = (String) value;
                viewModel.getBinding().toolbar.setTitle(title);
                return Unit.INSTANCE;
        }
    }
}
