/*
 * Lists products with one GET, optionally narrowed by a raw query string given at construction,
 * and keeps the decoded GetProducts in result. Callbacks follow the same order as the other
 * commands: pre-execute first, then post-execute on success or onError with the thrown exception.
 */
package ph.telvanix.shopkit.admin.command

import kotlinx.serialization.json.Json
import kotlin.concurrent.thread

import ph.telvanix.shopkit.admin.GetProducts
import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.HttpClientHelper.Companion.JSON_CONFIG_IGNORE_UNKNOWN_KEYS

class GetProductListApi(
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper,
    private var params: String? = null
) : Command {
    private var _result: GetProducts? = null
    val result: GetProducts?
        get() = _result

    override fun execute(listener: CommandListener) {
        listener.onCommandPreExecute()

        try {

            val urlString =
                when(params){
                    null -> "$storeHubUrl/admin/api/2020-04/products.json"
                    else -> "$storeHubUrl/admin/api/2020-04/products.json?$params"
                }
            val response = httpClient?.doGet(urlString)

            val parsed = JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                GetProducts.serializer(),
                response!!.responseData!!.toString()
            )
            // If any earlier step throws, this is skipped and result keeps the previous run's
            // value.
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
