/*
 * Maps a currency code string to a one-entry enum and back. The companion object is the custom
 * serializer, so values are read and written as bare strings.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Currency.Companion::class)
enum class Currency(val value: String) {PHP("PHP");
  companion object: KSerializer<Currency> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("shopify.admin.Currency", STRING)
    override fun deserialize(decoder: Decoder): Currency {
        // Only the exact string PHP matches. Any other input, including lowercase, throws
        // IllegalArgumentException.
        return when(val value = decoder.decodeString()) {
            "PHP" -> PHP
            else -> throw IllegalArgumentException("Currency could not parse: $value")
        }
    }
    override fun serialize(encoder: Encoder, value: Currency) {
        // Writes the stored code, so PHP is written as the string "PHP".
        encoder.encodeString(value.value)
    }
  }
}
