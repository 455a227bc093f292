package app.consent.factories;

import androidx.compose.foundation.gestures.ScrollableNode;

import com.applovin.mediation.adapters.MintegralMediationAdapterS;

import core.ResultHolder;

import functions.NullaryFunction;

import signals.Signal;

public final class DispatchAction implements NullaryFunction {
    public final int type;
    public final Object element;
    public DispatchAction(Object element, int type) {
        this.type = type;
        this.element = element;
    }
    @Override
    public final Object invoke() {
        // Type 0 needs a DispatchTarget and type 1 a ScrollableNode. Any other type expects a
        // MintegralMediationAdapterS.
        switch (this.type) {
            case 0:
                DispatchTarget dispatchTarget = (DispatchTarget) this.element;
                Signal updates = dispatchTarget.channel.updates;
                // Emits the shared ResultHolder as a bare signal that carries no data.
                updates.emit(ResultHolder.INSTANCE);
                return ResultHolder.INSTANCE;
            case 1:
                return ScrollableNode.e((ScrollableNode) this.element);
            default:
                return MintegralMediationAdapterS.y((MintegralMediationAdapterS) this.element);
        }
    }
}
