/*
 * Zero-argument function that captures a selectable's info, a start index, an end index, a
 * selection layout and a ValueProvider, and passes all five to SelectionAdjustmentKt.b on each
 * call.
 */
package androidx.compose.foundation.text.selection;

import functions.NullaryFunction;

import lang.ValueProvider;

public final class j0_2 implements NullaryFunction {
    public final SelectableInfo info;
    public final int startIndex;
    public final int endIndex;
    public final SelectionLayout layout;
    /**
     * Typed as Object, yet the constructor accepts only a ValueProvider, so the cast in invoke
     * holds.
     */
    public final Object callback;

    public j0_2(SelectableInfo info, int start, int end, SelectionLayout layout, ValueProvider callback) {
        this.info = info;
        this.startIndex = start;
        this.endIndex = end;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SelectionLayout selectionLayout = this.layout;
        ValueProvider callbackValue = (ValueProvider) this.callback;
        return SelectionAdjustmentKt.b(this.info, this.startIndex, this.endIndex, selectionLayout, callbackValue);
    }
}
