package locator

/**
 * Where the app's services are looked up; PROVIDER hands out the one locator, built on first use.
 */
class ServiceLocator private constructor() {
    /** Hands out the one ServiceLocator. */
    class Provider internal constructor() {
        private val locator by lazy { ServiceLocator() }

        fun get(): ServiceLocator = locator
    }

    companion object {
        @JvmField
        val PROVIDER = Provider()
    }
}
