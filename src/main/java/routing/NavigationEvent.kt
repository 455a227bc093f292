package routing

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * What the consent navigator asks the router to do.
 */
sealed class NavigationEvent {
    /** Opens the page screen with its arguments. */
    class Screen(val screen: KClass<out Fragment>, val args: Bundle?) : NavigationEvent()

    object Back : NavigationEvent()

    class OpenIntent(val intent: Intent) : NavigationEvent()

    object Loading : NavigationEvent()
}
