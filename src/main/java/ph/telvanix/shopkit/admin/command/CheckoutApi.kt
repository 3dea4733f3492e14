/*
 * Command built from a store URL and an HTTP helper, following the execute/executeAsync contract
 * of the other commands and exposing getResult typed as CheckoutResponse.
 */
package ph.telvanix.shopkit.admin.command

import ph.telvanix.shopkit.admin.HttpClientHelper
import ph.telvanix.shopkit.admin.saleschannel.CheckoutResponse

class CheckoutApi(private val storeHubUrl: String, private val httpClient: HttpClientHelper) :
    Command {
    override fun execute(commandListener: CommandListener) {
        TODO("Not yet implemented")
    }

    override fun executeAsync(commandListener: CommandListener) {
        TODO("Not yet implemented")
    }

    fun getResult(): CheckoutResponse {
        TODO("Not yet implemented")
    }
}
