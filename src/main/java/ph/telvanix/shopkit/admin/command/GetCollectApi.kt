/*
 * Fetches the store's collects over HTTP, decodes the JSON into GetCollect while ignoring unknown
 * keys, drops repeated entries and keeps the outcome for getResult. execute calls
 * onCommandPreExecute first, then either onCommandPostExecute after result is set or onError if
 * any step throws. executeAsync runs that same sequence on a new thread, so result should be read
 * only once onCommandPostExecute fires.
 */
package ph.telvanix.shopkit.admin.command

import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import ph.telvanix.shopkit.admin.Collect
import ph.telvanix.shopkit.admin.GetCollect
import ph.telvanix.shopkit.admin.HttpClientHelper

class GetCollectApi(private val storeHubUrl: String, private val httpClient: HttpClientHelper) :
    Command {
    /**
     * Stays null until a run succeeds; a failed run does not clear a value stored by an earlier
     * run.
     */
    private var result: GetCollect? = null
    override fun execute(commandListener: CommandListener) {
        commandListener.onCommandPreExecute()
        try {
            val url = "$storeHubUrl/admin/api/2020-04/collects.json"
            val httpResponse = httpClient?.doGet(url)
            val json = HttpClientHelper.JSON_CONFIG_IGNORE_UNKNOWN_KEYS
            val serializer = GetCollect.serializer()
            // The !! checks throw NullPointerException when the response or its data is null, and
            // the catch routes that to onError.
            val response = json.decodeFromString(serializer, httpResponse!!.responseData!!.toString())
            result = Util().removeDuplicate(response)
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

    fun getResult(): GetCollect? {
        return result
    }

    class Util{
        /**
         * Keeps the first occurrence of each collect in its original order, comparing with equals,
         * so [A, B, A] becomes [A, B]. Returns null when the input or its collects list is null.
         */
        fun removeDuplicate(input: GetCollect?): GetCollect? {
            if(input?.collects != null) {
                val mainCollects = ArrayList<Collect>()
                for (newCollect in input.collects) {
                    if (!mainCollects.contains(newCollect)) {
                        mainCollects.add(newCollect)
                    }
                }
                return GetCollect(collects = mainCollects)
            } else {
                return null
            }
        }
    }

    companion object {
        fun newUtil(): Util {
            return Util()
        }
    }
}
