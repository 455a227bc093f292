/*
 * Zero-argument function chosen by b. A b of 0 returns SafeActivityEmbeddingComponentProvider.V().
 * Any other value builds a new map from key to error type over a fixed list of 24 g_2 error types,
 * keyed by each one's a() value.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.h_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.i;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.j;

import java.util.LinkedHashMap;
import java.util.Map;

import r40.v_2;

public final class s0_2 implements f50.a_2 {
    public final int b;

    public s0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.V();
            default:
                // The array order here becomes the map's iteration order, because LinkedHashMap
                // keeps insertion order.
                Iterable errorTypes = r40.u.i(new g_2[]{com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2.a_3.e,
                        j.c_2.f, j.a_2.f, j.b_2.f, ((j.d) null).f, j.e_2.f, j.f_2.f, j.g_2.f, c_2.c_3.f, c_2.b_2.f,
                        c_2.a_2.f,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.d.a_2.e,
                        b_2.a_2.f, b_2.c_2.f, ((b_2.d) null).f, b_2.b_3.f, b_2.e_2.f, h_2.a_2.f, h_2.b_2.f,
                        e_2.a_2.e, i.a_2.e, f_2.a_2.f, f_2.b_2.f, f_2.c_2.f});
                // Passes the list and 10 to v_2.p and turns the result into an expected size with
                // r40.n0.b.
                int expectedSize = r40.n0.b(v_2.p(errorTypes, 10));
                // Any size below 16 is raised to 16, which matches the default LinkedHashMap
                // capacity, so a short list never gets a smaller table.
                int capacity = expectedSize >= 16 ? expectedSize : 16;
                Map map = new LinkedHashMap<>(capacity);
                // Index each error type by its key.
                for (Object errorType : errorTypes) {
                    // If two types share a key, the later one replaces the value, while the key
                    // keeps the position of its first insertion.
                    map.put(((g_2) errorType).a(), errorType);
                }
                // Each call returns a new, separate map.
                return map;
        }
    }
}
