package routing

/**
 * Carries out the consent navigator's events on the screen.
 */
interface Router {
    fun route(event: NavigationEvent)
}
