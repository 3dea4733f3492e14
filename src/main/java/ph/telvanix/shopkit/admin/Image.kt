/*
 * Optional image metadata in which every field defaults to null; @SerialName maps the snake_case
 * updated_at and admin_graphql_api_id keys.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val src: String? = null,
    val width: Long? = null,
    val height: Long? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("admin_graphql_api_id") val adminGraphqlAPIID: String? = null
)
