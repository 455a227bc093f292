package consent

/** The consent state the ads stack reads: the app's consent subsystem implements it. */
interface ConsentStore
