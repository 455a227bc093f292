/*
 * Zero-argument function over one owner. Kind 0 forwards a TextFieldSelectionManager to
 * TextFieldSelectionManagerKt.a, and any other kind forwards an OguryPresageMediationAdapterS to
 * that class's static h method.
 */
package androidx.compose.foundation.text.selection;

import com.applovin.mediation.adapters.OguryPresageMediationAdapterS;

import functions.NullaryFunction;

public final class x2_2 implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public x2_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManagerKt.a((TextFieldSelectionManager) this.owner);
            default:
                return OguryPresageMediationAdapterS.h((OguryPresageMediationAdapterS) this.owner);
        }
    }
}
