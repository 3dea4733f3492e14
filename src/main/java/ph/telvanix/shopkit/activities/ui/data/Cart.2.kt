package ph.telvanix.shopkit.activities.ui.data

/**
 * File name for the serialized cart in app storage.
 */
const val CART_FILE_NAME = "checkout.obj"
