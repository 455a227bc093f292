/*
 * Appends a message to the builder and logs all of the builder's accumulated text through the
 * adapter.
 */
package com.applovin.mediation.adapters;

public final class h_2 {
    public static void a(StringBuilder builder, String message, BigoAdsMediationAdapter adapter) {
        builder.append(message);
        adapter.log(builder.toString());
    }
}
