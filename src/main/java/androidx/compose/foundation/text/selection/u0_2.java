/*
 * Two-argument function that captures three values whose meaning depends on kind. For kind 0 they
 * are a selection registrar, a content function and a selection manager, and they go to
 * SelectionContainerKt.d with a Composer and an Integer. Any other kind treats them as an
 * interstitial adapter, a String and an InterstitialSmashListener, and passes them to
 * MolocoInterstitialAdapter.a with the arguments cast to an InterstitialAd and an AdCreateError.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import com.ironsource.adapters.moloco.interstitial.MolocoInterstitialAdapter;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;

import functions.BinaryFunction;

public final class u0_2 implements BinaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last in the constructor but is checked first in invoke; the captured values are
     * cast only when invoke runs.
     */
    public u0_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch (this.kind) {
            case 0:
                SelectionRegistrarImpl selectionRegistrarImplVar = (SelectionRegistrarImpl)this.first;
                BinaryFunction content = (BinaryFunction)this.second;
                SelectionManager selectionManager = (SelectionManager)this.third;
                Composer composer = (Composer)composerObj;
                int changed = ((Integer)intObj).intValue();
                // The manager comes first in this call even though it was captured third.
                return SelectionContainerKt.d(selectionManager, selectionRegistrarImplVar, content, composer, changed);
            default:
                MolocoInterstitialAdapter molocoInterstitialAdapter = (MolocoInterstitialAdapter) this.first;
                String str = (String) this.second;
                InterstitialSmashListener interstitialSmashListener = (InterstitialSmashListener) this.third;
                InterstitialAd interstitialAd = (InterstitialAd) composerObj;
                MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) intObj;
                return MolocoInterstitialAdapter.a(molocoInterstitialAdapter, str, interstitialSmashListener, interstitialAd, adCreateError);
        }
    }
}
