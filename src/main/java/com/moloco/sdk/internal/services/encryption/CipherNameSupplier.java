package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;

import n50.t;

// Builds the cipher algorithm name from its bytes.
public final class CipherNameSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return t.m(new byte[]{65, 69, 83});
    }
}
