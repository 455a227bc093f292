/*
 * Binds a ScrollingLogic and a NestedScrollScope so that each drag delta passed to invoke can be
 * handled with both, by forwarding all three to ScrollableNode$drag$2$1.h.
 */
package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class ScrollDragDeltaHandler implements UnaryFunction {
    public final NestedScrollScope nestedScrollScope;
    public final ScrollingLogic scrollingLogic;

    /**
     * The constructor takes the logic first, but h takes the scope first, followed by the logic
     * and the delta.
     */
    public ScrollDragDeltaHandler(ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope) {
        this.nestedScrollScope = nestedScrollScope;
        this.scrollingLogic = scrollingLogic;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // The argument must be a DragEvent.DragDelta; any other drag event kind throws
        // ClassCastException here.
        return ScrollableNode$drag$2$1.h(this.nestedScrollScope, this.scrollingLogic, (DragEvent.DragDelta) obj);
    }
}
