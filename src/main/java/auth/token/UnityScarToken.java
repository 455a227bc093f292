package auth.token;

import androidx.browser.trusted.c_2;

public final class UnityScarToken {
    public final String token;

    /**
     * The token is computed once, from "UnityScar" and str, at construction.
     */
    public UnityScarToken(String str) {
        token = c_2.a("UnityScar", str);
    }
}
