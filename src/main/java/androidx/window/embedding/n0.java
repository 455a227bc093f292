/*
 * Zero-argument function bound to a receiver and chosen by b. A b of 0 passes the receiver to
 * SafeActivityEmbeddingComponentProvider.K, and any other value treats it as a c_2 template and
 * builds a value from its fields.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.c_2;

import t50.k;

public final class n0 implements f50.a_2 {
    public final int b;
    public final Object c;

    public n0(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.K((SafeActivityEmbeddingComponentProvider) this.c);
            default:
                c_2 template = (c_2) this.c;
                // Puts the template's h field, its e.h field and a new b_2(3, null) into a
                // t50.i1_2. k.v then gets that, the template's c field, t50.x1_2.a_2.a and FALSE,
                // so each call builds a new result.
                return k.v(new t50.i1_2(template.h, template.e.h, new b_2(3, null)), template.c, t50.x1_2.a_2.a, Boolean.FALSE);
        }
    }
}
