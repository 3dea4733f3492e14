/*
 * Runs blocking HTTP GET requests. Each instance made by with() holds an HttpAuth, whose
 * basic-auth header and named API key are set on every doGet request. The body comes back as one
 * string. Callers can decode that string with the shared Json config, which skips keys the model
 * classes lack.
 */
package ph.telvanix.shopkit.admin

import android.content.Context
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

class HttpClientHelper private constructor(private val auth: HttpAuth) {

    class Response(val responseData: String)

    /**
     * Blocks until the whole body is read; a status of 400 or more throws IOException instead.
     */
    fun doGet(url: String): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", auth.basicAuthHeader)
        connection.setRequestProperty(auth.apiKeyName, auth.apiKey)
        return Response(connection.inputStream.bufferedReader().use { it.readText() })
    }

    companion object {
        val JSON_CONFIG_IGNORE_UNKNOWN_KEYS = Json { ignoreUnknownKeys = true }

        fun with(context: Context, auth: HttpAuth) = HttpClientHelper(auth)
    }
}
