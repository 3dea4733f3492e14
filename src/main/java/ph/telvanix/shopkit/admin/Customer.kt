/*
 * Describes a customer record exchanged as JSON through kotlinx.serialization, with @SerialName
 * mapping snake_case keys onto camelCase properties. Properties declared var can be reassigned on
 * an instance before it is encoded again, while the rest stay fixed once decoded. tax_exemptions
 * is kept as an untyped JsonArray rather than a typed list.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any of these keys still decodes. With
 * default Json settings, properties left at null are also omitted when encoding.
 */
@Serializable
public data class Customer(
    val id: Long? = null,
    var email: String? = null,
    @SerialName("accepts_marketing") var acceptsMarketing: Boolean? = null,
    @SerialName("created_at") var createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("first_name") var firstName: String? = null,
    @SerialName("last_name") var lastName: String? = null,
    @SerialName("orders_count") val ordersCount: Long? = null,
    val state: String? = null,
    @SerialName("total_spent") val totalSpent: String? = null,
    @SerialName("last_order_id")  val lastOrderID: Long? = null,
    val note: String? = null,
    @SerialName("verified_email") var verifiedEmail: Boolean? = null,
    @SerialName("multipass_identifier") val multipassIdentifier: String? = null,
    @SerialName("tax_exempt") val taxExempt: Boolean? = null,
    val phone: String? = null,
    val tags: String? = null,
    @SerialName("last_order_name") var lastOrderName: String? = null,
    var currency: Currency? = null,
    var addresses: List<Address>? = null,
    @SerialName("accepts_marketing_updated_at") val acceptsMarketingUpdatedAt: String? = null,
    @SerialName("tax_exemptions") val taxExemptions: JsonArray? = null,
    @SerialName("admin_graphql_api_id") val adminGraphqlAPIID: String? = null,
    @SerialName("default_address") var defaultAddress: Address? = null
)
