package dataprivacy

import consent.navigation.ConsentNavigator
import purposenav.PurposesNavigator

/**
 * The privacy settings page's way to the purposes' details, and back.
 */
internal class DataPrivacyNavigator(navigator: ConsentNavigator) : PurposesNavigator(navigator)
