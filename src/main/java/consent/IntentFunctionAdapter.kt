/*
 * Adapts NoOpIntentHandler to an RxJava Function by casting each item to Intent; a non-Intent item
 * throws ClassCastException.
 */
package consent

import android.content.Intent
import io.reactivex.functions.Function

internal class IntentFunctionAdapter(
    private val function: NoOpIntentHandler
): Function<Any, Unit> {
    override fun apply(intent: Any) {
        val intentValue = intent as Intent
        return function.invoke(intentValue) // Calls the actual NoOpIntentHandler logic
    }
}
