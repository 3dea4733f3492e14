/*
 * Models a shop record as an immutable, serializable value whose properties mirror the keys of a
 * JSON object. The serialization compiler plugin generates the serializer that reads and writes
 * it, so there is no hand-written parsing and the class holds no behavior of its own.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Shop(
    val id: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val domain: String? = null,
    val province: String? = null,
    val country: String? = null,
    val address1: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val source: String? = null,
    val phone: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("primary_locale")
    val primaryLocale: String? = null,
    val address2: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("country_name")
    val countryName: String? = null,
    val currency: Currency? = null,
    @SerialName("customer_email")
    val customerEmail: String? = null,
    val timezone: String? = null,
    @SerialName("iana_timezone")
    val ianaTimezone: String? = null,
    @SerialName("shop_owner")
    val shopOwner: String? = null,
    @SerialName("money_format")
    val moneyFormat: String? = null,
    @SerialName("money_with_currency_format")
    val moneyWithCurrencyFormat: String? = null,
    @SerialName("weight_unit")
    val weightUnit: String? = null,
    @SerialName("province_code")
    val provinceCode: String? = null,
    @SerialName("taxes_included")
    val taxesIncluded: Boolean? = null,
    @SerialName("county_taxes")
    val countyTaxes: Boolean? = null,
    @SerialName("plan_display_name")
    val planDisplayName: String? = null,
    @SerialName("plan_name")
    val planName: String? = null,
    @SerialName("has_discounts")
    val hasDiscounts: Boolean? = null,
    @SerialName("has_gift_cards")
    val hasGiftCards: Boolean? = null,
    @SerialName("myshopify_domain")
    val myshopifyDomain: String? = null,
    @SerialName("money_in_emails_format")
    val moneyInEmailsFormat: String? = null,
    @SerialName("money_with_currency_in_emails_format")
    val moneyWithCurrencyInEmailsFormat: String? = null,
    @SerialName("eligible_for_payments")
    val eligibleForPayments: Boolean? = null,
    @SerialName("requires_extra_payments_agreement")
    val requiresExtraPaymentsAgreement: Boolean? = null,
    @SerialName("password_enabled")
    val passwordEnabled: Boolean? = null,
    @SerialName("has_storefront")
    val hasStorefront: Boolean? = null,
    @SerialName("eligible_for_card_reader_giveaway")
    val eligibleForCardReaderGiveaway: Boolean? = null,
    val finances: Boolean? = null,
    @SerialName("primary_location_id")
    val primaryLocationID: Long? = null,
    @SerialName("cookie_consent_level")
    val cookieConsentLevel: String? = null,
    @SerialName("visitor_tracking_consent_preference")
    val visitorTrackingConsentPreference: String? = null,
    @SerialName("force_ssl")
    val forceSSL: Boolean? = null,
    @SerialName("checkout_api_supported")
    val checkoutAPISupported: Boolean? = null,
    @SerialName("multi_location_enabled")
    val multiLocationEnabled: Boolean? = null,
    @SerialName("setup_required")
    val setupRequired: Boolean? = null,
    @SerialName("pre_launch_enabled")
    val preLaunchEnabled: Boolean? = null,
    @SerialName("enabled_presentment_currencies")
    val enabledPresentmentCurrencies: List<Currency>? = null,
)
