package analytics

/**
 * Analytics events of the rate dialog, named as they are sent.
 */
enum class RateEvents {
    rate_popup_shown_rate,
    rate_popup_shown_later
}
