package functions

/**
 * Kotlin's one-argument function type under the name the code gives it.
 */
interface UnaryFunction : (Any?) -> Any?
