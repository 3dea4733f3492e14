/*
 * Holds a decoded customer search response; a missing customers field decodes to null.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class SearchCustomer(
    val customers: List<Customer>? = null
)
