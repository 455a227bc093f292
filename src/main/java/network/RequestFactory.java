/*
 * Returns g_2 builders: a uses the given parameters and the nullable options, while b uses e_2.n
 * with no options.
 */
package network;

import androidx.annotation.Nullable;

import ny.k;

public final class RequestFactory implements h_2 {
    @Override
    public final k.a_2<f_2> a(e_2 parameters, @Nullable d options) {
        return new g_2(parameters, options);
    }

    @Override
    public final k.a_2<f_2> b() {
        return new g_2(e_2.n, null);
    }
}
