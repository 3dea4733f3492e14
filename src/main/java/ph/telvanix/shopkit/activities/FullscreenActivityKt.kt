package ph.telvanix.shopkit.activities

/**
 * Request code for an image pick, visible only inside this file.
 */
const private val PICK_IMAGE_REQUEST = 1
