/*
 * Declares an empty class with no properties, members or serialization annotation.
 */
package ph.telvanix.shopkit.admin.saleschannel

class CheckoutRequest {
}
