package bp

/**
 * The consent code's clock, handed to the parts that stamp their records (they read the time
 * themselves so far).
 */
class Clock
