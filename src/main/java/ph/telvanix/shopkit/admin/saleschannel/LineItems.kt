/*
 * Holds one line item as a serializable record whose snake_case property names serve directly as
 * the serialized keys.
 */
package ph.telvanix.shopkit.admin.saleschannel

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any key. Properties must
 * itself be serializable for this annotation to compile.
 */
@Serializable
public data class LineItems(
    val id: String? = null,
    val key: String? = null,
    val product_id: Long? = null,
    val variant_id: Long? = null,
    val sku: String? = null,
    val vendor: String? = null,
    val title: String? = null,
    val variant_title: String? = null,
    val taxable: Boolean? = null,
    val requires_shipping: Boolean? = null,
    val price: Double? = null,
    val compare_at_price: Double? = null,
    val line_price: Double? = null,
    val properties: Properties? = null,
    val quantity: Long? = null,
    val grams: Long? = null,
    val fulfillment_service: String? = null,
    val applied_discounts: List<String>? = null,
)
