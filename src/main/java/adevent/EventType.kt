package adevent

/** What a full-screen ad tells while it is shown. */
enum class EventType { SHOWN, CLICKED, REWARDED, CLOSED, SHOW_FAILED }
