/*
 * Zero-argument a_2 function that returns one of two default values selected by classId.
 */
package androidx.compose.runtime;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class DefaultLocalProvider implements f50.a_2 {
    public final int classId;

    public DefaultLocalProvider(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // classId 0 yields ComputedProvidableCompositionLocal.a() and any other value yields
        // LocalViewModelStoreOwner.a().
        switch (this.classId) {
            case 0:
                return ComputedProvidableCompositionLocal.a();
            default:
                return LocalViewModelStoreOwner.a();
        }
    }
}
