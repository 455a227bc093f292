/*
 * Builds a Bundle presized to the given capacity that holds one string entry under the given key.
 */
package com.applovin.mediation.adapters;

import android.os.Bundle;

public final class g_2 implements com.adsurge.adn.w.k.a_2.a_3 {
    public static Bundle a(int capacity, String key, String value) {
        Bundle bundle = new Bundle(capacity);
        bundle.putString(key, value);
        return bundle;
    }
}
