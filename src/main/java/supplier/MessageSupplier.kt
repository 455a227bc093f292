package supplier

/**
 * Gives a log message when it is asked for, so a message is built only when it is logged.
 */
interface MessageSupplier {
    fun get(): String
}
