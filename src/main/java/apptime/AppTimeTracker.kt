package apptime

/** The app's time since its first open: the day counter. */
typealias AppTimeTracker = norneren.NorneRen
