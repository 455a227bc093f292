package sessions

/** The tracker of the app's sessions, under the name the ads stack gives it. */
typealias NewSessionTracker = session.SessionTracker
