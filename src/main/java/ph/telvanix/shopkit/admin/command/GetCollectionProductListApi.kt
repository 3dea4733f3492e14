/*
 * Fetches the products of one collection and swaps each listed entry for the full product record,
 * exposing the assembled GetCollectionProducts through result. execute does all requests on the
 * calling thread and reports through the listener, and executeAsync runs the same steps on a new
 * thread. onCommandPreExecute fires first, then either onCommandPostExecute after result is set or
 * onError with whatever was thrown.
 */
package ph.telvanix.shopkit.admin.command

import kotlinx.serialization.json.Json
import kotlin.concurrent.thread

import ph.telvanix.shopkit.admin.GetCollectionProducts
import ph.telvanix.shopkit.admin.GetProductByID
import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.HttpClientHelper.Companion.JSON_CONFIG_IGNORE_UNKNOWN_KEYS
import ph.telvanix.shopkit.admin.Product

class GetCollectionProductListApi(
    private val collectionId: Long,
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper
) : Command {
    /**
     * Assigned only after every product fetch succeeds, so a failed run leaves null or the
     * previous run's value.
     */
    private var _result: GetCollectionProducts? = null
    val result: GetCollectionProducts?
        get() = _result

    override fun execute(listener: CommandListener) {
        listener.onCommandPreExecute()
        try {
            val urlString =
                "$storeHubUrl/admin/api/2020-04/collections/$collectionId/products.json"
            val response = httpClient?.doGet(urlString)

            // A missing response, missing body or undecodable JSON throws here, and the catch
            // turns it into onError.
            val parsed = JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                GetCollectionProducts.serializer(),
                response!!.responseData!!.toString()
            )
            val products = parsed!!.products
            val fullProducts = ArrayList<Product>()

            // The collection listing only carries ids, so each product is fetched in full
            products!!.forEach {
                // One extra GET per listed product, so a collection of 20 products costs 21
                // requests, and any single failure aborts the whole run.
                val productById =
                    JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                        GetProductByID.serializer(),
                        httpClient?.doGet("$storeHubUrl/admin/api/2020-04/products/${it.id}.json")!!.responseData!!.toString()
                    )
                fullProducts.add(productById!!.product!!)
            }
            // Replaces the list in place, so result keeps the collection's other fields but holds
            // full records in the listing's order.
            parsed.products = fullProducts
            _result = parsed

            listener.onCommandPostExecute()
        } catch (e: Exception) {
            listener.onError(e)
        }
    }

    override fun executeAsync(listener: CommandListener) {
        thread {
            execute(listener)
        }
    }
}
