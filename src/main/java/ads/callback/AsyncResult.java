/*
 * Callback that receives an asynchronous outcome as a Kotlin Result, holding either success or
 * failure.
 */
package ads.callback;

import kotlin.Result;

public interface AsyncResult<T> {
    interface ResultListener<T> {
        void onResult(Result<T> result);
    }
}
