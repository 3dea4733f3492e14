/*
 * Holds one order record as decoded from or encoded to JSON with kotlinx.serialization, with each
 * property mapped to a snake_case key through SerialName wherever the Kotlin name differs. Every
 * field is nullable and defaults to null, so a payload that lacks any key still decodes, and
 * callers must null-check every value they read. Amounts such as prices, taxes and discounts are
 * kept as the exact JSON strings rather than parsed numbers, so arithmetic requires converting
 * them first. Nested collections that have no typed model here, such as discount codes, tax lines,
 * fulfillments, refunds and shipping lines, stay as raw JsonElement trees, so their shape is not
 * checked at decode time. Line items decode into OrderLineItem, the currency fields into Currency,
 * and the price-set fields into the Set type from this same package, which shadows the Kotlin
 * collection Set because it is written without type arguments.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Properties declared with var, such as email, note, prices and statuses, can be changed on a
 * decoded instance before it is encoded again, while properties declared with val, such as id,
 * token, line items and the price sets, are fixed once built. Because this is a data class,
 * equals, hashCode and copy cover all of these properties, including the raw JsonElement fields,
 * so two orders compare equal only when those JSON trees are also equal.
 */
@Serializable
data class Order (
    val id: Long? = null,
    var email: String? = null,

    @SerialName("created_at")
    var createdAt: String? = null,

    @SerialName("updated_at")
    var updatedAt: String? = null,

    var number: Long? = null,
    var note: String? = null,
    val token: String? = null,
    val gateway: String? = null,
    var test: Boolean? = null,

    @SerialName("total_price")
    var totalPrice: String? = null,

    @SerialName("subtotal_price")
    var subtotalPrice: String? = null,

    @SerialName("total_weight")
    var totalWeight: Long? = null,

    @SerialName("total_tax")
    var totalTax: String? = null,

    @SerialName("taxes_included")
    var taxesIncluded: Boolean? = null,

    var currency: Currency? = null,

    @SerialName("financial_status")
    var financialStatus: String? = null,

    var confirmed: Boolean? = null,

    @SerialName("total_discounts")
    var totalDiscounts: String? = null,

    @SerialName("total_line_items_price")
    var totalLineItemsPrice: String? = null,

    @SerialName("cart_token")
    var cartToken: String? = null,

    @SerialName("buyer_accepts_marketing")
    var buyerAcceptsMarketing: Boolean? = null,

    var name: String? = null,

    @SerialName("referring_site")
    var referringSite: String? = null,

    @SerialName("landing_site")
    var landingSite: String? = null,

    @SerialName("cancel_reason")
    var cancelReason: String? = null,

    @SerialName("total_price_usd")
    var totalPriceUsd: String? = null,

    @SerialName("checkout_token")
    var checkoutToken: String? = null,

    var reference: String? = null,

    @SerialName("user_id")
    var userID: Long? = null,

    @SerialName("location_id")
    var locationID: Long? = null,

    @SerialName("source_identifier")
    var sourceIdentifier: String? = null,

    @SerialName("source_url")
    var sourceURL: String? = null,

    @SerialName("processed_at")
    var processedAt: String? = null,

    @SerialName("device_id")
    var deviceID: String? = null,

    var phone: String? = null,

    @SerialName("customer_locale")
    var customerLocale: String? = null,

    @SerialName("app_id")
    var appID: Long? = null,

    @SerialName("browser_ip")
    var browserIP: String? = null,

    @SerialName("landing_site_ref")
    val landingSiteRef: String? = null,

    @SerialName("order_number")
    val orderNumber: Long? = null,

    @SerialName("discount_applications")
    val discountApplications: JsonElement? = null,

    @SerialName("discount_codes")
    val discountCodes: JsonElement? = null,

    @SerialName("note_attributes")
    val noteAttributes: JsonElement? = null,

    @SerialName("payment_gateway_names")
    val paymentGatewayNames: JsonElement? = null,

    @SerialName("processing_method")
    val processingMethod: String? = null,

    @SerialName("checkout_id")
    val checkoutID: String? = null,

    @SerialName("source_name")
    val sourceName: String? = null,

    @SerialName("fulfillment_status")
    val fulfillmentStatus: String? = null,

    @SerialName("tax_lines")
    val taxLines: JsonElement? = null,

    val tags: String? = null,

    @SerialName("contact_email")
    var contactEmail: String? = null,

    @SerialName("order_status_url")
    val orderStatusURL: String? = null,

    @SerialName("presentment_currency")
    val presentmentCurrency: Currency? = null,

    @SerialName("total_line_items_price_set")
    val totalLineItemsPriceSet: Set? = null,

    @SerialName("total_discounts_set")
    val totalDiscountsSet: Set? = null,

    @SerialName("total_shipping_price_set")
    val totalShippingPriceSet: Set? = null,

    @SerialName("subtotal_price_set")
    val subtotalPriceSet: Set? = null,

    @SerialName("total_price_set")
    val totalPriceSet: Set? = null,

    @SerialName("total_tax_set")
    val totalTaxSet: Set? = null,

    @SerialName("line_items")
    val lineItems: List<OrderLineItem>? = null,

    val fulfillments: JsonElement? = null,
    val refunds: JsonElement? = null,

    @SerialName("total_tip_received")
    val totalTipReceived: String? = null,

    @SerialName("admin_graphql_api_id")
    val adminGraphqlAPIID: String? = null,

    @SerialName("shipping_lines")
    val shippingLines: JsonElement? = null
)
