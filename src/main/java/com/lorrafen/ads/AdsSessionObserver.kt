package com.lorrafen.ads

import activitytracker.ActivityTracker
import session.SessionTracker

/** Follows the app's activities and sessions for the ads stack. */
class AdsSessionObserver(activityTracker: ActivityTracker, sessionTracker: SessionTracker)
