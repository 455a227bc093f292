/*
 * Zero-argument callback. Kind 0 passes the captured target to MagnifierNode.b, and any other kind
 * casts it to the adapter class imported here and calls that class's static c.
 */
package androidx.compose.foundation;

import net.pubnative.adapters.applovin.AppLovinMediationVerveCustomNetworkAdapter;

public final class g1 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public g1(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return MagnifierNode.b((MagnifierNode) c);
            default:
                return AppLovinMediationVerveCustomNetworkAdapter.c((AppLovinMediationVerveCustomNetworkAdapter) c);
        }
    }
}
