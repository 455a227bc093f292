package util

/**
 * A hash map that also keeps its keys in insertion order, so they can be read by index.
 */
class OrderedHashMap<K, V> {
    private val map = HashMap<K, V>()

    val orderedKeys: ArrayList<K> = ArrayList()

    val size: Int
        get() = map.size

    operator fun get(key: K): V? = map[key]

    fun put(key: K, value: V): V? {
        // A key put again keeps its first place.
        if (!map.containsKey(key)) {
            orderedKeys.add(key)
        }
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        if (map.containsKey(key)) {
            orderedKeys.remove(key)
        }
        return map.remove(key)
    }
}
