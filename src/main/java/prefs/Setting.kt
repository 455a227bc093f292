package prefs

/**
 * A stored value: its adapter turns it into the string that the storage keeps, and back.
 */
interface Setting {

    interface Adapter<T> {
        fun encode(value: T): String

        fun decode(raw: String): T
    }
}
