/*
 * Describes a collection record decoded from JSON with snake_case keys, where every field is
 * optional and identity rests on the id alone.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class Collection(
    val id: Long? = null,
    val handle: String? = null,
    val title: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("body_html")
    val bodyHTML: String? = null,
    @SerialName("published_at")
    val publishedAt: String? = null,
    @SerialName("sort_order")
    val sortOrder: String? = null,
    @SerialName("template_suffix")
    val templateSuffix: String? = null,
    @SerialName("products_count")
    val productsCount: Long? = null,
    @SerialName("collection_type")
    val collectionType: String? = null,
    @SerialName("published_scope")
    val publishedScope: String? = null,
    @SerialName("admin_graphql_api_id")
    val adminGraphqlAPIID: String? = null,
    val image: Image? = null
) {
    /**
     * Hashes only the id, which keeps it consistent with equals; every collection without an id
     * hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a Collection.
        if (other?.javaClass != javaClass) return false
        other as Collection

        // Two instances with the same id but different titles are equal, and two null ids also
        // compare equal.
        return id == other.id
    }
}
