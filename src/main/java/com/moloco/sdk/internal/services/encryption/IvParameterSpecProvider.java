/*
 * Decodes a fixed Base64 string into bytes and wraps them as the cipher's initialization vector.
 */
package com.moloco.sdk.internal.services.encryption;

import android.util.Base64;

import kotlin.jvm.functions.Function0;

import javax.crypto.spec.IvParameterSpec;

// Supplies the fixed initialization vector for the cipher.
public final class IvParameterSpecProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Flag 0 is Base64.DEFAULT; each call decodes again and returns a new spec.
        byte[] iv = Base64.decode("UHJqdF9DaHJvbm9z", 0);
        return new IvParameterSpec(iv);
    }
}
