/*
 * Serializable class with no properties; it encodes as an empty JSON object.
 */
package ph.telvanix.shopkit.admin.saleschannel

import kotlinx.serialization.Serializable

@Serializable
class ShippingAddress
