package functions

/**
 * Kotlin's no-argument function type under the name the code gives it.
 */
interface NullaryFunction : () -> Any?
