package ph.telvanix.shopkit.activities

/**
 * Intent extra key that EditAddressActivity reads the address from; senders must use this exact
 * constant.
 */
const val MAILING_ADDRESS = "key.mailing.address"
