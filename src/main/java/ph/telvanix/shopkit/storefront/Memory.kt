/*
 * Process-wide string-keyed map holding arbitrary values in memory only, lost when the process
 * ends.
 */
package ph.telvanix.shopkit.storefront

object Memory {
    private val map = HashMap<String, Any>()

    operator fun get(key: String): Any? {
        return map[key]
    }

    fun put(key: String, value: Any) {
        map.put(key, value)
    }

    fun remove(key: String) {
        map.remove(key)
    }
}
