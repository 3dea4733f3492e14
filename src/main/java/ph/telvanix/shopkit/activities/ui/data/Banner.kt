/*
 * Holds one banner's name, HTML content and image address.
 */
package ph.telvanix.shopkit.activities.ui.data

data class Banner(val name: String, val contentHtml: String, val imageAssetUrl: String)
