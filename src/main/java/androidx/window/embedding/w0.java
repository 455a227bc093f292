/*
 * Zero-argument function bound to a receiver and chosen by b. A b of 0 passes the receiver to
 * SafeActivityEmbeddingComponentProvider.Z. Any other value wraps the receiver, an
 * AppUpdateHelper, in a new AppUpdateController.
 */
package androidx.window.embedding;

import update.AppUpdateController;
import update.AppUpdateHelper;

public final class w0 implements f50.a_2 {
    public final int b;
    public final Object c;

    public w0(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Z((SafeActivityEmbeddingComponentProvider) this.c);
            default:
                // A new controller is created on every call, so callers that want one shared
                // instance must cache it.
                return new AppUpdateController((AppUpdateHelper) this.c);
        }
    }
}
