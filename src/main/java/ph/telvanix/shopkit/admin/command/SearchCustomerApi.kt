/*
 * Searches customers by a single email address, building the query itself instead of taking a raw
 * string as GetCustomerApi does. The reply is decoded into SearchCustomer and stored in result,
 * which callers read after onCommandPostExecute.
 */
package ph.telvanix.shopkit.admin.command

import kotlinx.serialization.json.Json
import java.net.URLEncoder
import kotlin.concurrent.thread

import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.HttpClientHelper.Companion.JSON_CONFIG_IGNORE_UNKNOWN_KEYS
import ph.telvanix.shopkit.admin.SearchCustomer

class SearchCustomerApi(
    private val email: String,
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper
) : Command {

    /**
     * Stays null until a search succeeds, and a failed later search keeps the earlier value.
     */
    private var _result: SearchCustomer? = null
    val result: SearchCustomer?
        get() = _result

    override fun execute(listener: CommandListener) {
        listener.onCommandPreExecute()
        try {
            // email is URL-encoded, so characters such as '+' or '&' reach the server as written.
            val urlString =
                "$storeHubUrl/admin/api/2020-04/customers/search.json?query=${URLEncoder.encode(email, "UTF-8")}"
            val response = httpClient?.doGet(urlString)

            val parsed = JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                SearchCustomer.serializer(),
                response!!.responseData!!.toString()
            )
            _result = parsed
            listener.onCommandPostExecute()
        } catch (e: Exception) {
            listener.onError(e)
        }
    }

    /**
     * execute runs on a new thread, so all listener callbacks arrive there.
     */
    override fun executeAsync(listener: CommandListener) {
        thread {
            execute(listener)
        }
    }

}
