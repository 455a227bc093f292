/*
 * Stores the given string behind a fixed "UnityScar" prefix, so null becomes "UnityScarnull".
 */
package auth.token;

public final class UnityScarToken {
    public final String token;

    public UnityScarToken(String str) {
        token = "UnityScar" + str;
    }
}
