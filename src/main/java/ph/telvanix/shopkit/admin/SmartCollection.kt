/*
 * Holds a smart collection as decoded from JSON and turns it into the simpler Collection type.
 * Every property is nullable and defaults to null, so any missing key decodes without error. The
 * conversion keeps only id and title. It builds an Image that takes src, width and height from the
 * nested image, but takes updatedAt and adminGraphqlAPIID from the collection itself.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer reads JSON keys through SerialName, so "body_html" fills bodyHTML,
 * while unannotated properties such as rules use their own names.
 */
@Serializable
public data class SmartCollection(
    public val id: Long? = null,
    public val handle: String? = null,
    public val title: String? = null,
    @SerialName("updated_at") public val updatedAt: String? = null,
    @SerialName("body_html") public val bodyHTML: String? = null,
    @SerialName("published_at") public val publishedAt: String? = null,
    @SerialName("sort_order") public val sortOrder: String? = null,
    @SerialName("template_suffix") public val templateSuffix: String? = null,
    public val disjunctive: Boolean? = null,
    public val rules: List<Rule>? = null,
    @SerialName("published_scope") public val publishedScope: String? = null,
    @SerialName("admin_graphql_api_id") public val adminGraphqlAPIID: String? = null,
    public val image: SmartCollectionImage? = null,
) {
    // The collection always gets an Image, even when this one has no image data.
    public fun toCollection(): Collection = Collection(
        id = id,
        title = title,
        image = Image(
            src = image?.src,
            width = image?.width,
            height = image?.height,
            updatedAt = updatedAt,
            adminGraphqlAPIID = adminGraphqlAPIID
        )
    )
}
