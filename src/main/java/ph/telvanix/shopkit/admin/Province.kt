/*
 * Holds one province record decoded with kotlinx.serialization. Snake_case JSON keys map to
 * camelCase properties, and the tax name is parsed through ProvinceTaxName's custom serializer.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * taxType and shippingZoneID default to null, so JSON without them still decodes; every other
 * field is required.
 */
@Serializable
data class Province (
    val id: Long,
    @SerialName("country_id")
    val countryID: Long,
    val name: String,
    val code: String,
    val tax: Float,
    @SerialName("tax_name")
    val taxName: ProvinceTaxName,
    @SerialName("tax_type")
    val taxType: TaxType? = null,
    @SerialName("shipping_zone_id")
    val shippingZoneID: String? = null,
    @SerialName("tax_percentage")
    val taxPercentage: Float
)
