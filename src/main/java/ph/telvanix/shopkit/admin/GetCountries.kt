/*
 * JSON shape of a countries list, each entry with a name and provinces; all of these keys are
 * required when decoding.
 */
package ph.telvanix.shopkit.admin

import kotlinx.serialization.Serializable

@Serializable
data class GetCountries(
    val countries: List<Country>
)

@Serializable
data class Country(
    val name: String,
    val provinces: List<Province>
)
