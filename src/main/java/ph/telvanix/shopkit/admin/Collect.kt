/*
 * JSON record of id, collection_id and product_id; any key missing from the input decodes to null.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Collect(
    val id: Long? = null,
    @SerialName("collection_id") val collectionID: Long? = null,
    @SerialName("product_id") val productID: Long? = null
)
