/*
 * Two-argument function that captures a SelectionManager. Given a context menu builder scope and a
 * Context, it calls SelectionManager_androidKt.c with the manager, the context and the builder, so
 * the two arguments swap order.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import functions.BinaryFunction;

public final class w1_2 implements BinaryFunction {
    public final SelectionManager manager;

    public w1_2(SelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object builderObj, Object contextObj) {
        TextContextMenuBuilderScope builderScope = (TextContextMenuBuilderScope) builderObj;
        Context context = (Context) contextObj;
        return SelectionManager_androidKt.c(manager, context, builderScope);
    }
}
