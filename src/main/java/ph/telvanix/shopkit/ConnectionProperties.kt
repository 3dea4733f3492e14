/*
 * Declares native string getters, each taking one input string, backed by the ConnectionProperties
 * library that each new instance loads.
 */
package ph.telvanix.shopkit

 class ConnectionProperties() {

    external fun getStorefrontDomain(input:String): String
    external fun getStorefrontAccessToken(input:String): String
    external fun getApiKey(input:String): String
    external fun getApiPassword(input:String): String
    external fun getApiEndpoint(input:String): String

    init {
        System.loadLibrary("ConnectionProperties")
    }

}
