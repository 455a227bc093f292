package yd

import analytics.Analytics

/**
 * What the consent code takes from the app: its analytics sender.
 */
class ConsentEnvironment(val analytics: Analytics)
