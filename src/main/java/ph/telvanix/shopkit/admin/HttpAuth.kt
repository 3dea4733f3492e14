/*
 * Builds an HTTP Basic Authorization value by Base64-encoding username and password joined by a
 * colon.
 */
package ph.telvanix.shopkit.admin

import android.util.Base64

data class HttpAuth(
    val username: String,
    val password: String,
    val apiKeyName: String,
    val apiKey: String
) {
    val basicAuthHeader: String get() {
        val credentials = "$username:$password"
        // NO_WRAP keeps the encoded text on one line, as header values cannot hold line breaks.
        val encoded = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        return "Basic $encoded"
    }
}
