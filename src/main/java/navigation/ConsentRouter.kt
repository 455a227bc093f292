package navigation

import consent.navigation.ConsentNavigator

/**
 * A consent page's way to the other pages.
 */
internal class ConsentRouter(val navigator: ConsentNavigator)
