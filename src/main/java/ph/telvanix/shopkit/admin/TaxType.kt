/*
 * Maps a tax type carried as a JSON string onto an enum. The companion object is the custom
 * serializer, so the wire form is the lowercase value string rather than the constant name.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = TaxType.Companion::class)
enum class TaxType(val value: String) {
    Harmonized("harmonized");

    companion object : KSerializer<TaxType> {
        override val descriptor: SerialDescriptor
            get() {
                return PrimitiveSerialDescriptor("quicktype.TaxType", PrimitiveKind.STRING)
            }

        override fun serialize(encoder: Encoder, value: TaxType) {
            return encoder.encodeString(value.value)
        }
        override fun deserialize(decoder: Decoder): TaxType {
            val value = decoder.decodeString()
            // Matching is exact and case-sensitive: "harmonized" yields Harmonized, while
            // "Harmonized" or any other string throws IllegalArgumentException.
            return when(value) {
                "harmonized" -> Harmonized
                else -> throw IllegalArgumentException("TaxType could not parse: $value")
            }
        }
    }
}
