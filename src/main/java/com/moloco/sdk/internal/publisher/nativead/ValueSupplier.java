/*
 * Supplies a TextAsset built from the owning NativeAdContent's data text, read again at each call;
 * when that text is null it returns null instead of an asset.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.TextAsset;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {

    public final NativeAdContent owner;

    public ValueSupplier(NativeAdContent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String text = this.owner.data.text;
        if (text != null) {
            return new TextAsset(text);
        }
        return null;
    }
}
