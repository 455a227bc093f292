/*
 * Stateless object serving as a cancellation handle, a DRM session reference and a feature
 * callback. Each method just forwards to a static helper. release goes to DrmSessionReference.a,
 * onCompleted passes its flag to AppEventsManager$start$1.h, and cancel goes to
 * CancellationHandle.Companion.a.
 */
package androidx.compose.runtime;

import androidx.media3.exoplayer.drm.DrmSessionManager;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

public final class CancellationReleaser implements androidx.compose.runtime.CancellationHandle, DrmSessionManager.DrmSessionReference, FeatureManager.Callback {
    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override
    public final void onCompleted(boolean z) {
        AppEventsManager$start$1.h(z);
    }

    @Override
    public final void cancel() {
        CancellationHandle.Companion.a();
    }
}
