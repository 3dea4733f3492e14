/*
 * Fetches one collection by collectionId and decodes the JSON into GetCollection, ignoring unknown
 * keys. Callbacks follow the same order as the other commands: pre-execute, then post-execute
 * after result is set, or onError on any exception. executeAsync runs execute on a new thread.
 */
package ph.telvanix.shopkit.admin.command

import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import ph.telvanix.shopkit.admin.GetCollection
import ph.telvanix.shopkit.admin.HttpClientHelper

class GetCollectionApi(
    private val collectionId: Long,
    private val storeHubUrl: String,
    private val httpClient: HttpClientHelper
) : Command {
    override fun execute(commandListener: CommandListener) {
        commandListener.onCommandPreExecute()
        try {
            val url = "$storeHubUrl/admin/api/2020-04/collections/$collectionId.json"
            val httpResponse = httpClient?.doGet(url)
            val json = HttpClientHelper.JSON_CONFIG_IGNORE_UNKNOWN_KEYS
            val serializer = GetCollection.serializer()
            result = json.decodeFromString(serializer, httpResponse!!.responseData!!.toString())
            commandListener.onCommandPostExecute()
        } catch (e: Exception) {
            commandListener.onError(e)
        }
    }

    override fun executeAsync(commandListener: CommandListener) {
        thread {
            execute(commandListener)
        }
    }

    /**
     * Readable by callers but set only by execute; it stays null until the first successful run.
     */
    var result: GetCollection? = null
        private set

}
