/*
 * One-argument function that captures a State, a text field selection manager and a
 * ContextMenuState. Given a ContextMenuScope, it passes state, manager, menu state and scope, in
 * that order, to TextFieldSelectionManagerKt.g.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.State;

import functions.UnaryFunction;

public final class u2_2 implements UnaryFunction {
    public final State state;
    public final TextFieldSelectionManager manager;
    public final ContextMenuState menuState;

    /**
     * The constructor takes manager, menu state and then state, which differs from the order in
     * which they are passed on.
     */
    public u2_2(TextFieldSelectionManager manager, ContextMenuState menuState, State state) {
        this.state = state;
        this.manager = manager;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        ContextMenuState menuState = this.menuState;
        ContextMenuScope scope = (ContextMenuScope) scopeObj;
        return TextFieldSelectionManagerKt.g(state, manager, menuState, scope);
    }
}
