package app.consent.factories;

import events.EventStream;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchAction implements Function0 {
    public final int type;
    public final Object element;
    public DispatchAction(Object element, int type) {
        this.type = type;
        this.element = element;
    }
    @Override
    public final Object invoke() {
        // Type 0 needs a DispatchTarget.
        switch (this.type) {
            default:
                DispatchTarget dispatchTarget = (DispatchTarget) this.element;
                EventStream updates = dispatchTarget.channel.updates;
                // Emits the shared Unit as a bare signal that carries no data.
                updates.emit(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
