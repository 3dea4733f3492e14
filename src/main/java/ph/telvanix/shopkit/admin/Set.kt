/*
 * Pairs two Money amounts read from snake_case JSON keys; either absent key decodes to null.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Set(
    @SerialName("shop_money")
    val shopMoney: Money? = null,
    @SerialName("presentment_money")
    val presentmentMoney: Money? = null
)
