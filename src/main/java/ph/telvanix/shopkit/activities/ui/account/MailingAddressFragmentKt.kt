package ph.telvanix.shopkit.activities.ui.account

/**
 * Local file name shared by the code that writes the default address and getDefaultAddress, which
 * reads it back.
 */
const val DEFAULT_ADDRESS_FILENAME: String = "default_address.obj"
