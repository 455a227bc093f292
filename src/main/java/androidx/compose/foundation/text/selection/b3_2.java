/*
 * Two-argument function that captures a text field selection manager and a task scope. On each
 * call it casts its arguments to a context menu builder scope and a Context, then passes all four
 * to TextFieldSelectionManager_androidKt.l.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import concurrency.TaskScope;

import functions.BinaryFunction;

public final class b3_2 implements BinaryFunction {
    public final TextFieldSelectionManager manager;
    public final TaskScope scope;

    public b3_2(TextFieldSelectionManager manager, TaskScope cs) {
        this.manager = manager;
        this.scope = cs;
    }

    @Override
    public final Object invoke(Object builderObj, Object contextObj) {
        TextContextMenuBuilderScope builder = (TextContextMenuBuilderScope) builderObj;
        Context context = (Context) contextObj;
        // Context goes before builder here, the reverse of the order in which they arrive.
        return TextFieldSelectionManager_androidKt.l(manager, scope, context, builder);
    }
}
