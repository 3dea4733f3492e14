/*
 * Downloads the country list with a single GET, decodes it into GetCountries while skipping JSON
 * fields that class does not declare, and keeps it in result. onCommandPreExecute fires before the
 * request, followed by onCommandPostExecute on success or onError with the thrown exception.
 */
package ph.telvanix.shopkit.admin.command

import kotlinx.serialization.json.Json
import kotlin.concurrent.thread

import ph.telvanix.shopkit.admin.GetCountries
import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.HttpClientHelper.Companion.JSON_CONFIG_IGNORE_UNKNOWN_KEYS

class GetCountriesApi(
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper
) : Command {
    private var _result: GetCountries? = null
    val result: GetCountries?
        get() = _result

    override fun execute(listener: CommandListener) {
        listener.onCommandPreExecute()
        try {
            val urlString = "$storeHubUrl/admin/api/2020-07/countries.json"
            val response = httpClient?.doGet(urlString)

            val parsed = JSON_CONFIG_IGNORE_UNKNOWN_KEYS.decodeFromString(
                GetCountries.serializer(),
                response!!.responseData!!.toString()
            )
            // Assigned before onCommandPostExecute, so the listener can read result inside that
            // callback.
            _result = parsed
            listener.onCommandPostExecute()
        } catch (e: Exception) {
            listener.onError(e)
        }
    }

    /**
     * Callbacks arrive on the new thread, not on the caller's.
     */
    override fun executeAsync(listener: CommandListener) {
        thread {
            execute(listener)
        }
    }
}
