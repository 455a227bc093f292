package fg

import com.lorrafen.analytics.event.AnalyticsEvent

/**
 * Adds its part of the consent state to an analytics event.
 */
fun interface EventInfoProvider {
    fun applyTo(builder: AnalyticsEvent.Builder)
}

/**
 * Adds the parts of all its providers.
 */
class CompositeEventInfoProvider(private val providers: Set<EventInfoProvider>) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) = providers.forEach { it.applyTo(builder) }
}
