package bp

/**
 * The consent code's clock, handed to the parts that stamp their records (they read the time
 * themselves so far); the MAX banner loads read it for their load times.
 */
class Clock {
    fun now(): Long = System.currentTimeMillis()
}
