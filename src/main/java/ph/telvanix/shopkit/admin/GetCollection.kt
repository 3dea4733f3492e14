/*
 * Wraps a single optional Collection, which is null when the field is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetCollection(
  val collection: Collection? = null
)
