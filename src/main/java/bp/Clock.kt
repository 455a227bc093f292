package bp

/**
 * The consent code's clock: the time its records are stamped with.
 */
class Clock {
    fun now(): Long = System.currentTimeMillis()
}
