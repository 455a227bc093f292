package lifecycle

/** The app's lifecycle as the ad managers follow it. */
class AppLifecycleObserver
