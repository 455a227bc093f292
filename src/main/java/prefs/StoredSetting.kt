package prefs

/**
 * One key of a settings storage; get() gives the default until a value is set.
 */
interface StoredSetting<T> {
    fun get(): T

    fun set(value: T)

    fun isSet(): Boolean
}
