/*
 * Wraps an optional list of Collect entries, which is null when the field is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetCollect(
    val collects: List<Collect>? = null,
)
