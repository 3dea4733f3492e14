/*
 * Serializable class with no properties; it encodes as an empty JSON object.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
class AppliedDiscount
