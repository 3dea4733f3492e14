/*
 * A plain class with no members and no serialization annotation.
 */
package ph.telvanix.shopkit.admin.saleschannel

class ShippingCheckout
