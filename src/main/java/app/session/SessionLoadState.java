/*
 * ResultHandler that also keeps the Request being loaded. The listener, scope and options go to
 * the ResultHandler constructor, and the request is stored here and never reassigned.
 */
package app.session;

import app.loader.ContentLoader;
import app.requests.Request;
import app.settings.LoadOptions;

import kotlinx.coroutines.CoroutineScope;

public final class SessionLoadState extends SessionManager.ResultHandler {
    public final Request request;

    public SessionLoadState(ContentLoader.LoadListener listener, Request request, CoroutineScope scope, LoadOptions options) {
        super(listener, scope, options);
        this.request = request;
    }
}
