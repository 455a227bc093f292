/*
 * Receives the result of a WebView evaluation, casts it to String, and logs g_2.i under the
 * ScriptInjector tag.
 */
package script;

import android.webkit.ValueCallback;

import app.mraid.MraidLogger;

public final class ScriptInjectCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        MraidLogger.a("ScriptInjector", g_2.i);
    }
}
