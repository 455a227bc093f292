package consent

import android.content.Intent
import w30.f_2

internal class IntentFunctionAdapter(
    private val function: NoOpIntentHandler
): f_2 {
    override fun apply(intent: Any): Any {
        // Throws ClassCastException for anything other than an Intent.
        val intentValue = intent as Intent
        // The result is always Unit.
        return function.invoke(intentValue) // Calls the actual NoOpIntentHandler logic
    }
}
