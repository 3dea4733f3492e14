/*
 * Fetches the store's smart collections in a single GET and decodes them into GetSmartCollections,
 * ignoring unknown JSON keys. execute blocks the caller until the request and parsing finish, and
 * executeAsync moves the same work to a new thread.
 */
package ph.telvanix.shopkit.admin.command

import kotlinx.serialization.json.Json
import kotlin.concurrent.thread

import ph.telvanix.shopkit.admin.GetSmartCollections
import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.HttpClientHelper.Companion.JSON_CONFIG_IGNORE_UNKNOWN_KEYS

class GetSmartCollectionApi(
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper
) : Command {
    private var _result: GetSmartCollections? = null
    val result: GetSmartCollections?
        get() = _result

    override fun execute(listener: CommandListener) {
        listener.onCommandPreExecute()
        try {
            val urlString = "$storeHubUrl/admin/api/2020-04/smart_collections.json"
            val response = httpClient?.doGet(urlString)

            // A missing response or body fails the !! checks and reaches onError the same way a
            // parse failure does.
            val parsed = JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                GetSmartCollections.serializer(),
                response!!.responseData!!.toString()
            )
            // Written before onCommandPostExecute, so the callback can read result.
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
