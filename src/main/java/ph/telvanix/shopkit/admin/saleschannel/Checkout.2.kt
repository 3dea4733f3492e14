package ph.telvanix.shopkit.admin.saleschannel

/**
 * Placeholder for reporting null fields of a checkout; currently does nothing.
 */
fun Checkout.printNullValues() {

}
