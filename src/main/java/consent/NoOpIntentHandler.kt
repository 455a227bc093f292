/*
 * A handler for intents that ignores every intent it receives.
 */
package consent

import android.content.Intent

internal class NoOpIntentHandler : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // No Operation
    }
}
