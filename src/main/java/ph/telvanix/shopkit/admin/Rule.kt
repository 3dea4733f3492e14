/*
 * Holds an optional column, relation and condition; absent keys decode as null.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class Rule(
    val column: String? = null,
    val relation: String? = null,
    val condition: String? = null
)
