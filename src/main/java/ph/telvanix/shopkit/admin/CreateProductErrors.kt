/*
 * Holds an optional list of strings under base, which defaults to null when the field is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class CreateProductErrors(
    val base: List<String>? = null,
)
