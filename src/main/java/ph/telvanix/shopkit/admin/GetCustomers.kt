/*
 * JSON wrapper whose customers list decodes to null when the key is absent.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetCustomers(
    val customers: List<Customer>? = null
)
