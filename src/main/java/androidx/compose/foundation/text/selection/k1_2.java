package androidx.compose.foundation.text.selection;

import ui.state.WebViewScreen;

import lang.ResultHolder;

import functions.UnaryFunction;

/**
 * One-argument callback over one owner. Kind 0 needs a SelectionManager and a Long value.
 */
public final class k1_2 implements UnaryFunction {
    public final int kind;
    public final Object owner;

    public k1_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SelectionManager.h((SelectionManager) this.owner, (Long) value);
            default:
                // Any nonzero kind treats owner as a WebViewScreen and value as the new toolbar
                // title, which is set as given.
                WebViewScreen viewModel = (WebViewScreen) this.owner;
                String title = (String) value;
                viewModel.getBinding().toolbar.setTitle(title);
                return ResultHolder.INSTANCE;
        }
    }
}
