package androidx.compose.foundation.text.input.internal;

import android.view.View;

import kotlin.jvm.functions.Function0;

import loading.LoadController;
import loading.LoadState;

import requests.LoadRequest;
import requests.LoadSource;

import kotlin.Unit;

public final class v_2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public v_2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Each kind runs a side effect and then returns Unit.
        switch (this.b) {
            // Visibility 8 is View.GONE, so the view is hidden and takes no layout space.
            case 3:
                ((View) this.c).setVisibility(8);
                return Unit.INSTANCE;
            default:
                LoadController controller = (LoadController) this.c;
                LoadRequest request = controller.request;
                LoadSource source = request.source;
                // With no source the state returns to Idle; otherwise Ready carries the source
                // together with the request's options.
                controller.state.setValue((source == null || source == null) ? LoadState.Idle.INSTANCE : new LoadState.Ready(source, request.options));
                return Unit.INSTANCE;
        }
    }
}
