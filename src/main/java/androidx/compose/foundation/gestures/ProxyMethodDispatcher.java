/*
 * Offers a small string-building helper and a proxy method handler that forwards each intercepted
 * call, with its proxy, Method and arguments, to AtomManager.a and returns its result.
 */
package androidx.compose.foundation.gestures;

import java.lang.reflect.Method;

import net.pubnative.lite.sdk.utils.AtomManager;
import net.pubnative.lite.sdk.utils.ProxyUtils;

public final class ProxyMethodDispatcher implements ProxyUtils.ProxyMethodHandler {
    /**
     * Builds prefix, then the number, then suffix, so concat(3, "a", "b") yields "a3b"; a null
     * prefix throws NullPointerException in the StringBuilder constructor, while a null suffix is
     * appended as "null".
     */
    public static String concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override // net.pubnative.lite.sdk.utils.ProxyUtils.ProxyMethodHandler
    public Object handleMethod(Object proxy, Method method, Object[] args) {
        return AtomManager.a(proxy, method, args);
    }
}
