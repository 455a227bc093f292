package androidx.compose.foundation.text.input.internal;

import android.view.View;

import kotlin.jvm.functions.Function0;

import loading.LoadController;
import loading.LoadState;

import requests.LoadRequest;
import requests.LoadSource;

import kotlin.Unit;

public final class HideViewOrLoadStateAction implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object target;

    public HideViewOrLoadStateAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each kind runs a side effect and then returns Unit.
        switch (this.kind) {
            // GONE hides the view so that it takes no layout space.
            case 3:
                ((View) this.target).setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                LoadController controller = (LoadController) this.target;
                LoadRequest request = controller.request;
                LoadSource source = request.source;
                // With no source the state returns to Idle; otherwise Ready carries the source
                // together with the request's options.
                controller.state.setValue(source == null ? LoadState.Idle.INSTANCE : new LoadState.Ready(source, request.options));
                return Unit.INSTANCE;
        }
    }
}
