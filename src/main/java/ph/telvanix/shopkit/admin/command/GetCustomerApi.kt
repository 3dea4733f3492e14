/*
 * Runs a customer search whose query string is supplied through setQuery, which has to be called
 * before execute. The string is appended unchanged after '?', so any encoding is up to the caller.
 * Without it, execute reports an IllegalArgumentException through onError and sends no request.
 */
package ph.telvanix.shopkit.admin.command

import kotlinx.serialization.json.Json
import kotlin.concurrent.thread

import ph.telvanix.shopkit.admin.GetCustomers
import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.HttpClientHelper.Companion.JSON_CONFIG_IGNORE_UNKNOWN_KEYS

class GetCustomerApi(
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper
) : Command {
    private var _result: GetCustomers? = null
    val result: GetCustomers?
        get() = _result

    /**
     * Null until setQuery is called, and it persists across runs, so the same instance repeats the
     * last search.
     */
    private var queryString: String? = null

    override fun execute(listener: CommandListener) {
        listener.onCommandPreExecute()
        // onCommandPreExecute has already fired, so listeners see pre-execute followed by onError
        // on this path as well.
        if (queryString == null)
            listener.onError(
                IllegalArgumentException(
                    "No search string provided. " +
                            "Please call setQuery"
                )
            )
        else {
            try {
                val urlString =
                    "$storeHubUrl/admin/api/2020-04/customers/search.json?$queryString"
                val response = httpClient?.doGet(urlString)

                val parsed = JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                    GetCustomers.serializer(),
                    response!!.responseData!!.toString()
                )
                _result = parsed
                listener.onCommandPostExecute()
            } catch (e: Exception) {
                listener.onError(e)
            }
        }
    }

    /**
     * A later call replaces the query used by the next execute.
     */
    fun setQuery(queryString: String) {
        this.queryString = queryString
    }

    override fun executeAsync(listener: CommandListener) {
        thread {
            execute(listener)
        }
    }
}
