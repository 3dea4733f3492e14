/*
 * Converts a province's tax name to and from a fixed set of JSON strings. The companion object
 * serves as the enum's serializer, so each constant reads and writes its value string as a
 * primitive string.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProvinceTaxName.Companion::class)
enum class ProvinceTaxName(val value: String) {
    Igst("IGST"),
    Sgst("SGST"),
    Sst("SST"),
    Tax("Tax"),
    The00("0.0"),
    Vat("VAT");

    companion object : KSerializer<ProvinceTaxName> {
        override val descriptor: SerialDescriptor get() {
            return PrimitiveSerialDescriptor("quicktype.ProvinceTaxName", PrimitiveKind.STRING)
        }
        /**
         * Matching is exact and case-sensitive, so a string such as "vat" throws
         * IllegalArgumentException and fails decoding of the enclosing Province.
         */
        override fun deserialize(decoder: Decoder): ProvinceTaxName = when (val value = decoder.decodeString()) {
            "IGST" -> Igst
            "SGST" -> Sgst
            "SST"  -> Sst
            "Tax"  -> Tax
            "0.0"  -> The00
            "VAT"  -> Vat
            else   -> throw IllegalArgumentException("ProvinceTaxName could not parse: $value")
        }

        /**
         * Writes the constant's value, so any constant read back returns the same constant.
         */
        override fun serialize(encoder: Encoder, value: ProvinceTaxName) {
            return encoder.encodeString(value.value)
        }
    }
}
